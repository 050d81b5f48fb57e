/*
 * Main-thread step for the restart path of IntentTask that stops the controller first and then
 * sets its flag to false through access$1600.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RestartTask extends BaseTask {
    
    private IntentTask owner;
    
    RestartTask(IntentTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        this.owner.outer.stop();
        AdTaskController.access$1600(this.owner.outer, false);
    }
}
