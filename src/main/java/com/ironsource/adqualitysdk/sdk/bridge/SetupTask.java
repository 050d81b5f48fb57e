/*
 * Moves setup onto the main thread: executing this task only posts a SetupCheckTask, which reads
 * this task's parent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SetupTask extends Task {
    final AdNetworkManager parent;

    SetupTask(AdNetworkManager parent) {
        this.parent = parent;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        MainThreadHandler.runOnMainThread(new SetupCheckTask(this));
    }
}
