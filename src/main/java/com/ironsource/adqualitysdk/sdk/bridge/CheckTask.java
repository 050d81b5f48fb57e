/*
 * Runs the requester's check for a key with a timeout, then hands the boolean result to the
 * callback on the main thread through StoreFlagTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class CheckTask extends BaseTask {
    
    final AdRequester.RequestCallback callback;
    private AdRequester adRequester;
    private String key;
    private long timeout;
    
    CheckTask(AdRequester adRequester, String key, long timeout, AdRequester.RequestCallback callback) {
        this.adRequester = adRequester;
        this.key = key;
        this.timeout = timeout;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        // This call blocks the current task until check returns, and the callback is never invoked
        // from here directly.
        boolean result = this.adRequester.check(this.key, this.timeout);
        TaskExecutor.runOnMainThread(new StoreFlagTask(this, result));
    }
}
