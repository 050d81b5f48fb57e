/*
 * Wraps a DelayedTask so that running this task hands it to TaskExecutor.postToWorker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ForwardTask extends BaseTask {
    private DelayedTask task;

    ForwardTask(DelayedTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        TaskExecutor.postToWorker(this.task);
    }
}
