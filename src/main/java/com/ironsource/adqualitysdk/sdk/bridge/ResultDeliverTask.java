/*
 * A task that, when run, passes its stored EventResponse unchanged to the listener's onResult, on
 * whichever thread executes it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultDeliverTask extends BaseTask {
    private EventCallback listener;
    private EventResponse result;

    ResultDeliverTask(final EventCallback listener, final EventResponse result) {
        super();
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void run() {
        this.listener.onResult(this.result);
    }
}
