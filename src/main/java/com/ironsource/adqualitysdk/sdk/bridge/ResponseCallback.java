/*
 * Handles the send result for one batch of events from EventGeneratedListener. onResponse chooses
 * by status: 2xx removes each sent payload's id via access$2600 and posts ResponseDispatchTask.
 * 403 posts a RetryItemTask for each pending retry while holding the owner's lock. Any other
 * non-2xx status logs the code and the body. Every non-2xx path, 403 included, ends by posting
 * ErrorLogTask, and onEventReady relays to the caller's callback through EventDispatchTask.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

final class ResponseCallback implements EventCallback {
    private static int counter;
    private static int cursor = 1;
    private static char[] cipherTable = {};
    private static long cipherKey = 8196435736631520953L;
    /**
     * Listener whose owner, array, list and callback fields carry the batch context.
     */
    final EventGeneratedListener outer;

    ResponseCallback(EventGeneratedListener outer) {
        
        super();
        this.outer = outer;
    }

    /**
     * Same table XOR as ErrorLogTask, but with this class's own table and key: output char i is
     * table[offset+i] ^ key ^ (i*cipherKey), truncated to a char.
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
    public final void onEventReady(EventResponse response, String data) {
        // Relays to the listener's callback via TaskExecutor.runOnMainThread instead of calling it
        // directly.
        TaskExecutor.runOnMainThread(new EventDispatchTask(this, response, data));
        int next = cursor + 23;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onResponse(EventResponse response) {
        // Status and body are read once, and both the log entry and ErrorLogTask reuse them.
        int responseCode = response.getResponse().getStatusCode();
        String responseBody = response.getResponse().getBody();
        // Example: 200 and 299 take the success branch; 199, 300, 403 and 500 take this one.
        if (responseCode < 200 || responseCode > 299) {
            if (responseCode == 403) {
                // Iteration holds the owner's monitor, so it excludes other code synchronized on
                // the same EventManager; each item is retried in its own task.
                synchronized (outer.owner) {
                    for (AdRequester.PendingRetry item : EventManager.access$2300(outer.owner)) {
                        TaskExecutor.runOnMainThread(new RetryItemTask(item));
                    }
                }
            }
            else {
                long firstThreadTime = SystemClock.currentThreadTimeMillis();
                long secondThreadTime = SystemClock.currentThreadTimeMillis();
                Logger.logInfo(decodeString(((firstThreadTime < -1L) ? -1 : ((firstThreadTime == -1L) ? 0 : 1)) + 8,
                        1 - ((secondThreadTime < -1L) ? -1 : ((secondThreadTime == -1L) ? 0 : 1)),
                        (char) (65425 + (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                        .intern(),
                        new StringBuilder()
                                .append(decodeString(51 + (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        46 - Gravity.getAbsoluteGravity(0, 0),
                                        (char) ExpandableListView.getPackedPositionType(0L))
                                        .intern())
                                .append(responseCode)
                                .append(decodeString(49 - AndroidCharacter.getMirror('0') /* 48 */,
                                        97 - Gravity.getAbsoluteGravity(0, 0),
                                        (char) (44010 + KeyEvent.normalizeMetaState(0)))
                                        .intern())
                                .append(responseBody)
                                .toString());
            }
        }
        else {
            float zero = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            Logger.logError(
                    decodeString(9 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    ViewConfiguration.getLongPressTimeout() >> 16,
                                    (char) (65425 + ((zero > 0.0F)
                                                         ? 1
                                                         : ((zero == 0.0F)
                                                                    ? 0
                                                                    : (-1))))).intern(),
                    decodeString(37 - KeyEvent.getDeadChar(0, 0),
                                    9 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8))
                            .intern(),
                    outer.array);
            // Payload ids are removed only on a 2xx response; other statuses leave them in place.
            for (EventPayload event : (List<EventPayload>) outer.list) {
                EventManager.access$2600(outer.owner).remove(event.getId());
            }

            // The return keeps the success path from also posting ErrorLogTask.
            TaskExecutor.runOnMainThread(new ResponseDispatchTask(this, response));
            return;
        }

        // Reached for 403 as well as for every other non-2xx code.
        TaskExecutor.runOnMainThread(new ErrorLogTask(this, response, responseCode, responseBody));
    }
}
