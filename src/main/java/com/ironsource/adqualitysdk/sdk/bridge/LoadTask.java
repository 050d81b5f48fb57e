/*
 * Runs the requester's load for a key, then hands the resulting string to the callback on the main
 * thread through StoreResultTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class LoadTask extends BaseTask {
    
    final AdRequester.ResultCallback callback;
    private AdRequester adRequester;
    private String key;
    
    LoadTask(AdRequester adRequester, String key, AdRequester.ResultCallback callback) {
        this.adRequester = adRequester;
        this.key = key;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        String result = this.adRequester.load(this.key);
        TaskExecutor.runOnMainThread(new StoreResultTask(this, result));
    }
}
