/*
 * Passes the boolean produced by CheckTask to that task's callback onComplete on the main thread,
 * where CheckTask queues it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StoreFlagTask extends BaseTask {
    
    private CheckTask outer;
    private boolean flag;
    
    StoreFlagTask(CheckTask outer, boolean flag) {
        this.outer = outer;
        this.flag = flag;
    }
    
    @Override
    public final void run() {
        this.outer.callback.onComplete(this.flag);
    }
}
