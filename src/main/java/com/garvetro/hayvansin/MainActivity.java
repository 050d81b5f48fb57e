/*
 * Hosts the main layout and keeps rewarded ads from IronSource, Unity Ads and AdMob ready to show.
 * onCreate starts all four loads. Each load callback then stores its ad in a field, or sets
 * unityAdLoaded. showBestAvailableAd picks a network by fixed priority. showRewardedAd shows only
 * the AdMob rewarded ad and reports through RewardCallback. A caller must set that callback before
 * a load finishes to hear onRewardAdLoaded. Show and failure outcomes are sent to Firebase
 * Analytics.
 */
package com.garvetro.hayvansin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

public final class MainActivity extends AppCompatActivity implements IUnityAdsInitializationListener {
    /**
     * Null until a load succeeds, after a failed load, and once showRewardedAd takes the ad to
     * show it.
     */
    private RewardedAd rewardedAd;
    /**
     * Not cleared when shown. It is replaced only when a load finishes, and after startup a load
     * starts only when a reward is earned.
     */
    private RewardedInterstitialAd rewardedInterstitial;
    /**
     * True only between a successful Unity load and the next loadUnityAd call. It decides whether
     * Unity is offered in showBestAvailableAd.
     */
    private boolean unityAdLoaded;
    /**
     * May be null. Then load and reward notices from the AdMob rewarded ad are dropped.
     */
    private RewardCallback rewardCallback;
    /**
     * On success it marks Unity as ready. On failure it logs and sends a "unityads" event with
     * completed false and error true.
     */
    private final IUnityAdsLoadListener unityLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            MainActivity.this.setUnityAdLoaded(true);
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            LogUtils.e("UNITY_ADS", "onRewardedFailedLoad: " + error + " - " + message);
            Bundle bundle = new Bundle();
            bundle.putBoolean("completed", false);
            bundle.putBoolean("error", true);
            FirebaseAnalytics.getInstance(MainActivity.this).logEvent("unityads", bundle);
        }
    };
    /**
     * The same field is used to load and to show, so both calls always use the same placement.
     */
    private String unityPlacement = "rewardedVideoZone";
    /**
     * Only a completed show reloads the next Unity ad. On a show failure, the flag stays true.
     */
    private final IUnityAdsShowListener unityShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            LogUtils.e("UNITY_ADS", "onRewardedFailedShow: " + placementId);
            Bundle bundle = new Bundle();
            bundle.putBoolean("completed", false);
            bundle.putBoolean("error", true);
            FirebaseAnalytics.getInstance(MainActivity.this).logEvent("unityads", bundle);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            LogUtils.v("UnityAdsExample", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            LogUtils.v("UnityAdsExample", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            LogUtils.v("UnityAdsExample", "onUnityAdsShowComplete: " + placementId);
            // Only a fully watched ad counts. Other completion states send no Firebase event.
            if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                LogUtils.v("UNITY_ADS", "onUserRewarded: " + MainActivity.this.unityPlacement);
                Bundle bundle = new Bundle();
                bundle.putBoolean("completed", true);
                FirebaseAnalytics.getInstance(MainActivity.this).logEvent("unityads", bundle);
            }

            // Runs for every completion state. loadUnityAd clears the flag first, so this ad is
            // not offered again until a new load succeeds.
            MainActivity.this.loadUnityAd();
        }
    };

    public final RewardedAd getRewardedAd() {
        return this.rewardedAd;
    }

    public final void setRewardedAd(RewardedAd ad) {
        this.rewardedAd = ad;
    }

    public final RewardCallback getRewardCallback() {
        return this.rewardCallback;
    }

    public final void setRewardCallback(RewardCallback callback) {
        this.rewardCallback = callback;
    }

    public final void setUnityAdLoaded(boolean loaded) {
        this.unityAdLoaded = loaded;
    }

    /**
     * The ad quality SDK is set up first, and the rewarded video listener is registered before
     * IronSource.init is called.
     */
    private final void initIronSource() {
        ISAdQualityConfig.Builder builder = new ISAdQualityConfig.Builder();
        builder.setTestMode(false);
        builder.setLogLevel(ISAdQualityLogLevel.INFO);
        IronSourceAdQuality.getInstance().initialize(this, "YOUR_IRONSOURCE_APP_KEY", builder.build());
        IronSource.shouldTrackNetworkState(this, true);
        IronSource.setLevelPlayRewardedVideoListener(new IronSourceRewardListener());
        IronSource.init(this, "YOUR_IRONSOURCE_APP_KEY", MainActivity::onIronSourceInitialized);
    }

    /**
     * Init completion callback. It does nothing.
     */
    private static final void onIronSourceInitialized() {
    }

    /**
     * On success, stores the ad and notifies the callback. On failure, clears the field. Neither
     * path retries.
     */
    private final void loadRewardedAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(this, "YOUR_ADMOB_REWARDED_AD_UNIT_ID", adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                super.onAdLoaded(ad);
                MainActivity.this.setRewardedAd(ad);
                RewardCallback callback = MainActivity.this.getRewardCallback();
                if (callback != null) {
                    callback.onRewardAdLoaded();
                }

            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                MainActivity.this.setRewardedAd(null);
            }
        });
    }

    /**
     * Stores the loaded ad, or clears the field and logs the message if the load fails.
     */
    private final void loadRewardedInterstitial() {
        RewardedInterstitialAd.load(this, "YOUR_ADMOB_REWARDED_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                MainActivity.this.rewardedInterstitial = ad;
                LogUtils.d("Ad was loaded.");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                MainActivity.this.rewardedInterstitial = null;
                LogUtils.e("onAdFailedToLoad", adError.getMessage());
            }
        });
    }

    /**
     * Clearing the flag first means showBestAvailableAd skips Unity while this load is pending.
     */
    private final void loadUnityAd() {
        this.unityAdLoaded = false;
        UnityAds.load(this.unityPlacement, this.unityLoadListener);
    }

    private final void initUnityAds() {
        // Test mode is off, and this activity receives the init callbacks. The load is requested
        // right after, without waiting for onInitializationComplete.
        UnityAds.initialize(this.getApplicationContext(), "YOUR_UNITY_GAME_ID", false, this);
        this.loadUnityAd();
    }

    // Tries IronSource first, then Unity, then AdMob, and logs which network was used.
    public final void showBestAvailableAd() {
        // If no network is ready, nothing is shown, but the event is still logged with source at
        // its initial value. For example, if IronSource has no video but Unity is loaded, Unity is
        // shown and source becomes "unity", even when an AdMob interstitial is also ready.
        String source = "";
        if (IronSource.isRewardedVideoAvailable()) {
            IronSource.showRewardedVideo();
            source = "iron_source";
        } else if (this.unityAdLoaded) {
            UnityAds.show(this, this.unityPlacement, new UnityAdsShowOptions(), this.unityShowListener);
            source = "unity";
        } else if (this.rewardedInterstitial != null) {
            // Each earned reward triggers the next interstitial load.
            this.rewardedInterstitial.show(this, rewardItem -> onInterstitialRewardEarned(this, rewardItem));
            source = "admob";
        }

        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        FirebaseAnalytics.getInstance(this).logEvent("custom_ads_track", bundle);
    }

    /**
     * Reloads the interstitial. It gives the reward to nothing and ignores the reward item.
     */
    private static final void onInterstitialRewardEarned(MainActivity activity, RewardItem rewardItem) {
        activity.loadRewardedInterstitial();
    }

    /**
     * Does nothing when no AdMob rewarded ad is loaded. The analytics event is logged only when
     * show is called. A shown ad is spent, so the next one is requested whether or not the user
     * earns the reward.
     */
    public final void showRewardedAd() {
        RewardedAd ad = this.rewardedAd;
        if (ad != null) {
            // Cleared before showing, so a second call during the show finds null and does
            // nothing.
            this.setRewardedAd(null);
            this.loadRewardedAd();
            ad.show(this, rewardItem -> onRewardedAdRewardEarned(this, rewardItem));
            Bundle bundle = new Bundle();
            bundle.putString("source", "admob");
            FirebaseAnalytics.getInstance(this).logEvent("catquiz_ads_track", bundle);
        }

    }

    /**
     * The next ad was requested when this one was shown; only the callback is told of the reward.
     */
    private static final void onRewardedAdRewardEarned(MainActivity activity, RewardItem rewardItem) {
        RewardCallback callback = activity.rewardCallback;
        if (callback != null) {
            callback.onRewardEarned();
        }

    }

    /**
     * Sets the layout before starting the SDKs. All four ad loads begin here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.initIronSource();
        this.loadRewardedAd();
        this.loadRewardedInterstitial();
        this.initUnityAds();
    }

    @Override
    public void onInitializationComplete() {
        // Only logs. The Unity load was already requested in initUnityAds.
        LogUtils.d("Unity Mediation is successfully initialized.");
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        LogUtils.d("Unity Mediation Failed to Initialize : " + message);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the pause and resume lifecycle to IronSource, as its SDK requires.
        IronSource.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    /**
     * Only the AdMob rewarded ad uses this interface. onRewardAdLoaded runs after each successful
     * load of that ad, and onRewardEarned runs when the user earns its reward.
     */
    public interface RewardCallback {
        void onRewardEarned();

        void onRewardAdLoaded();
    }
}
