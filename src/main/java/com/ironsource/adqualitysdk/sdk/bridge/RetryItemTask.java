/*
 * Calls retry on one pending item; ResponseCallback posts one such task per item after a 403
 * response.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryItemTask extends BaseTask {
    private AdRequester.PendingRetry task;

    RetryItemTask(AdRequester.PendingRetry task) {
        
        super();
        this.task = task;
    }

    @Override
    public final void run() {
        task.retry();
    }
}
