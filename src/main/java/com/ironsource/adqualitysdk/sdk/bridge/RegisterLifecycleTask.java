/*
 * Creates the scheduler's lifecycle callbacks at most once, then posts RegisterTask to the main
 * handler to register them. Because of the null check, repeat register calls do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RegisterLifecycleTask extends BaseTask {
    
    final FrameScheduler outer;
    
    RegisterLifecycleTask(FrameScheduler scheduler) {
        this.outer = scheduler;
    }
    
    @Override
    public final void run() {
        if (this.outer.lifecycleCallbacks == null) {
            this.outer.lifecycleCallbacks = new FrameLifecycleCallbacks(this);
            this.outer.handler.post(new RegisterTask(this));
        }
    }
}
