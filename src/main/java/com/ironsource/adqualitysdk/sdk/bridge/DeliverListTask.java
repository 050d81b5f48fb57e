/*
 * Main-thread side of a list request that passes the list built by ViewTouchHelper.ListTask to
 * that task's callback as it is.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DeliverListTask extends BaseTask {
    
    private ViewTouchHelper.ListTask outer;
    private List list;
    
    DeliverListTask(ViewTouchHelper.ListTask outer, List list) {
        this.outer = outer;
        this.list = list;
    }
    
    @Override
    public final void run() {
        this.outer.callback.onList(this.list);
    }
}
