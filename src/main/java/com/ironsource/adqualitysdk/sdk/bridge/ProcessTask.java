/*
 * Builds a SessionInfo for one adapter through access$3900 from the context, adapter name and
 * bridge. It then passes that SessionInfo to access$2000 with the placement id, app version,
 * probe, bridge, callback and the literal true.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class ProcessTask extends Task {
    private AdNetworkManager initFlow;

    private String adapterName;
    private SdkProbe adInfo;
    private String placementId;
    private Context context;
    private String appVersion;
    private Task callback;
    private BridgeBase request;

    ProcessTask(AdNetworkManager initFlow, Context context, String adapterName, BridgeBase request, String placementId, String appVersion, SdkProbe adInfo, Task callback) {
        this.initFlow = initFlow;
        this.context = context;
        this.adapterName = adapterName;
        this.request = request;
        this.placementId = placementId;
        this.appVersion = appVersion;
        this.adInfo = adInfo;
        this.callback = callback;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        // Whatever access$3900 returns, null included, is passed on to access$2000 unchanged.
        SessionInfo sessionInfo = AdNetworkManager.access$3900(this.initFlow, this.context, this.adapterName, this.request);
        AdNetworkManager.access$2000(this.initFlow, this.context, this.placementId, this.appVersion, this.adInfo, sessionInfo, true, this.request, this.callback);
    }
}
