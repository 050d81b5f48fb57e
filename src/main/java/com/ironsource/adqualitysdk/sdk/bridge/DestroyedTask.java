/*
 * Runs after an activity is destroyed. If the reporter's reported flag is set, it sends one event
 * through the reporter's sender and then clears the flag. The event name is built by
 * decodeSequence from static tables and interned before sending. The decoder keeps its cursor in
 * shared static SequenceState fields, so each build happens under that lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class DestroyedTask extends BaseTask {
    private static int indexBase = 309754210;
    private static int lengthBias = 1;
    private static int charBase = 1820712783;
    private static short[] shortTable;
    private static int flowCounter;
    private static int flowMarker = 1;
    private static byte[] byteTable = {};
    private ActivityCallbacks callbacks;

    DestroyedTask(ActivityCallbacks activityCallbacks) {
        this.callbacks = activityCallbacks;
    }

    // Builds a string where each character is the previous one plus a keyed table value.
    private static String decodeSequence(int lengthOffset, int firstChar, byte key, short shift, int tableOffset) {
        String result;
        // Position, key, count and the previous char live in shared statics, so concurrent decodes
        // would corrupt each other without this lock.
        synchronized (SequenceState.lock) {
            StringBuilder builder = new StringBuilder();
            int bias = lengthBias;
            int length = lengthOffset + bias;
            int fromTable = 0;
            // A computed length of -1 means the real length is stored in the table at indexBase +
            // tableOffset. fromTable then also moves the start position one entry further.
            if (length == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[indexBase + tableOffset] + bias);
                } else {
                    length = (short) (shortTable[indexBase + tableOffset] + bias);
                }
            }
            // Zero or a negative length returns an empty string.
            if (length > 0) {
                // Reading starts at the highest entry and walks backwards. For length 3 with
                // fromTable 0, the entries read are at start+1 and start.
                SequenceState.position = tableOffset + length - 2 + indexBase + fromTable;
                SequenceState.key = key;
                // The first char comes from firstChar, not the table. The count starts at 1, so
                // only length - 1 table entries are read.
                builder.append(SequenceState.current = (char) (firstChar + charBase));
                SequenceState.previous = SequenceState.current;
                SequenceState.count = 1;
                while (SequenceState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[SequenceState.position--];
                        SequenceState.current = (char) (SequenceState.previous + ((byte) (value + shift) ^ SequenceState.key));
                    } else {
                        short value = shortTable[SequenceState.position--];
                        SequenceState.current = (char) (SequenceState.previous + ((short) (value + shift) ^ SequenceState.key));
                    }
                    builder.append(SequenceState.current);
                    SequenceState.previous = SequenceState.current;
                    SequenceState.count++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    @Override
    public final void execute() {
        // The flag is set by reportRevenue's task. Clearing it after sending stops later destroys
        // from resending until another report sets it.
        if (callbacks.reporter.reported) {
            int next = flowMarker + 5;
            flowCounter = next % 128;
            int parity = next % 2;
            callbacks.reporter.sender
                    .onEvent(decodeSequence((ViewConfiguration.getPressedStateDuration() >> 16) - 2,
                    KeyEvent.normalizeMetaState(0) - 1820712674, (byte) (Color.rgb(0, 0, 0) + 16777216),
                    (short) (-125 - TextUtils.lastIndexOf("", '0')), -309754211 - TextUtils.lastIndexOf("", '0'))
                    .intern());
            callbacks.reporter.reported = false;
            int after = flowCounter + 63;
            flowMarker = after % 128;
            int afterParity = after % 2;
        }
    }
}
