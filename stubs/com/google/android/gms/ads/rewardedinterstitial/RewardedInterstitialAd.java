/* Stand-in for the AdMob SDK (com.google.android.gms.ads): ads are not rebuilt here. Loads deliver an ad
 * through the callback on the main thread, shows grant the reward; nothing goes to a network. */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public class RewardedInterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request,
                            RewardedInterstitialAdLoadCallback callback) {
        callback.deliver(new RewardedInterstitialAd());
    }

    /** The user watches the whole ad and earns the reward. */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        listener.onUserEarnedReward(new RewardItem());
    }
}
