/*
 * Completes a LoadAdTask after its delay by passing that task's parent, context, item list and
 * callback to access$2500.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class LoadAdCompleteTask extends Task {

    private LoadAdTask loadAdTask;

    LoadAdCompleteTask(LoadAdTask loadAdTask) {
        this.loadAdTask = loadAdTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        LoadAdTask loadAdTask = this.loadAdTask;
        AdNetworkManager.access$2500(loadAdTask.parent, loadAdTask.context, loadAdTask.items, loadAdTask.callback);
    }
}
