/*
 * Provides static helpers over org.json values: shallow merging one object into another, copying
 * an object through a text round trip, turning arrays and objects into Java lists and maps through
 * small extractor callbacks, shortening long string values in place, and building a four-field
 * stats object. Truncation runs from truncateObjectValues to truncateField to truncateValue, which
 * recurses into nested objects through truncateObject and into arrays through truncateArray and
 * truncateArrayItem. Every method also updates the shared static counters, but that never changes
 * a result. Keys and the truncation suffix are built at runtime by unscramble, which locks on
 * XorDecoder.LOCK because its loop state lives in static XorDecoder fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils {
    // Opaque-predicate counters: oddCounter stays odd and evenCounter stays even,
    // so the branches guarded by their parity are never taken.
    private static int oddCounter = 1;
    private static int evenCounter = 0;
    /**
     * Mixed into every character by unscramble, together with the per-call key.
     */
    private static long xorKey = 2415249733847504103L;

    /**
     * Merges every key of source into target and keeps the stripped key, because it passes
     * stripKey as false.
     */
    public static void mergeAll(JSONObject target, JSONObject source) {
        evenCounter = (oddCounter + 75) % 128;
        mergeObjects(target, source, false);
        int i = evenCounter + 71;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Does a shallow merge: a source value replaces any target value under the same key, and
     * nested objects are shared, not merged. A null target or a null source makes this a no-op.
     * With stripKey set, STRIPPED_KEY is removed from target after the merge, whether it came from
     * target or source, but only when source is non-null.
     */
    public static void mergeObjects(JSONObject target, JSONObject source, boolean stripKey) {
        if (target != null) {
            int i = oddCounter + 13;
            evenCounter = i % 128;
            if (i % 2 != 0) {
                int i2 = 48 / 0;
            }
            if (source != null) {
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    evenCounter = (oddCounter + 121) % 128;
                    String next = keys.next();
                    try {
                        // A put failure is ignored for that key alone, so one rejected value does
                        // not stop the rest of the merge.
                        target.put(next, source.opt(next));
                    } catch (JSONException unused) {
                    }
                }
                if (stripKey) {
                    oddCounter = (evenCounter + 51) % 128;
                    target.remove(JsonKeys.STRIPPED_KEY);
                }
            }
        }
    }

    /**
     * Returns fallback only when the key is missing or its value is not an array. When an array is
     * present, the list holds its non-null items as stored, without converting them with
     * String.valueOf.
     */
    public static List<String> optStringList(JSONObject json, String key, List<String> fallback) {
        JSONArray optJSONArray = json.optJSONArray(key);
        if (optJSONArray == null) {
            evenCounter = (oddCounter + 21) % 128;
            oddCounter = (evenCounter + 3) % 128;
            return fallback;
        }
        List<String> stringList = toStringList(optJSONArray);
        oddCounter = (evenCounter + 35) % 128;
        return stringList;
    }

    /**
     * Iterates over the names array taken before any change, so replacing values through
     * truncateField does not disturb the loop. An object with no keys gives a null names array and
     * returns at once. excludedKeys applies only at this level, because nested objects are handled
     * with a null exclusion list.
     */
    public static void truncateObjectValues(final JSONObject json, int maxLength, final List<String> excludedKeys) {
        try {
            JSONArray names = json.names();
            if (names == null) {
                return;
            }
            evenCounter = (oddCounter + 105) % 128;
            for (int i2 = 0; i2 < names.length(); i2++) {
                String name = names.optString(i2);
                if (excludedKeys == null || !excludedKeys.contains(name)) {
                    truncateField(json, name, maxLength);
                    evenCounter = (oddCounter + 9) % 128;
                }
            }
        } catch (JSONException e) {
            // A JSONException is logged, not thrown. Keys handled before the failure keep their
            // truncated values, and later keys are left unchanged.
            Logger.error(unscramble("",
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8089).intern(),
                    unscramble("",
                    48487 - TextUtils.getTrimmedLength("")).intern(), e);
        }
    }

    /**
     * Writes back only non-null results. Nested containers are changed in place and yield null, so
     * they are not put again. An empty-string result is turned into null, and org.json's put with
     * a null value removes the key, so empty string values disappear from the object.
     */
    private static void truncateField(JSONObject json, final String key, int maxLength) throws JSONException {
        String truncated = truncateValue(json.opt(key), maxLength);
        if (truncated != null) {
            if (truncated.equals("")) {
                int i1 = evenCounter + 73;
                oddCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 91 / 0;
                }
                truncated = null;
            }
            json.put(key, truncated);
            oddCounter = (evenCounter + 7) % 128;
        }
    }

    /**
     * Returns null for objects and arrays, which are truncated in place, and for numbers, booleans
     * and every other non-string value, so callers leave those untouched. A string within
     * maxLength is returned unchanged. With maxLength 5, "abcdefgh" becomes "abcde" followed by
     * the decoded suffix. maxLength must not be negative, or substring throws.
     */
    private static String truncateValue(Object value, int maxLength) {
        int i1 = oddCounter + 87;
        int i2 = i1 % 128;
        evenCounter = i2;
        if (i1 % 2 != 0) {
            int i3 = 46 / 0;
        }
        String result = null;
        if (value instanceof JSONObject) {
            oddCounter = (i2 + 43) % 128;
            truncateObject((JSONObject) value, maxLength);
        } else if (value instanceof JSONArray) {
            int i3 = i2 + 41;
            oddCounter = i3 % 128;
            if (i3 % 2 == 0) {
                truncateArray((JSONArray) value, maxLength);
                throw null;
            }
            truncateArray((JSONArray) value, maxLength);
        } else if (value instanceof String) {
            String text = (String) value;
            result = text;
            if (text.length() > maxLength) {
                StringBuilder sb = new StringBuilder();
                sb.append(text.substring(0, maxLength));
                sb.append(unscramble("", ImageFormat.getBitsPerPixel(0) + 31722).intern());
                result = sb.toString();
            }
        }
        return result;
    }

    /**
     * Visits each index once in order. Replacing an element never changes the array length, so the
     * bound stays valid.
     */
    private static void truncateArray(JSONArray array, int maxLength) {
        oddCounter = (evenCounter + 13) % 128;
        for (int index = 0; index < array.length(); index++) {
            truncateArrayItem(array, index, maxLength);
            evenCounter = (oddCounter + 101) % 128;
        }
    }

    /**
     * Only string results are written back, replacing the element at the same index. Any
     * Throwable, including a JSONException from put, is rethrown unchecked, so it reaches the
     * nearest enclosing truncateObjectValues catch and is logged there.
     */
    private static void truncateArrayItem(JSONArray array, int index, int maxLength) {
        try {
            int i3 = evenCounter + 77;
            oddCounter = i3 % 128;
            if (i3 % 2 == 0) {
                truncateValue(array.opt(index), maxLength);
                throw null;
            }
            String truncated = truncateValue(array.opt(index), maxLength);
            if (truncated != null) {
                array.put(index, truncated);
                evenCounter = (oddCounter + 3) % 128;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Recurses with no excluded keys, so exclusions never reach nested objects.
     */
    private static void truncateObject(JSONObject json, int maxLength) {
        int i1 = evenCounter + 21;
        oddCounter = i1 % 128;
        int i2 = i1 % 2;
        truncateObjectValues(json, maxLength, null);
        if (i2 == 0) {
            throw null;
        }
        int i3 = evenCounter + 35;
        oddCounter = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    // Decodes an XOR-obfuscated string using the given per-position key.
    private static String unscramble(String str, int key) {
        // Each output char is the input char XOR (key * i) XOR xorKey, cut to 16 bits by the cast,
        // and the output has the same length as the input. At i = 0 the key term is zero, so only
        // xorKey applies. The lock is needed because key and index are static XorDecoder fields
        // shared by all callers.
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (XorDecoder.LOCK) {
            XorDecoder.key = key;
            char[] result = new char[charArray.length];
            XorDecoder.index = 0;
            while (true) {
                int i = XorDecoder.index;
                if (i >= charArray.length) {
                    return new String(result);
                }
                result[i] = (char) (charArray[i] ^ XorDecoder.key * i ^ xorKey);
                XorDecoder.index++;
            }
        }
    }

    /**
     * Uses generic inference to throw a checked Throwable without declaring it. The
     * RuntimeException return type lets callers write "throw rethrow(th)", so the compiler sees
     * that the path ends there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Casts each raw element without checking. Explicit JSON nulls are kept as JSONObject.NULL,
     * because opt returns that object rather than null. A null array yields null.
     */
    public static <T> List<T> toList(JSONArray jSONArray) {
        List<T> listMapped = toListMapped(jSONArray, new JsonArrayItemExtractor<T>() {
            @Override
            public final T itemAt(JSONArray jSONArray, int i) {
                return (T) jSONArray.opt(i);
            }
        });
        oddCounter = (evenCounter + 43) % 128;
        return listMapped;
    }

    /**
     * Returns null for a null array. Otherwise it returns a new list of extractor results in index
     * order with null results skipped, so if the extractor returns null for index 1 of a 3-element
     * array, the list has 2 items.
     */
    public static <T> List<T> toListMapped(JSONArray array, JsonArrayItemExtractor<T> extractor) {
        int i1 = evenCounter + 83;
        oddCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        ArrayList arrayList = null;
        if (array != null) {
            arrayList = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                int i2 = evenCounter + 105;
                oddCounter = i2 % 128;
                T item = extractor.itemAt(array, i);
                if (i2 % 2 == 0) {
                    int i3 = 65 / 0;
                }
                if (item != null) {
                    arrayList.add(item);
                    evenCounter = (oddCounter + 71) % 128;
                }
            }
        }
        return arrayList;
    }

    /**
     * Produces the list item for one index. Returning null drops that index from the result.
     */
    public interface JsonArrayItemExtractor<T> {
        T itemAt(JSONArray array, int i);
    }

    /**
     * Passes null through as null, so callers must tell a null result apart from an empty list.
     */
    public static List<String> toStringList(JSONArray array) {
        oddCounter = (evenCounter + 69) % 128;
        if (array == null) {
            int i = evenCounter + 85;
            oddCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return null;
        }
        List<String> list = toList(array);
        int i = oddCounter + 119;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 15 / 0;
        }
        return list;
    }

    /**
     * Reads each value with optString and a null fallback, so non-string values come out as text
     * under org.json's conversion rules.
     */
    public static Map<String, String> toStringMap(JSONObject jSONObject) {
        Map<String, String> mapMapped = toMapMapped(jSONObject, new JsonObjectValueExtractor<String>() {
            @Override
            public final String valueFor(JSONObject jSONObject, String str) {
                return jSONObject.optString(str, null);
            }
        });
        evenCounter = (oddCounter + 37) % 128;
        return mapMapped;
    }

    /**
     * Returns null for a null object. Otherwise it fills a HashMap with every key, so insertion
     * order is lost. Unlike toListMapped, a null extractor result is stored as a null value, not
     * skipped.
     */
    public static <T> Map<String, T> toMapMapped(JSONObject json, JsonObjectValueExtractor<T> extractor) {
        int i = oddCounter + 39;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (json == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Iterator<String> keys = json.keys();
        oddCounter = (evenCounter + 113) % 128;
        while (keys.hasNext()) {
            String next = keys.next();
            hashMap.put(next, extractor.valueFor(json, next));
        }
        return hashMap;
    }

    /**
     * Makes a deep copy without removing STRIPPED_KEY.
     */
    public static JSONObject copyObject(JSONObject json) {
        evenCounter = (oddCounter + 55) % 128;
        JSONObject copy = copyObjectStripped(json, false);
        evenCounter = (oddCounter + 31) % 128;
        return copy;
    }

    /**
     * Serializing to text and parsing it back makes nested objects and arrays new instances, so
     * the copy shares nothing with the input. Only the top-level STRIPPED_KEY is removed. A null
     * input or a parse failure returns a new empty object, never null.
     */
    public static JSONObject copyObjectStripped(JSONObject json, boolean stripKey) {
        if (json != null) {
            try {
                JSONObject copy = new JSONObject(json.toString());
                if (stripKey) {
                    int i = oddCounter + 11;
                    evenCounter = i % 128;
                    copy.remove(JsonKeys.STRIPPED_KEY);
                    if (i % 2 != 0) {
                        throw null;
                    }
                    evenCounter = (oddCounter + 115) % 128;
                }
                return copy;
            } catch (JSONException unused) {
            }
        }
        return new JSONObject();
    }

    /**
     * When j is -1 or lower, all four fields are set to -1 whatever i, i2 and j2 hold, so j = -5
     * with i = 3 still stores -1 for every field. Otherwise i, i2, j and j2 are stored as given.
     */
    public static JSONObject buildStatsJson(int i, int i2, long j, long j2) {
        JSONObject jSONObject = new JSONObject();
        try {
            if (j > -1) {
                jSONObject.put(unscramble("", ExpandableListView.getPackedPositionChild(0L) + 23252).intern(), i);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                jSONObject.put(unscramble("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 50440).intern(), i2);
                jSONObject.put(unscramble("", (android.os.Process.myPid() >> 22) + 19319).intern(), j);
                jSONObject.put(unscramble("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 32077).intern(), j2);
                evenCounter = (oddCounter + 93) % 128;
            } else {
                jSONObject.put(unscramble("", TextUtils.indexOf("", '0', 0, 0) + 23252).intern(), -1);
                jSONObject.put(unscramble("", AndroidCharacter.getMirror('0') + 50393).intern(), -1);
                jSONObject.put(unscramble("", TextUtils.indexOf("", "", 0) + 19319).intern(), -1);
                jSONObject.put(unscramble("", TextUtils.getTrimmedLength("") + 32077).intern(), -1);
                oddCounter = (evenCounter + 73) % 128;
            }
        } catch (JSONException e) {
            // The failure is logged, and the object is still returned with any fields already set.
            Logger.error(unscramble("", 8089 - View.resolveSize(0, 0)).intern(),
                    unscramble("", TextUtils.indexOf("", "") + 3229).intern(), e);
        }
        return jSONObject;
    }

    /**
     * Reads the value for one key. The result is stored as returned, null included.
     */
    public interface JsonObjectValueExtractor<T> {
        T valueFor(JSONObject jSONObject, String str);
    }
}
