/*
 * Looks up an entry in an evaluated target by an evaluated key. JSONObject is read with a string
 * key, Map with the raw key value, and JSONArray, List and Java arrays with an integer index taken
 * from the key's number. Other target types, and any exception thrown while reading the target,
 * are logged to ErrorLog with the session id. Each of those cases ends with a ValueHolder holding
 * null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class IndexAccess extends AccessExpression {
    // Counters driving the opaque branch checks below.
    private static int flowIndex = 1;
    private static int flowState;

    private static long cipherKey = 4326088674674141650L;

    public IndexAccess(Expression target, Expression key, EvalEnvironment environment) {
        super(target, key, environment);
    }

    @Override
    public final ValueHolder evaluate(Bindings b, WebBridge bridge) {
        flowIndex = (flowState + 55) % 128;
        // The key is evaluated outside the try block, so exceptions from key evaluation reach the
        // caller instead of being logged.
        ValueHolder key = getKey().eval(b, bridge);
        try {
            Object target = getTarget().eval(b, bridge).getValue();
            if (target instanceof JSONObject) {
                // JSONObject.opt gives null for a missing name; a key that is not a String fails
                // the cast, and the catch below logs it.
                return new ValueHolder(((JSONObject) target).opt((String) key.getValue()));
            } else if (target instanceof JSONArray) {
                // JSONArray.opt gives null for an index out of range, while List.get and Array.get
                // below throw, and the catch logs those instead.
                return new ValueHolder(((JSONArray) target).opt(key.asNumber().intValue()));
            } else {
                if (target instanceof Map) {
                    return new ValueHolder(((Map) target).get(key.getValue()));
                }
                if (target instanceof List) {
                    return new ValueHolder(((List) target).get(key.asNumber().intValue()));
                } else if (target.getClass().isArray()) {
                    return new ValueHolder(Array.get(target, key.asNumber().intValue()));
                } else {
                    // Unsupported target types are logged with no exception and then fall through
                    // to the null result.
                    ErrorLog.log(bridge.getSessionId(), decrypt("", Color.argb(0, 0, 0, 0)).intern() + this + getOperator()
                            + decrypt("", View.MeasureSpec.getMode(0)).intern() + target, null);
                }
            }
        } catch (Exception e) {
            // A null target also ends up here: every instanceof test is false, so
            // target.getClass() throws.
            ErrorLog.log(bridge.getSessionId(), decrypt("", -1 - TextUtils.indexOf("", '0', 0, 0)).intern() + this + getOperator(), e);
        }
        ValueHolder result = new ValueHolder(null);
        flowState = (flowIndex + 109) % 128;
        return result;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String data, int offset) {
        // Same scheme as FunctionCall.decrypt, using this class's own cipherKey.
        char[] charArray = data != null ? data.toCharArray() : null;
        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.decrypt(cipherKey, charArray, offset);
            XorDecoder.index = 4;
            while (XorDecoder.index < decoded.length) {
                XorDecoder.offset = XorDecoder.index - 4;
                int position = XorDecoder.index;
                decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ XorDecoder.offset * cipherKey);
                XorDecoder.index++;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
