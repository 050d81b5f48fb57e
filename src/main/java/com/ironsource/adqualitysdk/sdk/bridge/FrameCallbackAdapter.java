/*
 * Bridges Choreographer frame callbacks to background work. On each frame it posts its wrapped
 * task, the dispatch task in FrameDispatchTask's use, to the worker instead of running it on the
 * UI thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Choreographer;

final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    
    private BaseTask task;
    
    FrameCallbackAdapter(BaseTask task) {
        this.task = task;
    }
    
    @Override
    public final void doFrame(long frameTimeNanos) {
        TaskExecutor.postToWorker(this.task);
    }
}
