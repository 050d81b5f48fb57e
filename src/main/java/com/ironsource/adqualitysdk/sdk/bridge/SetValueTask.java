/*
 * Passes the int read by ConfigTask, captured when this task was created, to its listener's
 * onValue on the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SetValueTask extends BaseTask {
    
    private ConfigTask outer;
    private int value;
    
    SetValueTask(ConfigTask outer, int value) {
        this.outer = outer;
        this.value = value;
    }
    
    @Override
    public final void run() {
        this.outer.listener.onValue(this.value);
    }
}
