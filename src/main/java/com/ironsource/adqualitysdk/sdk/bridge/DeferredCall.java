/*
 * Captures an event sink, a JSON payload and three arguments so that a later execute call passes
 * them, unchanged, to the sink's handle method.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class DeferredCall extends Task {
    private Object arg1;
    private Object arg2;
    private Object arg3;
    private EventSink handler;
    private JSONObject json;

    DeferredCall(EventSink handler, JSONObject json, Object arg1, Object arg2, Object arg3) {
        this.handler = handler;
        this.json = json;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void execute() {
        this.handler.handle(this.json, this.arg1, this.arg2, this.arg3);
    }
}
