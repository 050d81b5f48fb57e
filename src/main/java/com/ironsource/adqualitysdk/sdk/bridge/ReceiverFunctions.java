/*
 * Static bridge helpers for evaluated code. They register and unregister broadcast receivers
 * through a per-context ReceiverRegistry, read the two halves of an android.util.Pair, fetch a
 * VideoView's surface and report elapsed time from AdSender. List-based helpers read their inputs
 * by position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Pair;
import android.widget.VideoView;

import java.util.List;

public final class ReceiverFunctions extends ArgumentReader {

    public static long getElapsedTime() {
        return AdSender.getElapsedTime();
    }


    /**
     * Argument 0 is the Context whose registry is used, argument 1 the receiver and argument 2 its
     * IntentFilter.
     */
    public static Object registerReceiver(List<Object> args) {
        Context context = get(args, 0, Context.class);
        BroadcastReceiver receiver = get(args, 1, BroadcastReceiver.class);
        IntentFilter filter = get(args, 2, IntentFilter.class);
        ReceiverRegistry.register(ReceiverRegistry.getRegistry(context), receiver, filter);
        return null;
    }

    /**
     * Removes the receiver from the same per-context registry that registerReceiver adds to.
     */
    public static Object unregisterReceiver(List<Object> args) {
        Context context = get(args, 0, Context.class);
        BroadcastReceiver receiver = get(args, 1, BroadcastReceiver.class);
        ReceiverRegistry.unregister(ReceiverRegistry.getRegistry(context), receiver);
        return null;
    }

    /**
     * Returns the registry object for the context in argument 0 rather than a copy of its entries.
     */
    public static Object getContextReceivers(List<Object> args) {
        return ReceiverRegistry.getRegistry(get(args, 0, Context.class));
    }

    /**
     * Reads the first field of the Pair in argument 0; a null Pair would fail here.
     */
    public static Object getPairFirst(List<Object> args) {
        return get(args, 0, Pair.class).first;
    }

    public static Object getPairSecond(List<Object> args) {
        return get(args, 0, Pair.class).second;
    }

    public static Object getVideoSurface(List<Object> args) {
        return VideoSurfaceHelper.getSurface(get(args, 0, VideoView.class));
    }
}
