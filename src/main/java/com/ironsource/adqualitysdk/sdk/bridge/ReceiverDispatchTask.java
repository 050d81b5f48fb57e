/*
 * Deferred half of ForwardingReceiver. When run, it evaluates the receiver's predicate with the
 * receiver's holder and scope and with arguments built from the receiver's stored list plus the
 * receiver, context and intent captured at onReceive.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

final class ReceiverDispatchTask extends BaseTask {
    private ForwardingReceiver forwarder;
    private Context context;
    private Intent intent;

    ReceiverDispatchTask(ForwardingReceiver forwarder, Context context, Intent intent) {
        this.forwarder = forwarder;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ForwardingReceiver receiver = forwarder;
        receiver.callback.evaluate(receiver.holder, receiver.scope, ListenerWrappers.buildArgs(receiver.args, new Object[]{this.forwarder, this.context, this.intent}));
    }
}
