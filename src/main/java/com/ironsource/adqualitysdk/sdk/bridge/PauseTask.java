package com.ironsource.adqualitysdk.sdk.bridge;

final class PauseTask extends BaseTask {
    
    private ActivityCallbacks outer;
    
    PauseTask(ActivityCallbacks callbacks) {
        this.outer = callbacks;
    }
    
    @Override
    public final void run() {
        FrameScheduler scheduler = this.outer.outer.outer;
        TaskExecutor.runOffMainThread(new RemoveScheduledTask(scheduler));
    }
}
