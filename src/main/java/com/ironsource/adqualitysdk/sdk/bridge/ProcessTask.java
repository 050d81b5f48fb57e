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

    ProcessTask(AdNetworkManager adNetworkManager, Context context, String str, BridgeBase bridgeBase, String str2, String str3, SdkProbe sdkProbe, Task task) {
        this.initFlow = adNetworkManager;
        this.context = context;
        this.adapterName = str;
        this.request = bridgeBase;
        this.placementId = str2;
        this.appVersion = str3;
        this.adInfo = sdkProbe;
        this.callback = task;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        SessionInfo sessionInfo = AdNetworkManager.access$3900(this.initFlow, this.context, this.adapterName, this.request);
        AdNetworkManager.access$2000(this.initFlow, this.context, this.placementId, this.appVersion, this.adInfo, sessionInfo, true, this.request, this.callback);
    }
}
