package app.objectwrapper;

import android.os.IBinder;

import ipc.BaseProxy;

/**
 * Proxy for a remote binder; adds no methods beyond the descriptor passed to the base.
 */
public final class ObjectWrapperProxy extends BaseProxy implements ObjectWrapper {
  ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
