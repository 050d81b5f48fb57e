/*
 * Adapts a plain Runnable to Task, running it on whichever thread executes the task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RunnableTask extends Task {

    private Runnable runnable;

    RunnableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        this.runnable.run();
    }
}
