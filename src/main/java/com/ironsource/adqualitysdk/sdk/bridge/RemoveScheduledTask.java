/*
 * Clears the scheduled flag. FrameDispatchTask sees this on its next run, stops reposting itself
 * and drops its frame callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveScheduledTask extends BaseTask {
    
    private FrameScheduler outer;
    
    RemoveScheduledTask(FrameScheduler outer) {
        this.outer = outer;
    }
    
    @Override
    public final void run() {
        this.outer.scheduled = false;
    }
}
