/*
 * Runnable that calls EventManager.access$1800 on the owner of the SecondaryEventListener that
 * created it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReloadTask extends BaseTask {
    private SecondaryEventListener parent;

    ReloadTask(SecondaryEventListener parent) {
        
        super();
        this.parent = parent;
    }

    @Override
    public final void run() {
        EventManager.access$1800(parent.owner);
    }
}
