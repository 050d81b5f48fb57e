/*
 * Bridge function for reporting errors from evaluated code. reportError reads a message, a
 * Throwable and up to two optional arguments from the list. It builds an error ID from the session
 * ID, a decoded separator and the message's hash, then passes everything to ErrorReporter. decode
 * is a keyed per-character transform used to produce that separator.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.util.List;

import org.json.JSONObject;

public final class ErrorReportFunctions extends ArgumentReader {
    // Counters that drive the branch conditions below
    private static int branchState;
    private static int branchSeed = 1;
    private static long cipherKey = -9217849509384192948L;

    /**
     * Each char is XORed with key times its index and with cipherKey, then cut to 16 bits; the
     * shared static key and position need the lock.
     */
    private static String decode(String encoded, int key) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (StringCipherKeys.lock) {
            StringCipherKeys.key = key;
            char[] decoded = new char[chars.length];
            StringCipherKeys.position = 0;

            while (StringCipherKeys.position < chars.length) {
                decoded[StringCipherKeys.position] = (char) (int) (chars[StringCipherKeys.position] ^ StringCipherKeys.key * StringCipherKeys.position ^ cipherKey);
                ++StringCipherKeys.position;
            }

            return new String(decoded);
        }
    }

    public static Object reportError(Scope scope, List<Object> args) {
        String message = get(args, 0, String.class);
        // The error ID ends with the message hash in hex, e.g. a hash of 255 contributes "ff", so
        // equal messages in one session get equal IDs.
        String errorId = scope.getSessionId() + decode("", 5077 - View.MeasureSpec.getMode(0)).intern() + Integer.toHexString(message.hashCode());
        Throwable error = get(args, 1, Throwable.class);
        // Argument 2 may be a JSONObject, optionally followed by a Boolean at index 3, or a
        // Boolean on its own; any other type gives no extra data and a false flag.
        if (args.size() > 2) {
            JSONObject extra;
            boolean flag;
            if (has(args, 2, JSONObject.class)) {
                branchState = (branchSeed + 55) % 128;
                extra = get(args, 2, JSONObject.class);
                if (args.size() > 3) {
                    int next = branchState + 5;
                    branchSeed = next % 128;
                    if (has(args, 3, Boolean.class)) {
                        branchState = (branchSeed + 119) % 128;
                        flag = get(args, 3, Boolean.class).booleanValue();
                    } else {
                        flag = false;
                    }
                } else {
                    flag = false;
                }
            } else if (has(args, 2, Boolean.class)) {
                branchSeed = (branchState + 91) % 128;
                flag = get(args, 2, Boolean.class).booleanValue();
                extra = null;
            } else {
                extra = null;
                flag = false;
            }

            ErrorReporter.report(scope.getSessionId(), message, errorId, error, extra, flag);
        } else {
            // With two or fewer arguments the report carries no extra JSON and a false flag.
            ErrorReporter.report(scope.getSessionId(), message, errorId, error, null, false);
        }
        return null;
    }
}
