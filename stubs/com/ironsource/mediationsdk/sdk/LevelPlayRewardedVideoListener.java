/* Stand-in for the IronSource mediation SDK (com.ironsource.mediationsdk): ads are not rebuilt here. init makes a
 * rewarded video available, a show plays it to the end and grants the reward; nothing goes to a network. */
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface LevelPlayRewardedVideoListener {
    void onAdAvailable(AdInfo adInfo);

    void onAdUnavailable();

    void onAdRewarded(Placement placement, AdInfo adInfo);

    void onAdShowFailed(IronSourceError error, AdInfo adInfo);

    void onAdClicked(Placement placement, AdInfo adInfo);

    void onAdOpened(AdInfo adInfo);

    void onAdClosed(AdInfo adInfo);
}
