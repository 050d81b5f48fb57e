/*
 * Background task that adds one listener to the shared frame scheduler and starts the frame loop
 * if it is not already running.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashSet;

final class AddListenerTask extends BaseTask {
    
    private FrameScheduler outer;
    private FrameListener listener;
    
    AddListenerTask(FrameScheduler outer, FrameListener listener) {
        this.outer = outer;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.outer.listeners.add(this.listener);
        FrameScheduler scheduler = this.outer;
        // A FrameDispatchTask starts only if the loop is not running and the listener set, read
        // through a copy, is non-empty. The scheduled flag keeps a second add from starting a
        // second loop.
        if (!scheduler.scheduled && !(new HashSet(scheduler.listeners)).isEmpty()) {
            scheduler.scheduled = true;
            TaskExecutor.runOffMainThread(new FrameDispatchTask(scheduler));
            return;
        }
    }
}
