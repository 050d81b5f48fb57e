/*
 * Removes one listener from the scheduler's set. The loop is not stopped here, so with no
 * listeners left it keeps re-arming frames that notify nobody until a pause.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RemoveListenerTask extends BaseTask {
    
    private FrameScheduler outer;
    private FrameListener listener;
    
    RemoveListenerTask(FrameScheduler outer, FrameListener listener) {
        this.outer = outer;
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.outer.listeners.remove(this.listener);
    }
}
