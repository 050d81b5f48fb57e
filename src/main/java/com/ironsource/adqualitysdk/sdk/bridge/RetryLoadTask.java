/*
 * LoadAdTask passes this to access$4100. When executed and access$1600 returns true, it schedules
 * a RetryLoadStepTask on the main thread after the configured load delay. Otherwise nothing
 * follows.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryLoadTask extends Task {

    final LoadAdTask loadAdTask;

    RetryLoadTask(LoadAdTask loadAdTask) {
        this.loadAdTask = loadAdTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        if (AdNetworkManager.access$1600(this.loadAdTask.parent)) {
            MainThreadHandler.postDelayedToMain(new RetryLoadStepTask(this), ExecutorHolder.getInstance().getLoadDelay());
        }
    }
}
