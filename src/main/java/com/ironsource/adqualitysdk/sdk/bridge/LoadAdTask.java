package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class LoadAdTask extends Task {
    final Context context;
    final List items;
    final Runnable callback;

    private List extras;

    private String networkName;
    final AdNetworkManager parent;

    private String networkData;

    LoadAdTask(AdNetworkManager adNetworkManager, String str, Context context, String str2, List list, List list2, Runnable runnable) {
        this.parent = adNetworkManager;
        this.networkName = str;
        this.context = context;
        this.networkData = str2;
        this.extras = list;
        this.items = list2;
        this.callback = runnable;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        if (ExecutorHolder.getInstance().isEnabled(this.networkName, AdNetworkManager.access$3600(this.parent))) {
            AdNetworkManager.access$4100(this.parent, this.context, this.networkData, this.networkName, this.extras, new RetryLoadTask(this));
            return;
        }
        JSONObject jSONObject = new JSONObject();
        AdNetworkManager.access$2800(this.parent, this.networkName, jSONObject);
        AdNetworkManager.access$3500(this.parent).put(this.networkName, jSONObject);
        MainThreadHandler.postDelayedToMain(new LoadAdCompleteTask(this), ExecutorHolder.getInstance().getLoadDelay());
    }
}
