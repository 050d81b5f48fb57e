/*
 * Main-thread step for the no-start path of IntentTask that sets the controller's flag to false
 * through access$1600 before stopping it, the reverse of RestartTask's order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StopTask extends BaseTask {
    
    private IntentTask owner;
    
    StopTask(IntentTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        AdTaskController.access$1600(this.owner.outer, false);
        this.owner.outer.stop();
    }
}
