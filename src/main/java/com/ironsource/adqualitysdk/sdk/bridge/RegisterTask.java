/*
 * On the main thread, registers the lifecycle callbacks with the activity provider, then queues
 * ScheduleTask so the frame loop starts if listeners were added before registration.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RegisterTask extends BaseTask {
    
    final RegisterLifecycleTask outer;
    
    RegisterTask(RegisterLifecycleTask task) {
        this.outer = task;
    }
    
    @Override
    public final void run() {
        ActivityProvider.getInstance().register(this.outer.outer.lifecycleCallbacks);
        TaskExecutor.runOffMainThread(new ScheduleTask(this));
    }
}
