/*
 * Activity lifecycle hook for the frame scheduler. Pausing an activity queues a task that ends the
 * frame loop, and resuming one queues a task that restarts it if listeners exist.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class FrameLifecycleCallbacks extends ActivityLifecycleAdapter {
    
    final RegisterLifecycleTask outer;
    
    FrameLifecycleCallbacks(RegisterLifecycleTask task) {
        this.outer = task;
    }
    
    @Override
    public final void onActivityPaused(Activity activity) {
        TaskExecutor.runOffMainThread(new PauseTask(this));
    }
    
    @Override
    public final void onActivityResumed(Activity activity) {
        TaskExecutor.runOffMainThread(new ResumeTask(this));
    }
}
