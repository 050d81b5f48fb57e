/*
 * Task whose runOuter step runs the outer runnable of the ParentTask passed to its constructor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedTask extends BaseTask {

    private ParentTask parent;

    DelayedTask(ParentTask parent) {
        this.parent = parent;
    }

    @Override
    public final void runOuter() {
        this.parent.outer.run();
    }
}
