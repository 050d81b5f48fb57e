/* Stand-in for the AdMob SDK (com.google.android.gms.ads): ads are not rebuilt here. Loads deliver an ad
 * through the callback on the main thread, shows grant the reward; nothing goes to a network. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
