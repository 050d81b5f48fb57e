/*
 * Task that calls the listener's callback.onEventReady with a message made of a decoded string,
 * the HTTP status code, a second decoded string and the response body. ResponseCallback.onResponse
 * posts it for every status outside 200 to 299.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class ErrorLogTask extends BaseTask {
    private static int tempCounter;
    private static int cursor = 1;
    private static char[] cipherTable = {};
    private static long cipherKey = 1979297650945342848L;
    private ResponseCallback parent;
    private EventResponse response;
    private int statusCode;
    private String body;

    ErrorLogTask(ResponseCallback parent, EventResponse response, int statusCode, String body) {
        
        super();
        this.parent = parent;
        this.response = response;
        this.statusCode = statusCode;
        this.body = body;
    }

    /**
     * Reads length chars of cipherTable starting at offset and XORs char i with key and with
     * i*cipherKey, truncated to a char. It shares CharDecodeState2's lock with ResponseCallback's
     * copy because the index is static.
     */
    private static String decodeString(int length, int offset, char key) {
        synchronized (CharDecodeState2.lock) {
            char[] chars = new char[length];
            CharDecodeState2.index = 0;
            while (CharDecodeState2.index < length) {
                // Decode each character using XOR
                chars[CharDecodeState2.index] =
                    (char) (cipherTable[offset + CharDecodeState2.index]
                            ^ (key ^ (CharDecodeState2.index * cipherKey)));
                CharDecodeState2.index++;
            }

            return new String(chars);
        }
    }

    @Override
    public final void run() {
        // Message order is decoded text, statusCode, decoded text, body.
        parent
            .outer
            .callback
            .onEventReady(response, new StringBuilder().append(decodeString(TextUtils.indexOf("", '0', 0, 0) + 52, ViewConfiguration.getMaximumDrawingCacheSize() >> 24, (char) (26618 - Color.red(0))).intern()).append(statusCode).append(decodeString(1 - (ViewConfiguration.getPressedStateDuration() >> 16), 51 - ExpandableListView.getPackedPositionGroup(0L), (char) (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()).append(body).toString());
        int next = tempCounter + 23;
        cursor = next % 128;
        int parity = next % 2;
    }
}
