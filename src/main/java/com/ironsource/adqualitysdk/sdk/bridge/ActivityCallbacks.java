/*
 * Hands each activity-destroyed callback to TaskExecutor as a DestroyedTask that shares this
 * object's reporter.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

final class ActivityCallbacks extends ActivityLifecycleAdapter {
    /**
     * Read by DestroyedTask for its flag and sender.
     */
    final RevenueReporter reporter;

    ActivityCallbacks(RevenueReporter revenueReporter) {
        this.reporter = revenueReporter;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        TaskExecutor.run(new DestroyedTask(this));
    }
}
