/* Stand-in for the AdMob SDK (com.google.android.gms.ads): ads are not rebuilt here. Loads deliver an ad
 * through the callback on the main thread, shows grant the reward; nothing goes to a network. */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static boolean closedEarly;

    /** For a test: the user closes each ad shown from now on before earning its reward. */
    public static void setClosedEarly(boolean closed) {
        closedEarly = closed;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        // Every load succeeds here, whatever the unit id. Real loads can fail.
        callback.deliver(new RewardedAd());
    }

    /** The user watches the whole ad and earns the reward, unless a test has them close it early. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (!closedEarly) {
            listener.onUserEarnedReward(new RewardItem());
        }
    }
}
