/*
 * Builds a batched event payload on the sender's handler thread and hands it back through a
 * callback on the main thread. EventSender.sendBatch posts a BatchTask. Its execute method asks
 * the sender for a base payload through buildPayload, adds the JSONArray under a key decoded at
 * run time, and then posts a BatchTaskNotifier that passes the finished object to the callback. If
 * adding the array throws a JSONException, the error is logged and the payload is delivered
 * without the array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class BatchTask extends BaseTask {
    /**
     * Subtracted from every char in unscrambleChars after the caller's shift is added, so each
     * char's net offset is shift minus 129.
     */
    private static int charShift = 129;
    private static int altSlot;
    private static int slot = 1;
    private JSONArray array;
    /**
     * Package-private and final because BatchTaskNotifier reads it on the main thread after
     * execute has finished.
     */
    final EventSender.EventCallback callback;
    private boolean takeScreenshot;
    private EventSender sender;

    BatchTask(EventSender sender, boolean takeScreenshot, JSONArray array, EventSender.EventCallback callback) {
        super();
        this.sender = sender;
        this.takeScreenshot = takeScreenshot;
        this.array = array;
        this.callback = callback;
    }

    // Decodes string data by shifting each char, then optionally rotating and reversing the result.
    private static String unscrambleChars(int shift, boolean reverse, int rotation, int length, String data) {
        char[] chars = data != null ? data.toCharArray() : null;
        // The loop index and current char live in shared CharDecodeState fields, so this lock
        // keeps decodes running on different threads from overwriting each other's progress.
        synchronized (CharDecodeState.lock) {
            char[] output = new char[length];
            CharDecodeState.index = 0;
            while (true) {
                int index = CharDecodeState.index;
                if (index >= length) {
                    break;
                }
                // The input must hold at least length chars, because only the first length chars
                // are read and shifted.
                CharDecodeState.current = chars[index];
                output[CharDecodeState.index] = (char) (CharDecodeState.current + shift);
                int position = CharDecodeState.index;
                output[position] -= charShift;
                CharDecodeState.index = position + 1;
            }
            // This is a left rotation by rotation places. For example, with length 5 and rotation
            // 2, "abcde" becomes "cdeab": the first two chars of the copy move to positions 3 and
            // 4, and the rest move to the front. rotation must not exceed length.
            if (rotation > 0) {
                CharDecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(output, 0, copy, 0, length);
                int amount = CharDecodeState.rotation;
                System.arraycopy(copy, 0, output, length - amount, amount);
                int offset = CharDecodeState.rotation;
                System.arraycopy(copy, offset, output, 0, length - offset);
            }
            // Reversal runs after the rotation, so swapping the two steps would produce a
            // different string.
            if (reverse) {
                char[] reversed = new char[length];
                CharDecodeState.index = 0;
                while (true) {
                    int index = CharDecodeState.index;
                    if (index >= length) {
                        break;
                    }
                    reversed[index] = output[length - index - 1];
                    index++;
                    CharDecodeState.index = index;
                }
                output = reversed;
            }
            return new String(output);
        }
    }

    @Override
    public final void execute() throws JSONException {
        int next = altSlot + 87;
        slot = next % 128;
        // Passes no base object and false for includeDeviceInfo, so a batch payload carries
        // timing, token, version and pending fields but no device statistics.
        JSONObject object = sender.buildPayload(null, takeScreenshot, false, false);
        try {
            int shift = 239 - TextUtils.getCapsMode("", 0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            object.put(unscrambleChars(shift, true, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2,
                    6 - ExpandableListView.getPackedPositionType(0L), "").intern(),
                    array);
            int after = altSlot + 15;
            slot = after % 128;
        } catch (JSONException e) {
            Logger.error(unscrambleChars((ViewConfiguration.getScrollBarSize() >> 8) + 232, false, Color.rgb(0, 0, 0) + 16777222,
                    MotionEvent.axisFromString("") + 24,
                    "")
                    .intern(),
                    unscrambleChars(TextUtils.indexOf("", '0', 0, 0) + 228, true, Color.red(0) + 4,
                    24 - View.resolveSizeAndState(0, 0, 0),
                    "")
                    .intern(), e);
        }
        // Reached whether or not the array was stored, so the callback still receives the payload
        // after a logged JSONException. An exception from buildPayload itself propagates out of
        // execute instead.
        TaskExecutor.runOnMainThread(new BatchTaskNotifier(this, object));
    }
}
