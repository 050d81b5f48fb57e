/*
 * Runs on the main thread after EventTask posts it, and passes the built event payload to that
 * task's callback unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class EventTaskNotifier extends BaseTask {
    private JSONObject event;
    private EventTask outer;

    EventTaskNotifier(EventTask outer, JSONObject event) {
        super();
        this.outer = outer;
        this.event = event;
    }

    @Override
    public final void execute() {
        outer.callback.onEventGenerated(event);
    }
}
