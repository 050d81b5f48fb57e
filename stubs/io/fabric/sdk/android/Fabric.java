/* Stand-in for Fabric with Crashlytics and Answers, crash and event reporting that no registry here serves:
 * kits are only taken, events are written to the log. */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /**
     * Kits are ignored here, unlike Fabric, which initializes them.
     */
    public static void with(Context context, Kit... kits) {
    }
}
