/*
 * Passes a successful EventResponse to the caller's EventCallback.onResponse; ResponseCallback
 * posts it only for 2xx statuses.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResponseDispatchTask extends BaseTask {
    private ResponseCallback parent;
    private EventResponse response;

    ResponseDispatchTask(ResponseCallback parent, EventResponse response) {
        
        super();
        this.parent = parent;
        this.response = response;
    }

    @Override
    public final void run() {
        parent.outer.callback.onResponse(response);
    }
}
