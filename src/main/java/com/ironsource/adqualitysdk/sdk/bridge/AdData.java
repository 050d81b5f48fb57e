/*
 * Holds one ad parsed from a JSON object. The constructor reads a name, a numeric ad type, an
 * extras object, a list of URL strings, a title and a description, each under a key that
 * decodeString builds from platform-derived arguments, and the getters return those fields.
 * decodeString builds each key from the static byteTable or charTable together with the seedA,
 * seedB and seedC constants. Its working values sit in ByteDecodeState's static fields, so it runs
 * under that class's lock. The static stateCounter and stateIndex are shared across all instances
 * and rewritten as the getters run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * An ad data object parsed from a JSON object.
 */
public final class AdData {
    private String name;
    /**
     * Starts as UNKNOWN and is replaced only when the JSON holds a non-empty type string.
     */
    private ISAdQualityAdType adType = ISAdQualityAdType.UNKNOWN;
    private List urls;
    private String title;
    private String description;
    /**
     * Read with optJSONObject, so it is null when the key is absent or its value is not an object.
     */
    private JSONObject extras;

    /**
     * Each field is read once here and not reassigned elsewhere in this class; the string fields
     * go through StringPool.intern.
     */
    public AdData(JSONObject jsonObject) {
        // Key names are decoded at runtime; the arguments are built from platform values.

        name = StringPool.intern(jsonObject.optString(decodeString(-62 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 200731122,
                (byte) (TextUtils.indexOf("", "") + 106), (short) TextUtils.indexOf("", ""),
                767063802 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()));

        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int typeLengthOffset = -61 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        int typeFirstChar = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 200731103;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        float maxVolume = AudioTrack.getMaxVolume();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String adTypeString = StringPool.intern(jsonObject.optString(decodeString(typeLengthOffset, typeFirstChar,
                (byte) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 79),
                (short) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                767063807 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern()));
        // isEmpty is true for both null and the empty string that optString returns for a missing
        // key, and in that case adType stays UNKNOWN. A non-empty value must be a base-10 integer:
        // "3" goes to ISAdQualityAdType.fromInt(3), while "3a" makes Integer.parseInt throw
        // NumberFormatException, which escapes the constructor.
        if (!TextUtils.isEmpty(adTypeString)) {
            adType = ISAdQualityAdType.fromInt(Integer.parseInt(adTypeString));
        }

        extras = jsonObject.optJSONObject(decodeString(-62 - ExpandableListView.getPackedPositionType(0L),
                200731118 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (byte) (TextUtils.getOffsetBefore("", 0) + 13), (short) (ViewConfiguration.getTouchSlop() >> 8),
                View.MeasureSpec.getMode(0) + 767063812).intern());

        float urlsMaxVolume = AudioTrack.getMaxVolume();
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // urls is whatever JsonUtils.optStringList returns for the decoded key, with a new
        // ArrayList passed as the last argument.
        urls = JsonUtils.optStringList(jsonObject,
                decodeString((urlsMaxVolume > 0.0F ? 1 : urlsMaxVolume == 0.0F ? 0 : -1) - 63,
                200731102 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) - 82),
                (short) (ViewConfiguration.getPressedStateDuration() >> 16),
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 767063818).intern(), new ArrayList());

        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        title = StringPool.intern(jsonObject.optString(decodeString(-61 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                200731123 - (byte) KeyEvent.getModifierMetaStateMask(),
                (byte) ((ViewConfiguration.getTouchSlop() >> 8) - 65),
                (short) ExpandableListView.getPackedPositionType(0L), MotionEvent.axisFromString("") + 767063829)
                .intern()));

        float complexToFloat = TypedValue.complexToFloat(0);
        description = StringPool.intern(jsonObject.optString(decodeString((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 62,
                200731124 - ImageFormat.getBitsPerPixel(0), (byte) (TextUtils.lastIndexOf("", '0', 0) - 65),
                (short) KeyEvent.normalizeMetaState(0),
                767063838 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()));
    }


    /**
     * Retrieves the extras JSON object.
     */
    public final JSONObject getExtras() {
        // May return null, because optJSONObject left extras null when the key was missing or not
        // an object.
        int step = stateCounter + 93;
        int next = stateIndex = step % 128;
        int parity = step % 2;
        JSONObject extras = this.extras;
        int after = next + 35;
        stateCounter = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return extras;
    }

    /**
     * Retrieves the ad type.
     */
    public final ISAdQualityAdType getAdType() {
        // Returns the type decided in the constructor, which is UNKNOWN when the JSON gave none.
        int counter = AdData.stateCounter;
        int step = counter + 57;
        stateIndex = step % 128;
        int parity = step % 2;
        ISAdQualityAdType adType = this.adType;
        int after = counter + 11;
        stateIndex = after % 128;
        int afterParity = after % 2;
        return adType;
    }

    /**
     * Retrieves the ad title.
     */
    public final String getTitle() {
        int step = stateCounter + 67;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return title;
    }

    /**
     * Retrieves the ad description.
     */
    public final String getDescription() {
        int step = stateCounter + 97;
        int next = stateIndex = step % 128;
        int parity = step % 2;
        String description = this.description;
        int after = next + 65;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return description;
    }

    /**
     * The ad name.
     */
    public final String getName() {
        int index = AdData.stateIndex;
        int step = index + 73;
        stateCounter = step % 128;
        int parity = step % 2;
        String name = this.name;
        int after = index + 35;
        stateCounter = after % 128;
        int afterParity = after % 2;
        return name;
    }

    /**
     * A list of URLs.
     */
    public final List<String> getUrls() {
        int step = stateCounter + 47;
        int next = step % 128;
        stateIndex = next;
        List urls;
        if (step % 2 == 0) {
            urls = this.urls;
            int fault = 11 / 0;
        } else {
            urls = this.urls;
        }
        next += 9;
        stateCounter = next % 128;
        int parity = next % 2;
        return urls;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decodeString(int lengthOffset, int firstChar, byte key, short shift, int tableOffset) {
        // Produces a string one char at a time. The first char is firstChar + seedC, and each
        // later char adds ((table value + shift) XOR key) to the previous char, so every output
        // char depends on all the chars before it.
        String result;
        synchronized (ByteDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int base = AdData.seedB;
            // The length is lengthOffset + seedB, and the sentinel -1 means the length is stored
            // in the table itself. For example, lengthOffset -62 with seedB 61 gives -1, so the
            // length is read from slot seedA + tableOffset and lengthFromTable becomes 1.
            int length = lengthOffset + base;
            int lengthFromTable = 0;
            if (length == -1) {
                lengthFromTable = 1;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = AdData.byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[AdData.seedA + tableOffset] + base);
                } else {
                    length = (short) (AdData.charTable[AdData.seedA + tableOffset] + base);
                }
            }
            // A length of zero or below skips all appending, so the result is an empty string.
            if (length > 0) {
                // Reading starts at the last slot of the encoded run and moves down. With length 4
                // and seedA + tableOffset = 10, position starts at 10 + 4 - 2 = 12, and the loop
                // reads slots 12, 11 and 10 for the three chars after the first. When the length
                // came from slot 10, the extra 1 makes this 13, 12 and 11, skipping the length
                // slot.
                ByteDecodeState.position = tableOffset + length - 2 + AdData.seedA + lengthFromTable;
                ByteDecodeState.key = key;
                builder.append(ByteDecodeState.current = (char) (firstChar + AdData.seedC));
                ByteDecodeState.previous = ByteDecodeState.current;
                ByteDecodeState.counter = 1;
                while (ByteDecodeState.counter < length) {
                    byte[] bytes = AdData.byteTable;
                    // byteTable takes precedence on every iteration; charTable is read only when
                    // byteTable is null.
                    if (bytes != null) {
                        byte value = bytes[ByteDecodeState.position--];
                        // The sum is cast to byte before the XOR, wrapping into -128..127; the
                        // short branch wraps into the short range instead.
                        ByteDecodeState.current = (char) (ByteDecodeState.previous + ((byte) (value + shift) ^ ByteDecodeState.key));
                    } else {
                        short value = AdData.charTable[ByteDecodeState.position--];
                        ByteDecodeState.current = (char) (ByteDecodeState.previous + ((short) (value + shift) ^ ByteDecodeState.key));
                    }
                    builder.append(ByteDecodeState.current);
                    ByteDecodeState.previous = ByteDecodeState.current;
                    ByteDecodeState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * seedA, seedB and seedC are fixed offsets added to tableOffset, lengthOffset and firstChar
     * respectively; seedB is also added to a length read from the table.
     */
    private static int seedC = -200731006;
    /**
     * Class-wide counters shared by all instances and written by the getters through % 128.
     */
    private static int stateCounter;
    private static byte[] byteTable = {};
    private static int seedA = -767063802;
    private static int seedB = 61;
    private static short[] charTable;
    private static int stateIndex = 1;
}
