/*
 * On activity resume, restarts the frame loop by setting scheduled and queuing a
 * FrameDispatchTask, but only if the loop is not already running and listeners exist. The flag
 * check prevents two loops at once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class ResumeTask extends BaseTask {
    
    private FrameLifecycleCallbacks outer;
    
    ResumeTask(FrameLifecycleCallbacks callbacks) {
        this.outer = callbacks;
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
