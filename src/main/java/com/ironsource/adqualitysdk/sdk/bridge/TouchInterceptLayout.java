/*
 * RelativeLayout overlay that sees touches headed for its children and hands each MotionEvent to
 * its TouchListenerManager.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class TouchInterceptLayout extends RelativeLayout {
    private TouchListenerManager owner;

    TouchInterceptLayout(TouchListenerManager outer, Context context) {
        super(context);
        this.owner = outer;
    }

    @Override  // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        TouchListenerManager.postTouchEventFromLayout(this.owner, event);
        // Returning the superclass result leaves interception unchanged, so watching the event
        // does not change where it goes.
        return super.onInterceptTouchEvent(event);
    }
}
