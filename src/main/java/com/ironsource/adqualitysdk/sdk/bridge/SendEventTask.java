/*
 * A DelayedTask built by MessageHandlerImpl.onEvent; when run, it emits the stored event through
 * the owner's bridge with false as the third argument and its own immediate flag as the fourth.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class SendEventTask extends DelayedTask {
    private MessageHandlerImpl owner;
    private String eventName;
    private boolean immediate;
    private List params;

    SendEventTask(MessageHandlerImpl owner, String eventName, boolean immediate, List params) {
        this.owner = owner;
        this.eventName = eventName;
        this.immediate = immediate;
        this.params = params;
    }

    @Override
    public final void run() {
        WebBridge.emitEvent(this.owner.bridge, this.eventName, false, this.immediate, this.params);
    }
}
