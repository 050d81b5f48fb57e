/*
 * Wraps a caller's Runnable. Executing the task hands the Runnable to the main thread through
 * CallbackRunTask, then passes the parent manager and the context to access$2300.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class CallbackTask extends Task {
    private Context context;

    private AdNetworkManager parent;
    final Runnable task;

    CallbackTask(AdNetworkManager adNetworkManager, Runnable runnable, Context context) {
        this.parent = adNetworkManager;
        this.task = runnable;
        this.context = context;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        MainThreadHandler.runOnMainThread(new CallbackRunTask(this));
        AdNetworkManager.access$2300(this.parent, this.context);
    }
}
