/*
 * A callback that re-submits a deferred request once the controller reports it is ready. It first
 * unregisters itself from the owner's controller and then dispatches the saved listener and
 * provider again, which leaves it no longer registered by the time the request re-enters dispatch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class LoadCallback implements Callback {
    private DispatchTask dispatcher;
    private EventCallback listener;
    private EventDispatcher.ResultProvider result;

    LoadCallback(final DispatchTask dispatcher, final EventCallback listener, final EventDispatcher.ResultProvider result) {
        super();
        this.dispatcher = dispatcher;
        this.listener = listener;
        this.result = result;
    }

    @Override
    public final void onReady() {
        this.dispatcher.owner.manager.removeCallback(this);
        this.dispatcher.owner.dispatch(this.listener, this.result);
    }
}
