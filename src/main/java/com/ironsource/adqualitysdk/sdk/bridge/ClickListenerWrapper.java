/*
 * Wraps a click listener so that each click is handed to TaskExecutor.runOffMainThread and
 * forwarded to the wrapped listener later. onClick returns before that listener runs, and target
 * and view are captured for the deferred call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

final class ClickListenerWrapper implements ClickTarget.ClickListener {
    final ClickTarget.ClickListener listener;

    ClickListenerWrapper(ClickTarget.ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(final ClickTarget target, final View view) {
        TaskExecutor.runOffMainThread(new BaseTask() {
            @Override
            public final void run() {
                ClickListenerWrapper.this.listener.onClick(target, view);
            }
        });
    }
}
