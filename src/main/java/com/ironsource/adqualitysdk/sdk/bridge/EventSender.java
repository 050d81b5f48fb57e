/*
 * Assembles event payloads on a dedicated background HandlerThread and returns them to callers
 * through EventCallback on the main thread. sendEvent and sendBatch only post an EventTask or a
 * BatchTask to the handler. Those tasks call back into buildPayload, which extends the base
 * sender's payload with timing fields, the token, the version number, a pending count and, when
 * asked, device statistics. EventTask also uses the package-private counter helpers to number each
 * event and to count pending ones. Payload keys and log text are produced at run time by two
 * private decoders, each guarded by a shared lock object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventSender extends BaseEventSender {
    /**
     * These are the four 16-bit key words of the two-char cipher in unscrambleChars. Changing any
     * of them changes every string that method decodes.
     */
    private static char cipherKey0 = '\u2025';
    private static char cipherKey1 = '\u512f';
    private static char cipherKey2 = '\ufb0b';
    private static char cipherKey3 = '\u1fc5';
    /**
     * tableOffset, lengthBias and charBase are used by decodeChars. tableOffset shifts every table
     * index, lengthBias is added to the requested length, and charBase is added to the first char.
     */
    private static int tableOffset = -1122104935;
    private static int lengthBias = 121;
    private static int charBase = 248299054;
    private static short[] shortTable;
    static int altSlot;
    static int slot = 1;
    private static byte[] byteTable = {};
    private int sdkVersion;
    /**
     * pending starts at 0 and rises by one through postIncrementPending, which EventTask calls for
     * one event name; nextPending reports it. counter starts at 1 and is read, then incremented,
     * once per event.
     */
    int pending;
    int counter;
    private String token;
    private Handler handler;

    EventSender(Context context, ServiceConfig config, int version, String token) {
        super(context, config);
        sdkVersion = version;
        pending = 0;
        counter = 1;
        this.token = token;
        // The handler is bound to this thread's looper, so posted tasks run one at a time in
        // posting order and payloads are built off the caller's thread.
        HandlerThread handlerThread = new HandlerThread(unscrambleChars("",
                Color.alpha(0) + 23).intern());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    // Decodes string data in two-char blocks with a 16-round TEA-style cipher.
    private static String unscrambleChars(String data, int length) {
        char[] chars = data != null ? data.toCharArray() : null;
        // The position is a shared static field, so the lock stops two threads decoding at once
        // from corrupting each other's output.
        synchronized (UnscrambleCharState.lock) {
            char[] buffer = new char[chars.length];
            UnscrambleCharState.position = 0;
            char[] pair = new char[2];
            // Input is consumed two chars per step, so its length must be even. The decoded buffer
            // is then cut to length; for example, 6 input chars give 6 decoded chars, and a length
            // of 5 returns the first 5.
            while (true) {
                int index = UnscrambleCharState.position;
                if (index >= chars.length) {
                    return new String(buffer, 0, length);
                }
                pair[0] = chars[index];
                index++;
                pair[1] = chars[index];
                int sum = 58224;
                // Each of the 16 rounds first subtracts from the right half a mix of the left half
                // (shifted by 4 and 5) with keys 2 and 3, then subtracts from the left half a mix
                // of the new right half with keys 0 and 1. sum starts at 58224 and falls by 40503
                // per round, and the char casts keep each half to 16 bits.
                for (int round = 0; round < 16; round++) {
                    char right = pair[1];
                    char left = pair[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + cipherKey2 ^ (left >>> 5) + cipherKey3));
                    pair[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + cipherKey0;
                    pair[0] = (char) (left - ((newRight >>> 5) + cipherKey1 ^ mixed));
                    sum -= 40503;
                }
                int position = UnscrambleCharState.position;
                buffer[position] = pair[0];
                buffer[position + 1] = pair[1];
                UnscrambleCharState.position = position + 2;
            }
        }
    }

    /**
     * Returns the counter value from before the increment. EventTask reads the value with
     * readCounter first and then calls this method to advance it.
     */
    static int postIncrementCounter(EventSender sender) {
        int next = slot + 43;
        int state = altSlot = next % 128;
        int previous = sender.counter++;
        int after = state + 15;
        slot = after % 128;
        if (after % 2 == 0) {
            int trap = 51 / 0;
        }
        return previous;
    }

    /**
     * Returns the current counter without changing it. Because counter starts at 1, the first
     * event is numbered 1.
     */
    static int readCounter(EventSender sender) {
        int state = altSlot;
        int next = state + 29;
        slot = next % 128;
        int value = sender.counter;
        int after = state + 33;
        slot = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * On the path that stores previous + 1, this returns the pending value from before the
     * increment.
     */
    static int postIncrementPending(EventSender sender) {
        int state = altSlot;
        int next = state + 43;
        slot = next % 128;
        int previous;
        int updated;
        if (next % 2 == 0) {
            previous = sender.pending;
            updated = previous / 0;
        } else {
            previous = sender.pending;
            updated = previous + 1;
        }
        sender.pending = updated;
        state += 45;
        slot = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return previous;
    }

    /**
     * Takes the ConfigData cached by TouchListenerManager and combines its session, device, app
     * and user stats into one object with JsonUtils.buildStatsJson. That object is stored under a
     * decoded key. On a JSONException the error is logged and logItem is left without the stats.
     * The method synchronizes on the same monitor as sendEvent.
     */
    private synchronized void addDeviceInfo(JSONObject logItem) {
        int next = altSlot + 119;
        slot = next % 128;
        ConfigData cached = TouchListenerManager.getInstance().getCachedInfo();
        JSONObject stats = JsonUtils.buildStatsJson(cached.getSessionStats(), cached.getDeviceStats(),
                cached.getAppStats(), cached.getUserStats());
        try {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int keyLength = -111 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int keyOffset = -248298946 - Drawable.resolveOpacity(0, 0);
            byte keyMask = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            float complexToFloat = TypedValue.complexToFloat(0);
            logItem.put(decodeChars(keyLength, keyOffset, keyMask,
                    (short) (-18 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                    Drawable.resolveOpacity(0, 0) + 1122104969).intern(), stats);
        } catch (JSONException e) {
            Logger.error(unscrambleChars("",
                    23 - Color.green(0)).intern(),
                    decodeChars(-92 - MotionEvent.axisFromString(""), TextUtils.indexOf("", "") - 248298953,
                    (byte) Color.argb(0, 0, 0, 0), (short) (-80 - Color.alpha(0)),
                    View.combineMeasuredStates(0, 0) + 1122104977).intern(), e);
            return;
        }
        int after = slot + 119;
        altSlot = after % 128;
        if (after % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * Reports pending but turns 0 into 1, so a fresh sender still reports 1; for example, 0 gives
     * 1 and 3 gives 3. Both branches of the 0 case end with 1.
     */
    private int nextPending() {
        int next = altSlot + 109;
        int state = next % 128;
        slot = state;
        int value = this.pending;
        if (value == 0) {
            state += 97;
            altSlot = state % 128;
            if (state % 2 != 0) {
                return 1;
            }
            value = 1;
        }
        return value;
    }

    // Decodes a string from the byte (or short) table, each char relative to the previous one.
    private static String decodeChars(int length, int firstChar, byte mask, short shift, int index) {
        String result;
        synchronized (StreamDecodeState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            int count = length + bias;
            int fromTable = 0;
            if (count == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    count = (byte) (bytes[tableOffset + index] + bias);
                } else {
                    count = (short) (shortTable[tableOffset + index] + bias);
                }
            }
            if (count > 0) {
                // The table is walked backwards from this position, one entry per char after the
                // first.
                StreamDecodeState.position = index + count - 2 + tableOffset + fromTable;
                StreamDecodeState.mask = mask;
                builder.append(StreamDecodeState.current = (char) (firstChar + charBase));
                StreamDecodeState.previous = StreamDecodeState.current;
                StreamDecodeState.counter = 1;
                while (StreamDecodeState.counter < count) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[StreamDecodeState.position--];
                        StreamDecodeState.current = (char) (StreamDecodeState.previous + ((byte) (value + shift) ^ StreamDecodeState.mask));
                    } else {
                        short value = shortTable[StreamDecodeState.position--];
                        StreamDecodeState.current = (char) (StreamDecodeState.previous + ((short) (value + shift) ^ StreamDecodeState.mask));
                    }
                    builder.append(StreamDecodeState.current);
                    StreamDecodeState.previous = StreamDecodeState.current;
                    StreamDecodeState.counter++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    /**
     * Returns as soon as the task is queued. The payload reaches callback later, on the main
     * thread, through BatchTaskNotifier.
     */
    public final void sendBatch(JSONArray arr, boolean takeScreenshot, EventCallback callback) {
        handler.post(new BatchTask(this, takeScreenshot, arr, callback));
        int next = slot + 39;
        altSlot = next % 128;
    }

    /**
     * Synchronized on this, sharing one monitor with addDeviceInfo and with the clock snapshot in
     * buildPayload. The payload arrives later through EventTaskNotifier.
     */
    public final synchronized void sendEvent(String eventName, JSONObject ad, JSONObject eventInfo, boolean takeScreenshot, EventCallback callback) {
        handler.post(new EventTask(this, eventName, ad, eventInfo, takeScreenshot, callback));
        int next = slot + 65;
        altSlot = next % 128;
        if (next % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public final JSONObject buildPayload(JSONObject object, boolean takeScreenshot, boolean includeDeviceInfo, boolean skipTouch) throws JSONException {
        long timestamp;
        long uptime;
        // The wall clock and uptime are captured together under the lock, before the base payload
        // is built, so both describe the same instant.
        synchronized (this) {
            timestamp = AdSender.getTimestamp();
            uptime = AdSender.getUptime();
        }
        JSONObject payload = super.buildPayload(object, takeScreenshot, includeDeviceInfo, skipTouch);
        try {
            // If the base payload carries its own time, the snapshot values are kept under two
            // extra keys, and the main timestamp and uptime are moved back to the event. For
            // example, with snapshot timestamp 10000, uptime 500 and event time 9800, uptime
            // becomes 500 - (10000 - 9800) = 300, and the main fields become 9800 and 300.
            long eventTime = payload.optLong(JsonKeys.TIMESTAMP);
            // optLong returns 0 when the key is absent, which skips the adjustment. The original
            // key is removed in either case, so the time appears only under the keys written
            // below.
            payload.remove(JsonKeys.TIMESTAMP);
            if (eventTime != 0L) {
                long adjustedUptime = uptime - (timestamp - eventTime);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                payload.put(unscrambleChars("",
                        4 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), timestamp);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                payload.put(unscrambleChars("",
                        3 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern(), uptime);
                timestamp = eventTime;
                uptime = adjustedUptime;
            }
            payload.put(unscrambleChars("", 3 - TextUtils.indexOf("", "", 0)).intern(), timestamp);
            long uptimeMillis = SystemClock.uptimeMillis();
            payload.put(decodeChars((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 120,
                    KeyEvent.normalizeMetaState(0) - 248298937,
                    (byte) (ViewConfiguration.getPressedStateDuration() >> 16), (short) (View.resolveSize(0, 0) - 110),
                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1122104935).intern(), uptime);
            // The token, the version number and the pending count are added to every payload, for
            // both batches and single events.
            int tokenKeyLength = -117 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int tokenKeyOffset = Color.argb(0, 0, 0, 0) - 248298939;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            payload.put(decodeChars(tokenKeyLength, tokenKeyOffset,
                    (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                    (short) (-49 - KeyEvent.normalizeMetaState(0)),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 1122104936).intern(), token);
            int versionKeyLength = TextUtils.lastIndexOf("", '0') - 117;
            int versionKeyOffset = -248298940 - android.os.Process.getGidForName("");
            byte versionKeyMask = (byte) TextUtils.getTrimmedLength("");
            float complexToFloat = TypedValue.complexToFloat(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            payload.put(decodeChars(versionKeyLength, versionKeyOffset, versionKeyMask,
                    (short) (-126 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1122104938).intern(), sdkVersion);
            payload.put(decodeChars(-118 - View.resolveSize(0, 0), KeyEvent.getDeadChar(0, 0) - 248298939,
                    (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                    (short) (-46 - View.MeasureSpec.getMode(0)),
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1122104941).intern(), nextPending());
            // This boolean flag is written only while ContextReferencesWrapper reports itself
            // enabled; otherwise the key is absent.
            if (ContextReferencesWrapper.getInstance().isEnabled()) {
                payload.put(decodeChars(MotionEvent.axisFromString("") - 116, -248298955 - Drawable.resolveOpacity(0, 0),
                        (byte) Color.alpha(0), (short) (62 - View.resolveSize(0, 0)), Color.green(0) + 1122104943)
                        .intern(), true);
            }
            // EventTask passes true here and BatchTask passes false, so only single events carry
            // device statistics.
            if (includeDeviceInfo) {
                addDeviceInfo(payload);
            }
        } catch (JSONException e) {
            String tag = unscrambleChars("",
                    23 - TextUtils.indexOf("", "")).intern();
            int messageLength = TextUtils.getOffsetBefore("", 0) - 97;
            int messageOffset = -248298985 - Color.blue(0);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.error(tag,
                    decodeChars(messageLength, messageOffset,
                    (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                    (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 13), 1122104946 - Color.argb(0, 0, 0, 0)).intern(),
                    e);
        }
        return payload;
    }

    /**
     * Receives the finished payload. Both notifier classes call it on the main thread.
     */
    public interface EventCallback {
        void onEventGenerated(JSONObject payload);
    }
}
