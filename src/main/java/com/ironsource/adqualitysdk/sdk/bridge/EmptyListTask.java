/*
 * Delivers a new empty ArrayList to the list callback, so the callback receives a non-null list
 * even when there is nothing to report.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class EmptyListTask extends BaseTask {
    
    private ViewTouchHelper.ListTask outer;
    
    EmptyListTask(ViewTouchHelper.ListTask outer) {
        this.outer = outer;
    }
    
    @Override
    public final void run() {
        this.outer.callback.onList(new ArrayList());
    }
}
