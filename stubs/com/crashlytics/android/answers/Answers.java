/* Stand-in for Fabric with Crashlytics and Answers, crash and event reporting that no registry here serves:
 * kits are only taken, events are written to the log. */
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    public void logCustom(CustomEvent event) {
        Log.i("Answers", event.eventName);
    }
}
