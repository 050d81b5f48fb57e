/*
 * Wraps a touch listener so each touch event is forwarded to the wrapped listener through
 * TaskExecutor.runOffMainThread. The target, view and MotionEvent are captured for that later
 * call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;
import android.view.View;

final class TouchListenerWrapper implements TouchTarget.TouchListener {
    final TouchTarget.TouchListener listener;

    TouchListenerWrapper(TouchTarget.TouchListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(final TouchTarget target, final View view, final MotionEvent event) {
        final TouchListenerWrapper self = this;
        TaskExecutor.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                self.listener.onTouch(target, view, event);
            }
        });
        // Because the wrapped listener runs later, the touch is always reported as not consumed.
        return false;
    }
}
