/* Stand-in for the Unity Ads SDK (com.unity3d.ads): ads are not rebuilt here. initialize completes, a load
 * delivers the placement on the main thread, a show plays it to the end; nothing goes to a network. */
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
