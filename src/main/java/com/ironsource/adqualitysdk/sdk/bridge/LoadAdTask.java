/*
 * Loads one network on execute. If ExecutorHolder reports the network enabled, it passes the
 * context, data, name and extras to access$4100, with a RetryLoadTask as follow-up. Otherwise it
 * fills an empty JSON object through access$2800, stores it under the network name, and schedules
 * a LoadAdCompleteTask on the main thread after the configured load delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

final class LoadAdTask extends Task {
    final Context context;
    /**
     * items, callback, context and parent are package-visible because LoadAdCompleteTask and
     * RetryLoadStepTask read them.
     */
    final List items;
    final Runnable callback;

    private List extras;

    private String networkName;
    final AdNetworkManager parent;

    private String networkData;

    LoadAdTask(AdNetworkManager parent, String networkName, Context context, String networkData, List extras, List items, Runnable callback) {
        this.parent = parent;
        this.networkName = networkName;
        this.context = context;
        this.networkData = networkData;
        this.extras = extras;
        this.items = items;
        this.callback = callback;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        if (ExecutorHolder.getInstance().isEnabled(this.networkName, AdNetworkManager.access$3600(this.parent))) {
            AdNetworkManager.access$4100(this.parent, this.context, this.networkData, this.networkName, this.extras, new RetryLoadTask(this));
            // Returning here leaves completion to the RetryLoadTask path instead of the delayed
            // LoadAdCompleteTask.
            return;
        }
        JSONObject jSONObject = new JSONObject();
        AdNetworkManager.access$2800(this.parent, this.networkName, jSONObject);
        AdNetworkManager.access$3500(this.parent).put(this.networkName, jSONObject);
        MainThreadHandler.postDelayedToMain(new LoadAdCompleteTask(this), ExecutorHolder.getInstance().getLoadDelay());
    }
}
