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
    private static String decodeSequence(int i, int i2, byte b, short s, int i3) {
        String sb;
        synchronized (SequenceState.lock) {
            StringBuilder sb2 = new StringBuilder();
            int bias = lengthBias;
            int length = i + bias;
            int fromTable = 0;
            if (length == -1) {
                fromTable = 1;
            }
            if (fromTable != 0) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    length = (byte) (bytes[indexBase + i3] + bias);
                } else {
                    length = (short) (shortTable[indexBase + i3] + bias);
                }
            }
            if (length > 0) {
                SequenceState.position = i3 + length - 2 + indexBase + fromTable;
                SequenceState.key = b;
                sb2.append(SequenceState.current = (char) (i2 + charBase));
                SequenceState.previous = SequenceState.current;
                SequenceState.count = 1;
                while (SequenceState.count < length) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        byte value = bytes[SequenceState.position--];
                        SequenceState.current = (char) (SequenceState.previous + ((byte) (value + s) ^ SequenceState.key));
                    } else {
                        short value = shortTable[SequenceState.position--];
                        SequenceState.current = (char) (SequenceState.previous + ((short) (value + s) ^ SequenceState.key));
                    }
                    sb2.append(SequenceState.current);
                    SequenceState.previous = SequenceState.current;
                    SequenceState.count++;
                }
            }
            sb = sb2.toString();
        }
        return sb;
    }

    @Override
    public final void execute() {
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
