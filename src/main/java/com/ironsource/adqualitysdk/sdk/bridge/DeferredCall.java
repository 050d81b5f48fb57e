package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class DeferredCall extends Task {
    private Object arg1;
    private Object arg2;
    private Object arg3;
    private EventSink handler;
    private JSONObject json;

    DeferredCall(EventSink handler2, JSONObject json2, Object arg12, Object arg22, Object arg32) {
        this.handler = handler2;
        this.json = json2;
        this.arg1 = arg12;
        this.arg2 = arg22;
        this.arg3 = arg32;
    }

    @Override
    public final void execute() {
        this.handler.handle(this.json, this.arg1, this.arg2, this.arg3);
    }
}
