/*
 * Builds a single event payload on the sender's handler thread and hands it to the caller on the
 * main thread. execute raises the sender's pending count for one particular event name and numbers
 * the event from the sender's counter. It then takes a copy of the caller's object and adds the
 * event name, the event number and a source taken from the extra info, or a fallback source.
 * EventSender.buildPayload then adds timing, identity and device fields, and an EventTaskNotifier
 * delivers the result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

final class EventTask extends BaseTask {
    private static int altSlot;
    private static int slot = 1;
    /**
     * Round keys for unscrambleInts, which reads indices 0 to 17, so the array must hold at least
     * 18 entries. It is cloned on each call because reverseKeys reorders the working array in
     * place.
     */
    private static int[] cipherKeys = {};
    final EventSender.EventCallback callback;
    private String eventName;
    private JSONObject extra;
    private boolean takeScreenshot;
    private JSONObject payload;
    private EventSender sender;

    EventTask(EventSender sender, String eventName, JSONObject payload, JSONObject extra, boolean takeScreenshot, EventSender.EventCallback callback) {
        super();
        this.sender = sender;
        this.eventName = eventName;
        this.payload = payload;
        this.extra = extra;
        this.takeScreenshot = takeScreenshot;
        this.callback = callback;
    }

    // Decodes string data stored as int pairs with a 16-round Feistel block cipher.
    private static String unscrambleInts(int[] data, int length) {
        // The lock serializes use of the shared BlockCipherState fields across threads.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            char[] output = new char[data.length << 1];
            int[] keys = (int[]) cipherKeys.clone();
            BlockCipherState.position = 0;
            // Each step takes two ints as one 64-bit block of four chars, so the output holds two
            // chars per input int before being cut to length. For example, the two-int fallback
            // below fills 4 chars and returns all 4.
            while (true) {
                int index = BlockCipherState.position;
                if (index >= data.length) {
                    return new String(output, 0, length);
                }
                int word = data[index];
                char high = block[0] = (char) (word >> 16);
                char low = block[1] = (char) word;
                char nextHigh = block[2] = (char) (data[index + 1] >> 16);
                index++;
                char nextLow = block[3] = (char) data[index];
                BlockCipherState.left = (high << 16) + low;
                BlockCipherState.right = (nextHigh << 16) + nextLow;
                // The keys are reversed before the rounds and reversed back afterwards, so the
                // rounds use them in reverse order and the clone returns to its original order for
                // the next block.
                BlockCipherState.reverseKeys(keys);
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The last round's swap is undone, then keys 16 and 17 are XORed into the two
                // halves before they are split back into chars.
                int swap = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap;
                BlockCipherState.right = swap ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int leftWord = BlockCipherState.left;
                block[0] = (char) (leftWord >>> 16);
                block[1] = (char) leftWord;
                int rightWord = BlockCipherState.right;
                block[2] = (char) (rightWord >>> 16);
                block[3] = (char) rightWord;
                BlockCipherState.reverseKeys(keys);
                int position = BlockCipherState.position;
                output[position << 1] = block[0];
                output[(position << 1) + 1] = block[1];
                output[(position << 1) + 2] = block[2];
                output[(position << 1) + 3] = block[3];
                BlockCipherState.position = position + 2;
            }
        }
    }

    @Override
    public final void execute() throws JSONException {
        // Only an event whose name matches this decoded string raises the sender's pending count,
        // which buildPayload later reports.
        if (eventName.equals(unscrambleInts(new int[]{}, KeyEvent.keyCodeFromString("") + 13).intern())) {
            int next = slot + 19;
            altSlot = next % 128;
            if (next % 2 != 0) {
                EventSender.postIncrementPending(sender);
                throw null;
            }
            EventSender.postIncrementPending(sender);
        }
        // The counter is read before it is advanced, so successive events are numbered 1, 2, 3 and
        // so on.
        int eventNumber = EventSender.readCounter(sender);
        EventSender.postIncrementCounter(sender);
        // Fields are added to the object returned by JsonUtils.copyObject, not to the payload
        // field directly.
        JSONObject object = JsonUtils.copyObject(payload);
        object.put(unscrambleInts(new int[]{}, (ViewConfiguration.getEdgeSlop() >> 16) + 4).intern(), eventName);
        object.put(unscrambleInts(new int[]{}, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 2)
                .intern(), eventNumber);
        String extraSource = unscrambleInts(new int[]{},
                -16777207 - Color.rgb(0, 0, 0)).intern();
        // When extra is present, its source replaces the decoded default and its source details
        // are copied across. JSONObject.put with a null value removes the key, so source details
        // appear only when extra has them.
        JSONObject info = extra;
        if (info != null) {
            int next = slot + 17;
            altSlot = next % 128;
            if (next % 2 != 0) {
                extraSource = info.optString(JsonKeys.SOURCE);
                String detailsKey = JsonKeys.SOURCE_DETAILS;
                object.put(detailsKey, extra.optString(detailsKey, null));
                int trap = 18 / 0;
            } else {
                extraSource = info.optString(JsonKeys.SOURCE);
                String detailsKey = JsonKeys.SOURCE_DETAILS;
                object.put(detailsKey, extra.optString(detailsKey, null));
            }
        }
        // Runs when extra is null or when its source is empty, and substitutes a fallback source
        // decoded from the two ints.
        if (TextUtils.isEmpty(extraSource)) {
            int[] fallback = {391573233, -258704526};
            float length = PointF.length(0.0F, 0.0F);
            extraSource = unscrambleInts(fallback, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 4).intern();
        }
        object.put(JsonKeys.EVENT_SOURCE, extraSource);
        // The origin defaults to the event source but keeps any value already present in the
        // copied object.
        if (!object.has(JsonKeys.ORIGIN)) {
            object.put(JsonKeys.ORIGIN, extraSource);
        }
        // Requests device statistics, and passes skipTouch as true only for a second decoded event
        // name.
        JSONObject result = sender.buildPayload(object, takeScreenshot, true,
                eventName.equals(unscrambleInts(new int[]{},
                (ViewConfiguration.getEdgeSlop() >> 16) + 7).intern()));
        // The finished payload is handed to the main thread and reaches the caller through
        // EventTaskNotifier.
        TaskExecutor.runOnMainThread(new EventTaskNotifier(this, result));
    }
}
