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
    private static long xorKey = 2415249733847504103L;

    public static void mergeAll(JSONObject jSONObject, JSONObject jSONObject2) {
        evenCounter = (oddCounter + 75) % 128;
        mergeObjects(jSONObject, jSONObject2, false);
        int i = evenCounter + 71;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public static void mergeObjects(JSONObject jSONObject, JSONObject jSONObject2, boolean z) {
        if (jSONObject != null) {
            int i = oddCounter + 13;
            evenCounter = i % 128;
            if (i % 2 != 0) {
                int i2 = 48 / 0;
            }
            if (jSONObject2 != null) {
                Iterator<String> keys = jSONObject2.keys();
                while (keys.hasNext()) {
                    evenCounter = (oddCounter + 121) % 128;
                    String next = keys.next();
                    try {
                        jSONObject.put(next, jSONObject2.opt(next));
                    } catch (JSONException unused) {
                    }
                }
                if (z) {
                    oddCounter = (evenCounter + 51) % 128;
                    jSONObject.remove(JsonKeys.STRIPPED_KEY);
                }
            }
        }
    }

    public static List<String> optStringList(JSONObject jSONObject, String str, List<String> list) {
        JSONArray optJSONArray = jSONObject.optJSONArray(str);
        if (optJSONArray == null) {
            evenCounter = (oddCounter + 21) % 128;
            oddCounter = (evenCounter + 3) % 128;
            return list;
        }
        List<String> stringList = toStringList(optJSONArray);
        oddCounter = (evenCounter + 35) % 128;
        return stringList;
    }

    public static void truncateObjectValues(final JSONObject jSONObject, int i, final List<String> list) {
        try {
            JSONArray names = jSONObject.names();
            if (names == null) {
                return;
            }
            evenCounter = (oddCounter + 105) % 128;
            for (int i2 = 0; i2 < names.length(); i2++) {
                String optString = names.optString(i2);
                if (list == null || !list.contains(optString)) {
                    truncateField(jSONObject, optString, i);
                    evenCounter = (oddCounter + 9) % 128;
                }
            }
        } catch (JSONException e) {
            Logger.error(unscramble("",
                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8089).intern(),
                    unscramble("",
                    48487 - TextUtils.getTrimmedLength("")).intern(), e);
        }
    }

    private static void truncateField(JSONObject jSONObject, final String str, int i) throws JSONException {
        String truncateValue = truncateValue(jSONObject.opt(str), i);
        if (truncateValue != null) {
            if (truncateValue.equals("")) {
                int i1 = evenCounter + 73;
                oddCounter = i1 % 128;
                if (i1 % 2 == 0) {
                    int i2 = 91 / 0;
                }
                truncateValue = null;
            }
            jSONObject.put(str, truncateValue);
            oddCounter = (evenCounter + 7) % 128;
        }
    }

    private static String truncateValue(Object obj, int i) {
        int i1 = oddCounter + 87;
        int i2 = i1 % 128;
        evenCounter = i2;
        if (i1 % 2 != 0) {
            int i3 = 46 / 0;
        }
        String str = null;
        if (obj instanceof JSONObject) {
            oddCounter = (i2 + 43) % 128;
            truncateObject((JSONObject) obj, i);
        } else if (obj instanceof JSONArray) {
            int i3 = i2 + 41;
            oddCounter = i3 % 128;
            if (i3 % 2 == 0) {
                truncateArray((JSONArray) obj, i);
                throw null;
            }
            truncateArray((JSONArray) obj, i);
        } else if (obj instanceof String) {
            String str2 = (String) obj;
            str = str2;
            if (str2.length() > i) {
                StringBuilder sb = new StringBuilder();
                sb.append(str2.substring(0, i));
                sb.append(unscramble("", ImageFormat.getBitsPerPixel(0) + 31722).intern());
                str = sb.toString();
            }
        }
        return str;
    }

    private static void truncateArray(JSONArray jSONArray, int i) {
        oddCounter = (evenCounter + 13) % 128;
        for (int i2 = 0; i2 < jSONArray.length(); i2++) {
            truncateArrayItem(jSONArray, i2, i);
            evenCounter = (oddCounter + 101) % 128;
        }
    }

    private static void truncateArrayItem(JSONArray jSONArray, int i, int i2) {
        try {
            int i3 = evenCounter + 77;
            oddCounter = i3 % 128;
            if (i3 % 2 == 0) {
                truncateValue(jSONArray.opt(i), i2);
                throw null;
            }
            String truncateValue = truncateValue(jSONArray.opt(i), i2);
            if (truncateValue != null) {
                jSONArray.put(i, truncateValue);
                evenCounter = (oddCounter + 3) % 128;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static void truncateObject(JSONObject jSONObject, int i) {
        int i1 = evenCounter + 21;
        oddCounter = i1 % 128;
        int i2 = i1 % 2;
        truncateObjectValues(jSONObject, i, null);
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

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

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

    public static <T> List<T> toListMapped(JSONArray jSONArray, JsonArrayItemExtractor<T> jsonArrayItemExtractor) {
        int i1 = evenCounter + 83;
        oddCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        ArrayList arrayList = null;
        if (jSONArray != null) {
            arrayList = new ArrayList();
            for (int i = 0; i < jSONArray.length(); i++) {
                int i2 = evenCounter + 105;
                oddCounter = i2 % 128;
                T itemAt = jsonArrayItemExtractor.itemAt(jSONArray, i);
                if (i2 % 2 == 0) {
                    int i3 = 65 / 0;
                }
                if (itemAt != null) {
                    arrayList.add(itemAt);
                    evenCounter = (oddCounter + 71) % 128;
                }
            }
        }
        return arrayList;
    }

    public interface JsonArrayItemExtractor<T> {
        T itemAt(JSONArray jSONArray, int i);
    }

    public static List<String> toStringList(JSONArray jSONArray) {
        oddCounter = (evenCounter + 69) % 128;
        if (jSONArray == null) {
            int i = evenCounter + 85;
            oddCounter = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return null;
        }
        List<String> list = toList(jSONArray);
        int i = oddCounter + 119;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 15 / 0;
        }
        return list;
    }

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

    public static <T> Map<String, T> toMapMapped(JSONObject jSONObject, JsonObjectValueExtractor<T> jsonObjectValueExtractor) {
        int i = oddCounter + 39;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (jSONObject == null) {
            return null;
        }
        HashMap hashMap = new HashMap();
        Iterator<String> keys = jSONObject.keys();
        oddCounter = (evenCounter + 113) % 128;
        while (keys.hasNext()) {
            String next = keys.next();
            hashMap.put(next, jsonObjectValueExtractor.valueFor(jSONObject, next));
        }
        return hashMap;
    }

    public static JSONObject copyObject(JSONObject jSONObject) {
        evenCounter = (oddCounter + 55) % 128;
        JSONObject copyObjectStripped = copyObjectStripped(jSONObject, false);
        evenCounter = (oddCounter + 31) % 128;
        return copyObjectStripped;
    }

    public static JSONObject copyObjectStripped(JSONObject jSONObject, boolean z) {
        if (jSONObject != null) {
            try {
                JSONObject jSONObject2 = new JSONObject(jSONObject.toString());
                if (z) {
                    int i = oddCounter + 11;
                    evenCounter = i % 128;
                    jSONObject2.remove(JsonKeys.STRIPPED_KEY);
                    if (i % 2 != 0) {
                        throw null;
                    }
                    evenCounter = (oddCounter + 115) % 128;
                }
                return jSONObject2;
            } catch (JSONException unused) {
            }
        }
        return new JSONObject();
    }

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
            Logger.error(unscramble("", 8089 - View.resolveSize(0, 0)).intern(),
                    unscramble("", TextUtils.indexOf("", "") + 3229).intern(), e);
        }
        return jSONObject;
    }

    public interface JsonObjectValueExtractor<T> {
        T valueFor(JSONObject jSONObject, String str);
    }
}
