/*
 * Adapts a script Predicate to ResponseListener: each response is passed as the list (name,
 * payload) to the predicate, which is evaluated with the captured Context2 and Scope, and its
 * value is returned as a JSONObject.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Arrays;

import org.json.JSONObject;

final class CallbackAdapter implements ResponseListener {
    private Context2 scope;
    private Scope host;
    private Predicate function;

    CallbackAdapter(Predicate function, Context2 scope, Scope host) {
        this.function = function;
        this.scope = scope;
        this.host = host;
    }

    @Override
    public final JSONObject onResponse(String name, JSONObject payload) {
        // A result that is not a JSONObject fails this cast with ClassCastException; a null value
        // passes through.
        return (JSONObject) function.evaluate(scope, host, Arrays.asList(name, payload)).getValue();
    }
}
