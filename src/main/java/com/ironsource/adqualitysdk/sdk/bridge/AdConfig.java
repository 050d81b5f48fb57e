/*
 * Holds one configuration entry read from a JSON object. The constructor pulls a label, an enabled
 * flag, a tag list, an ad list, a creatives map and an options map out of that object, each under
 * a key produced by decodeString, and the getters hand those fields back. Lists and maps pass
 * through orEmptyList and orEmptyMap, so a missing array or object becomes an empty collection
 * instead of null. The static stateCounter and stateIndex are shared by every instance and
 * rewritten by the getters and helpers. decodeString reads the static charTable, charShift and
 * flag fields and does its work under UnscrambleState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * An <code>AdConfig</code> is a configuration entry parsed from a JSON object.
 */
public final class AdConfig {
    /**
     * Set from the caller's configKey rather than from the JSON; when AdFactory builds the entry,
     * this is the entry's name in the parent JSON object.
     */
    private String key;
    private String label;
    /**
     * Raw types: entries are whatever the extractor passed to JsonUtils produced, so getTags,
     * getOptions, getCreatives and getAds rely on unchecked conversion to their generic return
     * types.
     */
    private List tags;
    private Map options;
    private Map creatives;
    private List ads;
    /**
     * Read with optBoolean, so a missing key yields false.
     */
    private boolean enabled;

    /**
     * Constructs an <code>AdConfig</code> using the given data.
     */
    public AdConfig(String name, String configKey, JSONObject jsonObject) {

        this.key = StringPool.intern(configKey);

        // Key names are decoded at runtime; the arguments are built from platform values.
        this.label = StringPool.intern(jsonObject.optString(decodeString(null, null, 127 - ExpandableListView.getPackedPositionType(0L),
                "").intern()));

        float length = PointF.length(0.0F, 0.0F);
        this.enabled = jsonObject.optBoolean(decodeString(null, null, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127,
                "").intern());

        // Get the tag list.
        this.tags = orEmptyList(JsonUtils.toListMapped(jsonObject.optJSONArray(decodeString(null, null, 127 - ExpandableListView.getPackedPositionType(0L),
                "").intern()), new TagExtractor()));

        // Get the ad list.
        this.ads = orEmptyList(JsonUtils.toListMapped(jsonObject.optJSONArray(decodeString(null, null, 127 - (ViewConfiguration.getEdgeSlop() >> 16),
                "").intern()), new AdDataExtractor()));

        // Get the ad creatives.
        long uptimeMillis = SystemClock.uptimeMillis();
        // Creatives and options are JSON objects converted entry by entry, with FlagExtractor for
        // creatives and a FieldExtractor built with the caller's name for options; orEmptyMap
        // turns a missing object into an empty HashMap.
        this.creatives = orEmptyMap(JsonUtils.toMapMapped(jsonObject.optJSONObject(decodeString(null, null, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126,
                "").intern()), new FlagExtractor()));

        // Get the configuration options.
        this.options = orEmptyMap(JsonUtils.toMapMapped(jsonObject.optJSONObject(decodeString(null, null, 127 - Color.green(0),
                "").intern()), new FieldExtractor(name)));
    }

    /**
     * Retrieves the ad configuration key.
     */
    public final String getKey() {
        // Returns the field set in the constructor; the arithmetic around it only writes the
        // shared stateCounter and does not change key.
        int index = AdConfig.stateIndex;
        int step = index + 95;
        stateCounter = step % 128;
        int parity = step % 2;
        String key = this.key;
        int after = index + 67;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return key;
    }

    /**
     * Retrieves the ad configuration label.
     */
    public final String getLabel() {
        // Reads stateCounter and writes derived values into stateIndex; the label returned is the
        // one fixed in the constructor.
        int counter = AdConfig.stateCounter;
        int step = counter + 83;
        stateIndex = step % 128;
        String label;
        if (step % 2 == 0) {
            label = this.label;
            int fault = 27 / 0;
        } else {
            label = this.label;
        }
        counter += 105;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            int fault = 50 / 0;
        }
        return label;
    }

    /**
     * Retrieves the list of tags.
     */
    public final List<String> getTags() {
        int counter = AdConfig.stateCounter;
        int step = counter + 77;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        // Not null for a constructed instance, because the constructor routes the tag list through
        // orEmptyList.
        List tags = this.tags;
        counter += 63;
        stateIndex = counter % 128;
        int parity = counter % 2;
        return tags;
    }

    /**
     * Retrieves the configuration options.
     */
    public final Map<String, FieldInfo> getOptions() {
        int index = AdConfig.stateIndex;
        int step = index + 25;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        // Not null for a constructed instance: orEmptyMap replaced a missing options object with
        // an empty HashMap.
        Map options = this.options;
        index += 75;
        stateCounter = index % 128;
        int parity = index % 2;
        return options;
    }

    /**
     * Retrieves the ad creatives.
     */
    public final Map<String, FlagConfig> getCreatives() {
        int step = stateCounter + 23;
        stateIndex = step % 128;
        Map creatives;
        if (step % 2 == 0) {
            creatives = this.creatives;
            int fault = 60 / 0;
        } else {
            creatives = this.creatives;
        }
        return creatives;
    }

    /**
     * Retrieves the ads.
     */
    public final List<AdData> getAds() {
        int step = stateIndex + 55;
        int next = stateCounter = step % 128;
        int parity = step % 2;
        // Not null for a constructed instance; an absent ads array became an empty ArrayList in
        // the constructor.
        List ads = this.ads;
        int after = next + 87;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return ads;
    }

    /**
     * Returns whether the ad configuration is enabled.
     */
    public final boolean isEnabled() {
        int step = stateCounter + 5;
        int next = step % 128;
        stateIndex = next;
        if (step % 2 == 0) {
            throw null;
        }
        // Holds the optBoolean result, which is false when the key was absent.
        boolean enabled = this.enabled;
        next += 35;
        stateCounter = next % 128;
        int parity = next % 2;
        return enabled;
    }

    /**
     * Returns map unchanged when it is non-null, otherwise a new empty HashMap; each call creates
     * its own empty map, so two configs never share one.
     */
    private static Map orEmptyMap(final Map map) {
        int step = stateCounter + 5;
        int next = step % 128;
        stateIndex = next;
        int parity = step % 2;
        if (map != null) {
            next += 115;
            stateCounter = next % 128;
            int afterParity = next % 2;
            return map;
        }
        return new HashMap<>();
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decodeString(final int[] codes, final String chars, final int offset, final String indices) {
        // Builds one output char per input element, walking the input from its last element to its
        // first. The element plus offset (bytes) or minus offset (chars, codes) indexes charTable,
        // and charShift is subtracted from the looked-up entry. For example, with offset 10 and an
        // index byte 3, the char comes from charTable[13] minus charShift.
        try {
            byte[] indexBytes = (byte[]) (indices != null ? indices.getBytes("") : indices);
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // The loop position and length live in the shared UnscrambleState fields, so the lock
            // keeps concurrent decodes from overwriting each other's index and length.
            synchronized (UnscrambleState.lock) {
                char[] table = AdConfig.charTable;
                int base = AdConfig.charShift;
                // Branches are tried in order: index bytes, then the char array, then the int
                // codes; only the first branch whose flag is set runs.
                if (useBytes) {
                    char[] decoded = new char[UnscrambleState.length = indexBytes.length];
                    UnscrambleState.index = 0;
                    while (UnscrambleState.index < UnscrambleState.length) {
                        int position = UnscrambleState.index;
                        decoded[position] = (char) (table[indexBytes[UnscrambleState.length - 1 - position] + offset] - base);
                        UnscrambleState.index = position + 1;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[UnscrambleState.length = charCodes.length];
                    UnscrambleState.index = 0;
                    while (UnscrambleState.index < UnscrambleState.length) {
                        int position = UnscrambleState.index;
                        decoded[position] = (char) (table[charCodes[UnscrambleState.length - 1 - position] - offset] - base);
                        UnscrambleState.index = position + 1;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[UnscrambleState.length = codes.length];
                UnscrambleState.index = 0;
                while (UnscrambleState.index < UnscrambleState.length) {
                    int position = UnscrambleState.index;
                    decoded[position] = (char) (table[codes[UnscrambleState.length - 1 - position] - offset] - base);
                    UnscrambleState.index = position + 1;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // Any Throwable, for example an ArrayIndexOutOfBoundsException from a lookup outside
            // charTable, is rethrown unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Works like orEmptyMap for lists: a non-null list is returned as is and null becomes a new
     * empty ArrayList; both paths also write stateCounter from stateIndex.
     */
    private static List orEmptyList(final List list) {
        if (list != null) {
            int step = stateIndex + 115;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return list;
        }
        ArrayList emptyList = new ArrayList<>();
        int step = stateIndex + 33;
        stateCounter = step % 128;
        int parity = step % 2;
        return emptyList;
    }

    /**
     * The cast to the type parameter T is erased at runtime, so checked exceptions escape without
     * a throws clause; the RuntimeException return type lets callers write throw sneakyThrow(t),
     * which ends the method.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown)
    throws T {
        throw (T) thrown;
    }

    /**
     * Lookup table indexed by decodeString; charShift is subtracted from each entry read from it.
     */
    private static char[] charTable = {};
    /**
     * Class-wide counters shared by all instances, written by the accessors and helpers through %
     * 128.
     */
    private static int stateCounter;
    private static int charShift = 256;
    private static int stateIndex = 1;
    /**
     * Flags that choose which input decodeString reads; useBytes is checked first.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
}
