/*
 * Passes the string produced by LoadTask to its callback's onResult after LoadTask queues it to
 * the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StoreResultTask extends BaseTask {
    
    private LoadTask outer;
    private String result;
    
    StoreResultTask(LoadTask outer, String result) {
        this.outer = outer;
        this.result = result;
    }
    
    @Override
    public final void run() {
        this.outer.callback.onResult(this.result);
    }
}
