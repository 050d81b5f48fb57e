/* Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk): ads are not rebuilt here. init makes a
 * rewarded video available, a show plays it to the end and grants the reward; nothing goes to a network. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * Fakes the rewarded-video flow: init completes at once and marks a video available, and a show
 * fires opened, rewarded and closed synchronously, where the real SDK loads and plays ads
 * asynchronously over a network.
 */
public class IronSource {
    private static LevelPlayRewardedVideoListener rewardedVideoListener;
    private static boolean rewardedVideoAvailable;

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void init(Activity activity, String appKey, InitializationListener listener) {
        listener.onInitializationComplete();
        rewardedVideoAvailable = true;
        if (rewardedVideoListener != null) {
            rewardedVideoListener.onAdAvailable(new AdInfo());
        }
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoAvailable;
    }

    public static void showRewardedVideo() {
        Log.i("IronSource", "showRewardedVideo");
        if (rewardedVideoListener != null) {
            AdInfo adInfo = new AdInfo();
            rewardedVideoListener.onAdOpened(adInfo);
            rewardedVideoListener.onAdRewarded(new Placement(), adInfo);
            rewardedVideoListener.onAdClosed(adInfo);
        }
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
