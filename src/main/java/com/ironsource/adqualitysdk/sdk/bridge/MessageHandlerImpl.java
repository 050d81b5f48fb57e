/*
 * Emits each event at once with the flag true, then schedules two SendEventTasks, one with
 * immediate false and one with true, each scheduled with its own matching flag.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class MessageHandlerImpl implements CallContext {
    final WebBridge bridge;

    MessageHandlerImpl(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void onEvent(String eventName, List<Object> params) {
        WebBridge.emitEvent(this.bridge, eventName, true, false, params);
        WebBridge.scheduleTask(this.bridge, new SendEventTask(this, eventName, false, params), false);
        WebBridge.scheduleTask(this.bridge, new SendEventTask(this, eventName, true, params), true);
    }
}
