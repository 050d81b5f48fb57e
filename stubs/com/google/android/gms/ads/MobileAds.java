/* Stand-in for the AdMob SDK (com.google.android.gms.ads): ads are not rebuilt here. Loads deliver an ad
 * through the callback on the main thread, shows grant the reward; nothing goes to a network. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
