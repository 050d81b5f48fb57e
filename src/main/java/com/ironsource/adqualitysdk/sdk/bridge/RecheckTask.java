/*
 * StartTask uses this as its load callback. When executed, it calls access$3200 on the start
 * task's parent, but only if access$1600 returns true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RecheckTask extends Task {

    private StartTask startTask;

    RecheckTask(StartTask startTask) {
        this.startTask = startTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        if (AdNetworkManager.access$1600(this.startTask.parent)) {
            AdNetworkManager.access$3200(this.startTask.parent);
        }
    }
}
