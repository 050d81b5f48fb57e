/*
 * Delivers one event JSON to each EventReceiver in list order; a non-EventReceiver element makes
 * the loop throw ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class EventReceiverNotifier extends BaseTask {
    private List receivers;
    private JSONObject event;

    EventReceiverNotifier(List receivers, JSONObject event) {
        
        super();
        this.receivers = receivers;
        this.event = event;
    }

    @Override
    public final void run() {
        for (EventReceiver receiver : (List<EventReceiver>) receivers) {
            // A receiver that throws stops delivery to the receivers after it.
            receiver.onEventReceived(event);
        }
    }
}
