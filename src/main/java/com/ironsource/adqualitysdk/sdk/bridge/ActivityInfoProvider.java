/*
 * Receives activity lifecycle callbacks and, for created and paused activities, queues an
 * ActivityCreatedTask or an ActivityEventTask with TaskExecutor.runOffMainThread. Both tasks reach
 * the EventManager through the owner field. activityJson turns an Activity into a JSONObject
 * holding its class name. Keys and log text come from decodeString, which XORs characters while
 * holding XorDecoder's shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONException;
import org.json.JSONObject;

final class ActivityInfoProvider implements ActivityListener {
    /**
     * Key passed to XorDecoder.xorDecode, and multiplied by position in decodeString's second XOR
     * pass.
     */
    private static long cipherKey = -8452438300630053082L;
    static int counter;
    static int cursor = 1;
    /**
     * EventManager that the queued tasks report to.
     */
    final EventManager owner;

    ActivityInfoProvider(EventManager owner) {
        
        super();
        this.owner = owner;
    }

    /**
     * Puts the activity's fully qualified class name under one decoded key; if put throws
     * JSONException, it logs a warning and returns the object as it is, possibly empty.
     */
    static JSONObject activityToJson(Activity activity) {
        JSONObject obj = new JSONObject();
        try {
            obj.put(decodeString("", ExpandableListView.getPackedPositionGroup(0L)).intern(),
                    activity.getClass().getName());
        }
        catch (JSONException e) {
            Logger.logWarning(decodeString("", KeyEvent.normalizeMetaState(0)).intern(),
                    decodeString("", ViewConfiguration.getWindowTouchSlop() >> 8).intern());
            return obj;
        }
        int temp = cursor + 37;
        counter = temp % 128;
        int parity = temp % 2;
        return obj;
    }

    /**
     * XorDecoder.xorDecode does a first pass; then each char from position 4 on is XORed with the
     * header char at index%4 and with (index-4)*cipherKey, truncated to a char. Example: position
     * 6 uses header char 2 and 2*cipherKey.
     */
    private static String decodeString(String encrypted, int seed) {
        char[] charArray = encrypted != null ? encrypted.toCharArray() : null;
        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.xorDecode(cipherKey, charArray, seed);
            XorDecoder.index = 4;
            while (XorDecoder.index < decoded.length) {
                // XOR each character with the header block and the position-scaled key
                XorDecoder.temp = XorDecoder.index - 4;
                decoded[XorDecoder.index] = (char) (decoded[XorDecoder.index]
                        ^ (decoded[XorDecoder.index % 4] ^ (XorDecoder.temp * cipherKey)));
                XorDecoder.index++;
            }
            // The first four characters are the header and are skipped
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Entry point used by ActivityEventTask; the JSON itself comes from activityToJson.
     */
    static JSONObject activityJson(Activity activity) {
        int temp = cursor + 87;
        counter = temp % 128;
        int parity = temp % 2;
        JSONObject obj = activityToJson(activity);
        int after = counter + 67;
        cursor = after % 128;
        int afterParity = after % 2;
        return obj;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        // The work is queued on the executor instead of being done inside the lifecycle callback.
        TaskExecutor.runOffMainThread(new ActivityCreatedTask(this, activity));
        int temp = counter + 13;
        cursor = temp % 128;
        if (temp % 2 == 0) {
            int crash = 87 / 0;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        TaskExecutor.runOffMainThread(new ActivityEventTask(this, activity));
        int temp = cursor + 81;
        counter = temp % 128;
        if (temp % 2 != 0) {
            int crash = 83 / 0;
        }
    }
}
