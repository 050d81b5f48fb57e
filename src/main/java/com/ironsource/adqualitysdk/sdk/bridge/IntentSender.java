package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class IntentSender {
    private static int seed;
    private static Map handlers;
    private static Map pending;
    private static char[] chars;
    private static Map registry;

    private static char marker;
    static {
        seed = 1;
        initTables();
        handlers = new HashMap<>();
        pending = new HashMap<>();
        registry = new HashMap<>();
        int i = seed;
        int i2 = i + 61;
        position = i2 % 128;
        int i3 = i2 % 2;
    }

    private static int position;

    static void initTables() {
        marker = '\u0001';
        chars = new char[]{':'};
    }

    public static void sendJson(Context context, String action, JSONObject payload, Object... extras) {

        Intent intent = new Intent(action).putExtra(JsonKeys.payload, payload.toString());
        BroadcastRegistry.getInstance(context).dispatchIntent(intent);

        int i = position;
        int i2 = i + 13;
        seed = i2 % 128;
        int i3 = i2 % 2;
    }
}
