/*
 * Holds an ActivityVisibilityListener's event name and activity; when run, it emits the event
 * through the owner's bridge with the third argument false and the activity as the only parameter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.Collections;

final class SendActivityEventTask extends BaseTask {
    private ActivityVisibilityListener owner;
    private String eventName;
    private Activity activity;

    SendActivityEventTask(ActivityVisibilityListener owner, String eventName, Activity activity) {
        this.owner = owner;
        this.eventName = eventName;
        this.activity = activity;
    }

    @Override
    public final void run() {
        WebBridge.emitEvent(this.owner.bridge, this.eventName, false, false, Collections.singletonList(this.activity));
    }
}
