/* Stand-in for the AdMob SDK (com.google.android.gms.ads): ads are not rebuilt here. Loads deliver an ad
 * through the callback on the main thread, shows grant the reward; nothing goes to a network. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Hands the loaded ad to this callback on the main thread, as a load that finished later. */
    public final void deliver(AdT ad) {
        new Handler(Looper.getMainLooper()).post(() -> onAdLoaded(ad));
    }
}
