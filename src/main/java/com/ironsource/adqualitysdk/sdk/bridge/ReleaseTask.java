/*
 * Releases the held SessionInfo when executed; a null unit throws NullPointerException at that
 * point.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReleaseTask extends Task {
    private SessionInfo adUnit;

    ReleaseTask(SessionInfo sessionInfo) {
        this.adUnit = sessionInfo;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        this.adUnit.release();
    }
}
