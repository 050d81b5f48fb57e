/*
 * Runs a script function when its timer fires, passing itself as the first argument so the script
 * holds a handle it can send back to the timer bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class JsTimerTask extends Task {
    private WebBridge bridge;
    private FieldInfo function;
    private Bindings environment;
    private List arguments;

    JsTimerTask(List arguments, FieldInfo function, Bindings environment, WebBridge bridge) {
        this.arguments = arguments;
        this.function = function;
        this.environment = environment;
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        // The insertion is undone after the call so the list can be reused.
        arguments.add(0, this);
        function.invoke(environment, bridge, arguments);
        arguments.remove(0);
    }
}
