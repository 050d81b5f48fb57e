/* Stand-in for Fabric with Crashlytics and Answers, crash and event reporting that no registry here serves:
 * kits are only taken, events are written to the log. */
package com.crashlytics.android.answers;

public class CustomEvent {
    final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }
}
