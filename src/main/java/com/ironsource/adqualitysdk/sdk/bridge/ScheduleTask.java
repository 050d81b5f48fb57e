/*
 * Runs after lifecycle registration and starts the frame loop under the same rule as add and
 * resume: only when it is not already scheduled and at least one listener is present.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class ScheduleTask extends BaseTask {
    
    private RegisterTask outer;
    
    ScheduleTask(RegisterTask outer) {
        this.outer = outer;
    }
    
    @Override
    public final void run() {
        FrameScheduler scheduler = this.outer.outer.outer;
        if (!scheduler.scheduled && !(new HashSet(scheduler.listeners)).isEmpty()) {
            scheduler.scheduled = true;
            TaskExecutor.runOffMainThread(new FrameDispatchTask(scheduler));
            return;
        }
    }
}
