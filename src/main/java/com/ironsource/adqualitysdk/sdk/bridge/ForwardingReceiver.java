/*
 * BroadcastReceiver that passes each broadcast to a Predicate. The arguments are the stored list
 * extended by ListenerWrappers.buildArgs with this receiver, the context and the intent. When
 * direct is true the predicate runs on the receiving thread; otherwise a ReceiverDispatchTask does
 * the same work through TaskExecutor. The package-visible fields exist so that task can read them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

final class ForwardingReceiver extends BroadcastReceiver {
    private ListenerWrappers outer;
    private boolean direct;
    final Predicate callback;
    final Context2 holder;
    final Scope scope;
    final List args;

    ForwardingReceiver(ListenerWrappers outer, boolean direct, Predicate callback, Context2 holder, Scope scope, List args) {
        this.outer = outer;
        this.direct = direct;
        this.callback = callback;
        this.holder = holder;
        this.scope = scope;
        this.args = args;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (direct) {
            callback.evaluate(holder, scope, ListenerWrappers.buildArgs(args, new Object[]{this, context, intent}));
        } else {
            TaskExecutor.runOffMainThread(new ReceiverDispatchTask(this, context, intent));
        }
    }
}
