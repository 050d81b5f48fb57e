/*
 * Reads an int through the view touch helper using a key string built at run time, then delivers
 * that int to the listener on the main thread via SetValueTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class ConfigTask extends BaseTask {
    
    final ViewTouchHelper.ViewListener listener;
    private ViewTouchHelper helper;
    
    ConfigTask(ViewTouchHelper helper, ViewTouchHelper.ViewListener listener) {
        this.helper = helper;
        this.listener = listener;
    }
    
    private static char[] decodeTable = new char[]{'\u84e4'};
    private static long decodeKey = -506473783427077535L;
    private static int decodeCounter = 0;
    private static int decodeIndex = 1;

    // XORs each table character with its position times decodeKey and the given key.
    private static String decodeString(int length, int offset, char key) {
        // The loop index lives in a static field of CharDecodeState2, so this lock keeps
        // concurrent calls from overwriting each other's position.
        synchronized (CharDecodeState2.lock) {
            char[] result = new char[length];

            for (CharDecodeState2.position = 0; CharDecodeState2.position < length; CharDecodeState2.position++) {
                // The offset plus length must stay within decodeTable.
                long x = decodeTable[offset + CharDecodeState2.position];
                long y = CharDecodeState2.position * decodeKey;
                long z = x ^ y ^ key;

                result[CharDecodeState2.position] = (char) z;
            }

            return new String(result);
        }
    }

    @Override
    public final void run() {
        // The helper is reached through access$1900 and access$1700 with the built key. The length
        // argument is the long-press timeout shifted right by 16, plus one, so for any timeout
        // below 65536 ms it is 1.
        int value = ViewTouchHelper.access$1900(this.helper).readInt(ViewTouchHelper.access$1700(this.helper, decodeString((ViewConfiguration.getLongPressTimeout() >> 16) + 1, TextUtils.getOffsetBefore("", 0), (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 33998)).intern()));
        TaskExecutor.runOnMainThread(new SetValueTask(this, value));
        // Advances the static counter pair after the value is queued; the value delivered does not
        // depend on it.
        int next = decodeIndex + 51;
        decodeCounter = next % 128;
    }
}
