/*
 * Second step of the retry path. After RetryLoadTask's delay, it passes the original LoadAdTask's
 * parent, context, items and callback to access$2500, just as LoadAdCompleteTask does.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryLoadStepTask extends Task {

    private RetryLoadTask retryLoadTask;

    RetryLoadStepTask(RetryLoadTask retryLoadTask) {
        this.retryLoadTask = retryLoadTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        LoadAdTask loadAdTask = this.retryLoadTask.loadAdTask;
        AdNetworkManager.access$2500(loadAdTask.parent, loadAdTask.context, loadAdTask.items, loadAdTask.callback);
    }
}
