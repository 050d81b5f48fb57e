/*
 * Returns one shared instance per distinct string: the first string seen is stored in a static
 * HashMap under itself, and each later equal string is swapped for it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.Map;

/**
 * Basic string interning mechanism.
 */
public final class StringPool {

    private static Map cache = new HashMap();

    public static String intern(String value) {
        String cached = (String) cache.get(value);
        if (cached == null) {
            cache.put(value, value);
        } else {
            value = cached;
        }
        return value;
    }

}
