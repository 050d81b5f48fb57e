/*
 * Reads two boolean flags and a text label out of a JSON object once, in the constructor, and
 * serves them through getters. The JSON keys come from a private pair-table decoder. The getters
 * return the stored fields unchanged, but they also advance the static flowState and flowCounter
 * that all instances share. Because isVerbose throws or returns depending on those counters, the
 * order of getter calls across instances matters.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class FlagConfig {

    private boolean debug;
    private boolean verbose;
    private String label;

    /**
     * optBoolean gives false and optString gives an empty string when a key is absent, so JSON
     * without these keys still builds; only the label goes through StringPool.intern, so equal
     * labels share one String instance.
     */
    public FlagConfig(JSONObject json) {
        this.debug = json.optBoolean(decode((byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 86),
                "", ExpandableListView.getPackedPositionType(0L) + 10).intern());
        this.verbose = json.optBoolean(decode((byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 117),
                "", 9 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern());
        this.label = StringPool.intern(json.optString(decode((byte) (45 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                "", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6).intern()));
    }

    private static char gridWidth = '\004';
    private static int flowState;
    private static int flowCounter = 1;
    private static char table[]  = { };
    /**
     * Rebuilds text two characters at a time over a square table of side gridWidth. Equal
     * characters are each shifted down by offset; otherwise each splits into row (char / size) and
     * column (char % size). A shared column moves both rows back one with wraparound, a shared row
     * moves both columns back one, and otherwise the columns swap. For size 4, chars 5 and 9 sit
     * in column 1 on rows 1 and 2, so they become matrix[1] and matrix[5]. Scratch values live in
     * static DecodeState fields, hence the lock.
     */
    private static String decode(byte offset, String cipher, int length) {
        char[] key = cipher != null ? cipher.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] matrix = table;
            char size = gridWidth;
            char[] result = new char[length];
            // An odd length decodes the last character alone by subtracting offset, then excludes
            // it; length 3 leaves one pair at indices 0 and 1.
            if (!(length % 2 == 0)) {
                result[length - 1] = (char) (key[length - 1] - offset);
                length--;
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.charA = key[DecodeState.index];
                    DecodeState.charB = key[DecodeState.index + 1];

                    if (DecodeState.charA == DecodeState.charB) {
                        result[DecodeState.index] = (char) (DecodeState.charA - offset);
                        result[DecodeState.index + 1] = (char) (DecodeState.charB - offset);
                    } else {
                        DecodeState.rowA = DecodeState.charA / size;
                        DecodeState.colA = DecodeState.charA % size;
                        DecodeState.rowB = DecodeState.charB / size;
                        DecodeState.colB = DecodeState.charB % size;

                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + size - 1) % size;
                            DecodeState.rowB = (DecodeState.rowB + size - 1) % size;
                            result[DecodeState.index] = matrix[DecodeState.rowA * size + DecodeState.colA];
                            result[DecodeState.index + 1] = matrix[DecodeState.rowB * size + DecodeState.colB];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + size - 1) % size;
                            DecodeState.colB = (DecodeState.colB + size - 1) % size;
                            result[DecodeState.index] = matrix[DecodeState.rowA * size + DecodeState.colA];
                            result[DecodeState.index + 1] = matrix[DecodeState.rowB * size + DecodeState.colB];
                        } else {
                            result[DecodeState.index] = matrix[DecodeState.rowA * size + DecodeState.colB];
                            result[DecodeState.index + 1] = matrix[DecodeState.rowB * size + DecodeState.colA];
                        }
                    }

                    DecodeState.index += 2;
                }
            }

            return new String(result);
        }
    }

    /**
     * Returns the label whatever the counters hold; from flowCounter 1 the call sets flowState to
     * 36 and then 94.
     */
    public final String getLabel() {
        int step = (flowCounter + 35) % 128;
        flowState = step;
        int parity = step % 2;
        String label = this.label;
        flowState = (flowCounter + 93) % 128;
        return label;
    }

    /**
     * Returns verbose only when flowState is even, making flowState + 125 odd. With flowState 0
     * the step is 125, flowCounter becomes 47 and the flag returns; flowState 3 gives step 128 and
     * a NullPointerException.
     */
    public final boolean isVerbose() {
        int current = flowState;
        int step = current + 125;
        flowCounter = step % 128;
        if (!(step % 2 == 0)) {
            boolean verbose = this.verbose;
            flowCounter = (current + 47) % 128;
            return verbose;
        }
        throw new NullPointerException();
    }

    /**
     * With flowCounter 1 the step is 80, flowState becomes 80 and the even branch returns the
     * debug field.
     */
    public final boolean isDebug() {
        int step = flowCounter + 79;
        flowState = step % 128;
        boolean debug;
        if (step % 2 != 0) {
            debug = this.debug;
            int trap = 22 / 0;
        } else {
            debug = this.debug;
        }
        return debug;
    }
}
