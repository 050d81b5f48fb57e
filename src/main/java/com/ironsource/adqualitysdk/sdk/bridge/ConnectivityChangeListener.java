/*
 * Reschedules a single DelayedRetryTask on the owner's handler from access$3400 each time the
 * network state changes. removeCallbacksAndMessages(null) drops earlier posts, so a burst of
 * changes leaves one task. The delay is 0 if access$2000 accepts the state or immediate is set,
 * and otherwise the value from access$2900.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectivityChangeListener implements ViewTouchHelper.ConnectivityListener {
    final EventManager owner;
    private boolean immediate;

    ConnectivityChangeListener(EventManager owner, boolean immediate) {
        
        super();
        this.owner = owner;
        this.immediate = immediate;
    }

    @Override
    public final void onNetworkStateChanged(int state) {
        EventManager.access$3400(this.owner).removeCallbacksAndMessages(null);
        EventManager
                .access$3400(this.owner)
                .postDelayed(new DelayedRetryTask(this),
                        (EventManager.access$2000(this.owner, state) || immediate)
                                ? 0
                                : EventManager.access$2900(this.owner));
    }
}
