/*
 * Records each generated event through access$2200, then passes it to access$1900 together with a
 * ReloadTask that calls access$1800 on the same owner.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class SecondaryEventListener implements EventSender.EventGenerationListener {
    final EventManager owner;

    SecondaryEventListener(EventManager owner) {
        
        super();
        this.owner = owner;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        EventManager.access$2200(this.owner).record(json);

        EventManager.access$1900(this.owner, json, new ReloadTask(this));
    }
}
