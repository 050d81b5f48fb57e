/*
 * Frame callback that puts itself at index 0 of its argument list for one predicate evaluation,
 * then removes itself. The list must therefore be mutable. If evaluate throws, the inserted entry
 * is not removed.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ListCallback implements FrameListener {
    private List args;
    private Predicate predicate;
    private Context2 holder;
    private Scope scope;

    ListCallback(List args, Predicate predicate, Context2 holder, Scope scope) {
        this.args = args;
        this.predicate = predicate;
        this.holder = holder;
        this.scope = scope;
    }

    @Override
    public final void execute() {
        this.args.add(0, this);
        this.predicate.evaluate(this.holder, this.scope, this.args);
        this.args.remove(0);
    }
}
