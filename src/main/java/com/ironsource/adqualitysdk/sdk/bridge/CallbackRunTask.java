/*
 * Runs the Runnable held by a CallbackTask when executed. CallbackTask hands this wrapper to the
 * main thread before it continues its own work.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CallbackRunTask extends Task {

    private CallbackTask callbackTask;

    CallbackRunTask(CallbackTask callbackTask) {
        this.callbackTask = callbackTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        this.callbackTask.task.run();
    }
}
