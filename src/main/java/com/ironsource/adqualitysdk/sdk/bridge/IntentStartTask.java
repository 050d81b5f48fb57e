/*
 * Main-thread follow-up of IntentTask that sets the controller's flag to true through access$1600
 * and then starts the controller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class IntentStartTask extends BaseTask {
    
    private IntentTask owner;
    
    IntentStartTask(IntentTask owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
        AdTaskController.access$1600(this.owner.outer, true);
        this.owner.outer.start();
    }
}
