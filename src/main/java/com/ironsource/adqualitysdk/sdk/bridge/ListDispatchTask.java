/*
 * Deferred task that evaluates the ListDispatcher's predicate with that dispatcher's holder and
 * scope plus this task's own argument list, reading the dispatcher's fields when run executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListDispatchTask extends BaseTask {
    private ListDispatcher dispatcher;
    private List args;

    ListDispatchTask(ListDispatcher dispatcher, List args) {
        this.dispatcher = dispatcher;
        this.args = args;
    }

    @Override
    public final void run() {
        ListDispatcher outer = dispatcher;
        outer.predicate.evaluate(outer.holder, outer.scope, args);
    }
}
