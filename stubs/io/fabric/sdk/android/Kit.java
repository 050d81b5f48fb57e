/* Stand-in for Fabric with Crashlytics and Answers, crash and event reporting that no registry here serves:
 * kits are only taken, events are written to the log. */
package io.fabric.sdk.android;

public abstract class Kit {
}
