/*
 * Main-thread task that stretches the given overlay over the whole container, using MATCH_PARENT
 * in both dimensions, and then attaches the layout-change listener to that container.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AddOverlayTask extends BaseTask {
    private View.OnLayoutChangeListener listener;
    private ViewGroup container;
    private RelativeLayout overlay;

    AddOverlayTask(ViewGroup container, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
        super();
        this.container = container;
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override  // com.ironsource.adqualitysdk.sdk.bridge.BaseTask
    public final void execute() {
        this.container.addView(this.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Removing the listener first means it stays registered only once when the same container
        // is set up again.
        this.container.removeOnLayoutChangeListener(this.listener);
        this.container.addOnLayoutChangeListener(this.listener);
    }
}
