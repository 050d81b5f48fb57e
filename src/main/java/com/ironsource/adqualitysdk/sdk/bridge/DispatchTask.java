/*
 * Deferred task that evaluates the stored Predicate with the dispatcher's holder and scope and the
 * saved argument list; the dispatcher fields are read when run executes, not when the task is
 * built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class DispatchTask extends BaseTask {
    private Dispatcher dispatcher;
    private Predicate callback;
    private List args;

    DispatchTask(Dispatcher dispatcher, Predicate callback, List args) {
        this.dispatcher = dispatcher;
        this.callback = callback;
        this.args = args;
    }

    @Override
    public final void run() {
        callback.evaluate(dispatcher.holder, dispatcher.scope, args);
    }
}
