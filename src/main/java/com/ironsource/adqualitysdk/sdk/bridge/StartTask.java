/*
 * Starts the manager. execute passes ExecutorHolder's current config to access$2200, starts a load
 * of DeviceUtils.getItems() through access$2500 with a RecheckTask callback, and registers a
 * ReadyListener. When ExecutorHolder signals ready, the listener applies the config again, writes
 * a decoded debug message and calls access$3400. The listener reaches the manager through its
 * StartTask's parent field. Its static tables, bias values and counters are shared by all
 * listeners.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class StartTask extends Task {
    final AdNetworkManager parent;

    private Context context;

    /**
     * A non-static inner class, so each listener captures the StartTask that created it.
     */
    final class ReadyListener implements PackageReadyListener {

        /**
         * tableOffset is added to every table index that decode reads, so it must match the table
         * layout.
         */
        private static int tableOffset = 1106604182;
        /**
         * lengthBias is added to the requested length to get the number of output chars.
         */
        private static int lengthBias = 19;
        /**
         * charBase is added to the first argument to form the first output char.
         */
        private static int charBase = 1210132808;
        private static short[] shortTable;
        private static int flowState;
        private static int flowSeed = 1;
        /**
         * decode reads byteTable whenever it is non-null and falls back to shortTable only when it
         * is null.
         */
        private static byte[] byteTable = {};

        private StartTask startTask;

        ReadyListener() {
            this.startTask = StartTask.this;
        }

        // Decodes an obfuscated string from the static tables
        private static String decode(int length, int first, byte key, short shift, int offset) {
            String result;
            // The DecoderState fields are static, so this lock stops concurrent decodes from
            // mixing index, key and previous char.
            synchronized (DecoderState.lock) {
                StringBuilder builder = new StringBuilder();
                int bias = lengthBias;
                int count = length + bias;
                int fromTable = 0;
                // The count is taken from the table entry at tableOffset + offset (plus the bias)
                // only when length + lengthBias is exactly -1. Any other sum is used directly: a
                // length of 13 gives 13 + 19 = 32 chars.
                if (count == -1) {
                    fromTable = 1;
                }
                if (fromTable != 0) {
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        count = (byte) (bytes[tableOffset + offset] + bias);
                    } else {
                        count = (short) (shortTable[tableOffset + offset] + bias);
                    }
                }
                // A count of zero or less yields an empty string.
                if (count > 0) {
                    // The loop reads count - 1 entries backwards and ends at tableOffset + offset
                    // + fromTable. A count that came from the table is therefore never decoded as
                    // text.
                    DecoderState.index = offset + count - 2 + tableOffset + fromTable;
                    DecoderState.key = key;
                    builder.append(DecoderState.current = (char) (first + charBase));
                    DecoderState.previous = DecoderState.current;
                    DecoderState.position = 1;
                    while (DecoderState.position < count) {
                        byte[] bytes = byteTable;
                        if (bytes != null) {
                            byte value = bytes[DecoderState.index--];
                            // Each char is the previous char plus the shifted, key-XORed entry, so
                            // one wrong entry shifts every later char.
                            DecoderState.current = (char) (DecoderState.previous + ((byte) (value + shift) ^ DecoderState.key));
                        } else {
                            short value = shortTable[DecoderState.index--];
                            DecoderState.current = (char) (DecoderState.previous + ((short) (value + shift) ^ DecoderState.key));
                        }
                        builder.append(DecoderState.current);
                        DecoderState.previous = DecoderState.current;
                        DecoderState.position++;
                    }
                }
                result = builder.toString();
            }
            return result;
        }

        @Override // com.ironsource.adqualitysdk.sdk.bridge.PackageReadyListener
        public final void onReady() {
            int i = flowSeed + 19;
            flowState = i % 128;
            int parity = i % 2;
            // The config is read from ExecutorHolder again at ready time and reapplied, whatever
            // it holds by then.
            AdNetworkManager.access$2200(this.startTask.parent, ExecutorHolder.getInstance().getConfig());
            int firstLength = -3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int firstChar = KeyEvent.getDeadChar(0, 0) - 1210132741;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // Both the debug tag and the message are decoded from the static tables, before
            // access$3400 runs.
            DebugLog.log(decode(firstLength, firstChar, (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (short) ExpandableListView.getPackedPositionGroup(0L),
                    View.resolveSizeAndState(0, 0, 0) - 1106604182).intern(),
                    decode(13 - View.MeasureSpec.getMode(0), -1210132740 - TextUtils.getTrimmedLength(""),
                    (byte) (ViewConfiguration.getScrollBarSize() >> 8),
                    (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    -1106604167 - TextUtils.indexOf("", "")).intern());
            AdNetworkManager.access$3400(this.startTask.parent);
            int next = flowSeed + 107;
            flowState = next % 128;
            int nextParity = next % 2;
        }
    }

    StartTask(AdNetworkManager parent, Context context) {
        this.parent = parent;
        this.context = context;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task
    public final void execute() {
        // The config is applied before the load starts and before the listener can reapply it on
        // ready.
        AdNetworkManager.access$2200(this.parent, ExecutorHolder.getInstance().getConfig());
        AdNetworkManager.access$2500(this.parent, this.context, DeviceUtils.getItems(), new RecheckTask(this));
        // The listener is registered only after the load has started, and its onReady repeats the
        // config step before calling access$3400.
        ExecutorHolder.getInstance().addReadyListener(new ReadyListener());
    }
}
