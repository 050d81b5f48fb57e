/*
 * Forwards a response and a data string to the EventCallback held by the EventGeneratedListener;
 * ResponseCallback.onEventReady schedules it with TaskExecutor.runOnMainThread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventDispatchTask extends BaseTask {
    private ResponseCallback parent;
    private EventResponse response;
    private String data;

    EventDispatchTask(ResponseCallback parent, EventResponse response, String data) {
        
        super();
        this.parent = parent;
        this.response = response;
        this.data = data;
    }

    @Override
    public final void run() {
        parent.outer.callback.onEventReady(response, data);
    }
}
