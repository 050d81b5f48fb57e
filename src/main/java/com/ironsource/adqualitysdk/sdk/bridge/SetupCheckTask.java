/*
 * Runs on the main thread for SetupTask and branches on access$1600. If it returns false,
 * access$3200 is called; if true, access$3300 is called. Exactly one of them runs each time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SetupCheckTask extends Task {

    private SetupTask setupTask;

    SetupCheckTask(SetupTask setupTask) {
        this.setupTask = setupTask;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        if (!AdNetworkManager.access$1600(this.setupTask.parent)) {
            AdNetworkManager.access$3200(this.setupTask.parent);
        } else {
            AdNetworkManager.access$3300(this.setupTask.parent);
        }
    }
}
