/*
 * Reads the SDK probe and device identifier. It stores the lower-cased identifier in the parent's
 * cache store, then posts an InfoProcessTask to the worker with the lower-cased identifier, the
 * original identifier and the probe.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

final class InfoTask extends Task {
    final Context context;
    final Task callback;

    final AdNetworkManager parent;

    InfoTask(AdNetworkManager adNetworkManager, Context context, Task task) {
        this.parent = adNetworkManager;
        this.context = context;
        this.callback = task;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        SdkProbe probe = DeviceUtils.getSdkProbe();
        String identifier = DeviceUtils.getIdentifier();
        // toLowerCase() uses the default locale, and a null identifier throws NullPointerException
        // here.
        String lowerCase = identifier.toLowerCase();
        AdNetworkManager.access$2100(this.parent).setIdentifier(lowerCase);
        MainThreadHandler.postToWorker(new InfoProcessTask(this, lowerCase, identifier, probe));
    }
}
