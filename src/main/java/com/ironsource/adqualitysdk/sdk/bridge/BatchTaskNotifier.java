/*
 * Runs on the main thread after BatchTask posts it, and passes the built payload to that task's
 * callback unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class BatchTaskNotifier extends BaseTask {
    private JSONObject event;
    private BatchTask outer;

    BatchTaskNotifier(BatchTask outer, JSONObject event) {
        super();
        this.outer = outer;
        this.event = event;
    }

    @Override
    public final void execute() {
        outer.callback.onEventGenerated(event);
    }
}
