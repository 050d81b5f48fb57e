/*
 * Carries the event name and parameters from LifecycleReporter.report; when run off the main
 * thread, it replays them through LifecycleReporter.sendLater, which sends with the flag false.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ReportActivityTask extends BaseTask {
    private LifecycleReporter owner;
    private String eventName;
    private List params;

    ReportActivityTask(LifecycleReporter owner, String eventName, List params) {
        this.owner = owner;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        LifecycleReporter.sendLater(this.owner, this.eventName, this.params);
    }
}
