/*
 * Calls one listener's onFrame. FrameDispatchTask posts one of these for each listener to the
 * main-thread handler on every frame.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class NotifyListenerTask extends BaseTask {
    
    private FrameListener listener;
    
    NotifyListenerTask(FrameListener listener) {
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        this.listener.onFrame();
    }
}
