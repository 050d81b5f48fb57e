/*
 * For each generated event JSON, records it through access$2200, then sends it with access$2400 to
 * the URL that access$2800 builds from access$2500. A ResponseCallback wraps this listener for the
 * reply. ResponseCallback and its tasks later read the array, list and callback fields to log, to
 * remove sent payloads and to notify the caller.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventGeneratedListener implements EventSender.EventGenerationListener {
    final EventManager owner;
    final JSONArray array;
    final List list;
    final EventCallback callback;

    EventGeneratedListener(EventManager owner, JSONArray array, List list, EventCallback callback) {
        
        super();
        this.owner = owner;
        this.array = array;
        this.list = list;
        this.callback = callback;
    }

    @Override
    public void onEventGenerated(JSONObject json) {
        EventManager.access$2200(owner).record(json);
        EventManager.access$2400(owner)
                .send(EventManager.access$2800(owner).buildUrl(EventManager.access$2500(owner)),
                        json,
                        new ResponseCallback(this));
    }
}
