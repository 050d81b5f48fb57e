/*
 * Binder interface for the dynamic object wrapper. Stub is the base for in-process
 * implementations, and asInterface hands callers either that local object or an ObjectWrapperProxy
 * around a remote binder.
 */
package app.objectwrapper;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.common.zzb;

public interface ObjectWrapper extends IInterface {
  public static abstract class Stub extends zzb
      implements ObjectWrapper {
    public Stub() {
      // This descriptor must match the one asInterface queries and the one ObjectWrapperProxy
      // uses, or local lookup fails.
      super("com.google.android.gms.dynamic.IObjectWrapper");
    }

    // Returns the local implementation when the binder lives in this process, otherwise a proxy
    public static ObjectWrapper asInterface(IBinder binder) {
      ObjectWrapper wrapper;
      if (binder == null) {
        wrapper = null;
      } else {
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        if (localInterface instanceof ObjectWrapper) {
            wrapper = (ObjectWrapper)localInterface;
        } else {
          wrapper = new ObjectWrapperProxy(binder);
        }
      }

      return wrapper;
    }
  }
}
