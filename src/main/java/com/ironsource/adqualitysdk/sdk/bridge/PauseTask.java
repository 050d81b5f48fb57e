/*
 * Runs on activity pause. It walks from the lifecycle callbacks back to the scheduler and queues
 * RemoveScheduledTask, which clears the flag so the frame loop ends on its next turn.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PauseTask extends BaseTask {
    
    private FrameLifecycleCallbacks outer;
    
    PauseTask(FrameLifecycleCallbacks callbacks) {
        this.outer = callbacks;
    }
    
    @Override
    public final void run() {
        FrameScheduler scheduler = this.outer.outer.outer;
        TaskExecutor.runOffMainThread(new RemoveScheduledTask(scheduler));
    }
}
