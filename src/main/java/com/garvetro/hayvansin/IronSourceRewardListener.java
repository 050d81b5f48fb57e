/*
 * Receives IronSource LevelPlay rewarded video events and writes each one to the debug log under
 * the IRON_SOURCE tag. It does nothing else: it updates no state and makes no calls back into the
 * app.
 */
package com.garvetro.hayvansin;

import com.blankj.utilcode.util.LogUtils;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSourceRewardListener implements LevelPlayRewardedVideoListener {
    /**
     * The constructor is package-private, so only classes in this package, such as MainActivity,
     * can create and register a listener.
     */
    IronSourceRewardListener() {
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
        LogUtils.d("IRON_SOURCE", "onAdAvailable " + adInfo);
    }

    @Override
    public void onAdUnavailable() {
        LogUtils.d("IRON_SOURCE", "onAdUnavailable");
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The reward is only logged here. Nothing is passed on to MainActivity's RewardCallback.
        LogUtils.d("IRON_SOURCE", "onAdRewarded " + placement);
    }

    @Override
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        // The error's text is logged. The ad info is ignored here.
        LogUtils.d("IRON_SOURCE", "onAdShowFailed " + error);
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
        LogUtils.d("IRON_SOURCE", "onAdClicked " + placement);
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        LogUtils.d("IRON_SOURCE", "onAdOpened");
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        LogUtils.d("IRON_SOURCE", "onAdClosed");
    }
}
