/*
 * Provides regex helpers over strings: finding the first match or every match of one pattern or of
 * several, optionally wrapping a pattern with fixed leading and trailing text, plus a length
 * check, suffix removal, a version comparison and a test against one fixed pattern. findMatches is
 * the shared engine, and findFirstMatch, findAllMatches and their Any variants call it once per
 * pattern. The literal strings these need come from unscramble, which builds them from charTable
 * while holding ArrayDecoder.LOCK because its loop index is a static field. Every method updates
 * the static counters, which never change a result.
 */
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
    /**
     * Source characters that unscramble slices by the offset and length in its int array.
     */
    private static char[] charTable = {};

    // Decodes a string from charTable: {offset, length, shift, rotation} select and transform the characters.
    private static String unscramble(boolean z, int[] iArr, String str) {
        try {
            // The stages below run in a fixed order: slice, optional flag-bit expansion, rotation,
            // optional reversal, then shift. Reordering them changes the output.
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
                            // Each char is doubled, has the flag bit added and the previous output
                            // char subtracted, so every output depends on all earlier ones. For
                            // example, source 3 with flag 1 after 0 gives 7, then source 5 with
                            // flag 0 gives 10 - 7 = 3.
                            cArr2[i5] = (char) (((cArr[i5] << 1) + 1) - c2);
                        } else {
                            cArr2[i5] = (char) ((cArr[i5] << 1) - c2);
                        }
                        c2 = cArr2[i5];
                        ArrayDecoder.index = i5 + 1;
                    }
                    cArr = cArr2;
                }
                // Rotates left by i4. With a length of 5 and i4 = 2, "abcde" becomes "cdeab".
                if (i4 > 0) {
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, 0, cArr3, 0, i2);
                    System.arraycopy(cArr3, 0, cArr, i2 - i4, i4);
                    System.arraycopy(cArr3, i4, cArr, 0, i2 - i4);
                }
                // Reverses the whole array when z is set.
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
                // Subtracts the shift from every char, wrapping within 16 bits.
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

    /**
     * Rethrows a checked Throwable unchecked. The return type lets callers write "throw
     * rethrow(th)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Adds the prefix only when it is missing and the suffix only when it is missing, so an
     * already wrapped pattern is not doubled. A null or empty pattern is returned unchanged. The
     * prefix and suffix come from calls with different reversal flags.
     */
    private static String ensureDelimited(String pattern) {
        evenCounter = (oddCounter + 33) % 128;
        if (!TextUtils.isEmpty(pattern)) {
            if (!pattern.startsWith(unscramble(false, new int[]{}, "").intern())) {
                pattern = new StringBuilder().append(unscramble(false, new int[]{}, "").intern()).append(pattern).toString();
                oddCounter = (evenCounter + 67) % 128;
            }
            if (!pattern.endsWith(unscramble(true, new int[]{}, "").intern())) {
                pattern = new StringBuilder().append(pattern).append(unscramble(true, new int[]{}, "").intern()).toString();
            }
        }
        return pattern;
    }

    /**
     * Without capturing groups, each whole match is added. With groups, groups 1 through n of
     * every match are added, and an optional group that did not take part adds null. For "(a)(b)"
     * on "abab", the result is [a, b, a, b]. firstOnly returns right after the first added value.
     * An invalid regex throws PatternSyntaxException.
     */
    private static List findMatches(String text, String regex, boolean firstOnly) {
        ArrayList arrayList = new ArrayList();
        Matcher matcher = Pattern.compile(regex).matcher(text);
        while (matcher.find()) {
            evenCounter = (oddCounter + 45) % 128;
            if (matcher.groupCount() == 0) {
                oddCounter = (evenCounter + 23) % 128;
                arrayList.add(matcher.group());
                if (firstOnly) {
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
                    if (firstOnly) {
                        return arrayList;
                    }
                    i++;
                    evenCounter = (oddCounter + 27) % 128;
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns true only for 1 <= length <= maxLength, and a null text fails the isEmpty check.
     * With maxLength 3, "abc" is true and "abcd" is false. A maxLength of 0 or less always gives
     * false.
     */
    public static boolean isNonEmptyWithin(String text, int maxLength) {
        evenCounter = (oddCounter + 123) % 128;
        if (!TextUtils.isEmpty(text)) {
            evenCounter = (oddCounter + 123) % 128;
            if (text.length() > 0) {
                evenCounter = (oddCounter + 123) % 128;
                if (text.length() <= maxLength) {
                    int i1 = oddCounter + 83;
                    evenCounter = i1 % 128;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first value from findMatches, or null if nothing matched. The first value can
     * itself be null when group 1 did not take part, so null does not prove there was no match.
     */
    public static String findFirstMatch(String text, String regex, boolean delimit) {
        int i = oddCounter + 19;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (delimit) {
            evenCounter = (oddCounter + 9) % 128;
            regex = ensureDelimited(regex);
        }
        List matches = findMatches(text, regex, true);
        if (!(matches.size() > 0)) {
            return null;
        }
        evenCounter = (oddCounter + 5) % 128;
        return (String) matches.get(0);
    }

    /**
     * Uses the regex as given, with no delimiting.
     */
    public static List<String> findAllMatches(String text, String regex) {
        evenCounter = (oddCounter + 5) % 128;
        List<String> matches = findMatches(text, regex, false);
        evenCounter = (oddCounter + 41) % 128;
        return matches;
    }

    /**
     * Tries the patterns in array order and returns the first non-null result. A pattern whose
     * first group is null falls through to the next one. A null patterns array throws.
     */
    public static String findFirstMatchAny(String text, JSONArray patterns, boolean delimit) {
        evenCounter = (oddCounter + 17) % 128;
        for (int i = 0; i < patterns.length(); i++) {
            int i2 = evenCounter + 77;
            oddCounter = i2 % 128;
            if (i2 % 2 == 0) {
                findFirstMatch(text, patterns.optString(i), delimit);
                throw null;
            }
            String match = findFirstMatch(text, patterns.optString(i), delimit);
            if (match != null) {
                evenCounter = (oddCounter + 33) % 128;
                return match;
            }
        }
        oddCounter = (evenCounter + 117) % 128;
        return null;
    }

    /**
     * Joins the results for every pattern in array order, keeping duplicates, and never delimits
     * the patterns.
     */
    public static List<String> findAllMatchesAny(String text, JSONArray patterns) {
        ArrayList arrayList = new ArrayList();
        oddCounter = (evenCounter + 63) % 128;
        for (int i = 0; i < patterns.length(); i++) {
            arrayList.addAll(findMatches(text, patterns.optString(i), false));
            oddCounter = (evenCounter + 67) % 128;
        }
        return arrayList;
    }

    /**
     * Drops suffix.length() chars without checking that text ends with suffix, so ("abc.txt",
     * "xyz") gives "abc.". A suffix longer than text makes substring throw.
     */
    public static String removeSuffix(String text, String suffix) {
        oddCounter = (evenCounter + 85) % 128;
        String substring = text.substring(0, text.length() - suffix.length());
        int i = evenCounter + 27;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return substring;
    }

    public static int compareVersions(String version, String otherVersion) {
        evenCounter = (oddCounter + 103) % 128;
        int i = 0;
        // Removes every match of the first decoded regex, then splits on the second. Both versions
        // go through the same steps so their parts line up.
        String[] parts = version.replaceAll(unscramble(true, new int[]{}, "").intern(), "").split(unscramble(false, new int[]{}, "").intern());
        String[] otherParts = otherVersion.replaceAll(unscramble(true, new int[]{}, "").intern(), "").split(unscramble(false, new int[]{}, "").intern());
        // Skips leading parts that are equal as text.
        while (i < parts.length && i < otherParts.length) {
            if (!parts[i].equals(otherParts[i])) {
                break;
            }
            i++;
        }
        if (i < parts.length && i < otherParts.length) {
            oddCounter = (evenCounter + 81) % 128;
            // The first differing part decides, compared numerically, so parts [1, 2] against [1,
            // 10] give -1. Parts such as "01" and "1" differ as text but are equal as numbers, so
            // they return 0 even if later parts differ. A non-numeric part throws
            // NumberFormatException.
            return Integer.signum(Integer.valueOf(parts[i]).compareTo(Integer.valueOf(otherParts[i])));
        }
        // One list is a prefix of the other, so the longer one is greater: [1, 2] against [1, 2,
        // 0] gives -1.
        int signum = Integer.signum(parts.length - otherParts.length);
        int i2 = evenCounter + 37;
        oddCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return signum;
    }

    /**
     * Null or empty text gives false. Otherwise String.matches needs the whole text to match the
     * decoded regex, not just part of it.
     */
    public static boolean matchesPattern(String text) {
        int i = evenCounter + 81;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            TextUtils.isEmpty(text);
            throw null;
        }
        if (!TextUtils.isEmpty(text)) {
            boolean matches = text.matches(unscramble(true, new int[]{}, "").intern());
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
