package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public final class StringUtils {
    // Opaque-predicate counters: evenCounter stays even and oddCounter odd,
    // so the branches guarded by their parity are never taken.
    private static int evenCounter = 0;
    private static int oddCounter = 1;
    private static char[] charTable = {};

    // Decodes a string from charTable: {offset, length, shift, rotation} select and transform the characters.
    private static String unscramble(boolean z, int[] iArr, String str) {
        try {
            byte[] bytes = str != null ? str.getBytes("") : null;
            String result;
            synchronized (ArrayDecoder.LOCK) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] table = charTable;
                char[] cArr = new char[i2];
                System.arraycopy(table, i, cArr, 0, i2);
                if (bytes != null) {
                    char[] cArr2 = new char[i2];
                    ArrayDecoder.index = 0;
                    char c2 = 0;
                    while (ArrayDecoder.index < i2) {
                        int i5 = ArrayDecoder.index;
                        if (bytes[i5] == 1) {
                            cArr2[i5] = (char) (((cArr[i5] << 1) + 1) - c2);
                        } else {
                            cArr2[i5] = (char) ((cArr[i5] << 1) - c2);
                        }
                        c2 = cArr2[i5];
                        ArrayDecoder.index = i5 + 1;
                    }
                    cArr = cArr2;
                }
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
                }
                if (z) {
                    char[] cArr4 = new char[i2];
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < i2) {
                        int i5 = ArrayDecoder.index;
                        cArr4[i5] = cArr[(i2 - i5) - 1];
                        ArrayDecoder.index = i5 + 1;
                    }
                    cArr = cArr4;
                }
                if (i3 > 0) {
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < i2) {
                        int i5 = ArrayDecoder.index;
                        cArr[i5] -= iArr[2];
                        ArrayDecoder.index = i5 + 1;
                    }
                }
                result = new String(cArr);
            }
            return result;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    private static String ensureDelimited(String str) {
        evenCounter = (oddCounter + 33) % 128;
        if (!TextUtils.isEmpty(str)) {
            if (!str.startsWith(unscramble(false, new int[]{}, "").intern())) {
                str = new StringBuilder().append(unscramble(false, new int[]{}, "").intern()).append(str).toString();
                oddCounter = (evenCounter + 67) % 128;
            }
            if (!str.endsWith(unscramble(true, new int[]{}, "").intern())) {
                str = new StringBuilder().append(str).append(unscramble(true, new int[]{}, "").intern()).toString();
            }
        }
        return str;
    }

    private static List findMatches(String str, String str2, boolean z) {
        ArrayList arrayList = new ArrayList();
        Matcher matcher = Pattern.compile(str2).matcher(str);
        while (matcher.find()) {
            evenCounter = (oddCounter + 45) % 128;
            if (matcher.groupCount() == 0) {
                oddCounter = (evenCounter + 23) % 128;
                arrayList.add(matcher.group());
                if (z) {
                    int i = evenCounter + 27;
                    oddCounter = i % 128;
                    if (i % 2 == 0) {
                        throw null;
                    }
                    return arrayList;
                }
            } else {
                int i = 1;
                while (i <= matcher.groupCount()) {
                    arrayList.add(matcher.group(i));
                    if (z) {
                        return arrayList;
                    }
                    i++;
                    evenCounter = (oddCounter + 27) % 128;
                }
            }
        }
        return arrayList;
    }

    public static boolean isNonEmptyWithin(String str, int i) {
        evenCounter = (oddCounter + 123) % 128;
        if (!TextUtils.isEmpty(str)) {
            evenCounter = (oddCounter + 123) % 128;
            if (str.length() > 0) {
                evenCounter = (oddCounter + 123) % 128;
                if (str.length() <= i) {
                    int i1 = oddCounter + 83;
                    evenCounter = i1 % 128;
                    return true;
                }
            }
        }
        return false;
    }

    public static String findFirstMatch(String str, String str2, boolean z) {
        int i = oddCounter + 19;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (z) {
            evenCounter = (oddCounter + 9) % 128;
            str2 = ensureDelimited(str2);
        }
        List findMatches = findMatches(str, str2, true);
        if (!(findMatches.size() > 0)) {
            return null;
        }
        evenCounter = (oddCounter + 5) % 128;
        return (String) findMatches.get(0);
    }

    public static List<String> findAllMatches(String str, String str2) {
        evenCounter = (oddCounter + 5) % 128;
        List<String> findMatches = findMatches(str, str2, false);
        evenCounter = (oddCounter + 41) % 128;
        return findMatches;
    }

    public static String findFirstMatchAny(String str, JSONArray jSONArray, boolean z) {
        evenCounter = (oddCounter + 17) % 128;
        for (int i = 0; i < jSONArray.length(); i++) {
            int i2 = evenCounter + 77;
            oddCounter = i2 % 128;
            if (i2 % 2 == 0) {
                findFirstMatch(str, jSONArray.optString(i), z);
                throw null;
            }
            String findFirstMatch = findFirstMatch(str, jSONArray.optString(i), z);
            if (findFirstMatch != null) {
                evenCounter = (oddCounter + 33) % 128;
                return findFirstMatch;
            }
        }
        oddCounter = (evenCounter + 117) % 128;
        return null;
    }

    public static List<String> findAllMatchesAny(String str, JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        oddCounter = (evenCounter + 63) % 128;
        for (int i = 0; i < jSONArray.length(); i++) {
            arrayList.addAll(findMatches(str, jSONArray.optString(i), false));
            oddCounter = (evenCounter + 67) % 128;
        }
        return arrayList;
    }

    public static String removeSuffix(String str, String str2) {
        oddCounter = (evenCounter + 85) % 128;
        String substring = str.substring(0, str.length() - str2.length());
        int i = evenCounter + 27;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return substring;
    }

    public static int compareVersions(String str, String str2) {
        evenCounter = (oddCounter + 103) % 128;
        int i = 0;
        String[] split = str.replaceAll(unscramble(true, new int[]{}, "").intern(), "").split(unscramble(false, new int[]{}, "").intern());
        String[] split2 = str2.replaceAll(unscramble(true, new int[]{}, "").intern(), "").split(unscramble(false, new int[]{}, "").intern());
        while (i < split.length && i < split2.length) {
            if (!split[i].equals(split2[i])) {
                break;
            }
            i++;
        }
        if (i < split.length && i < split2.length) {
            oddCounter = (evenCounter + 81) % 128;
            return Integer.signum(Integer.valueOf(split[i]).compareTo(Integer.valueOf(split2[i])));
        }
        int signum = Integer.signum(split.length - split2.length);
        int i2 = evenCounter + 37;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return signum;
    }

    public static boolean matchesPattern(String str) {
        int i = evenCounter + 81;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            TextUtils.isEmpty(str);
            throw null;
        }
        if (!TextUtils.isEmpty(str)) {
            boolean matches = str.matches(unscramble(true, new int[]{}, "").intern());
            evenCounter = (oddCounter + 103) % 128;
            return matches;
        }
        int i1 = evenCounter + 105;
        oddCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return false;
    }
}
