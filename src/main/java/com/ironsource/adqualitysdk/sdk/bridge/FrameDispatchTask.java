/*
 * One turn of the per-frame loop. While the scheduler is marked scheduled, it posts a notify task
 * for each listener to the main handler and re-arms itself with a Choreographer frame callback.
 * Once the flag is cleared, it stops and drops the callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

import java.util.HashSet;
import java.util.Iterator;

final class FrameDispatchTask extends BaseTask {
    
    private FrameScheduler scheduler;
    
    FrameDispatchTask(FrameScheduler scheduler) {
        this.scheduler = scheduler;
    }
    
    @Override
    public final void run() {
        if (this.scheduler.scheduled) {
            // Iterating a copy means listeners added or removed during dispatch cannot break the
            // iteration.
            Iterator iterator = (new HashSet(this.scheduler.listeners)).iterator();
            
            while (iterator.hasNext()) {
                FrameListener next = (FrameListener) iterator.next();
                this.scheduler.handler.post(new NotifyListenerTask(next));
            }
            
            // The adapter is created once and reused, so each frame reposts the same callback
            // object.
            if (this.scheduler.frameCallback == null) {
                this.scheduler.frameCallback = new FrameCallbackAdapter(this);
            }
            
            Choreographer.getInstance().postFrameCallback(this.scheduler.frameCallback);
            return;
        }
        // Clearing the callback lets a later restart build a new adapter around the new dispatch
        // task.
        this.scheduler.frameCallback = null;
    }
}
