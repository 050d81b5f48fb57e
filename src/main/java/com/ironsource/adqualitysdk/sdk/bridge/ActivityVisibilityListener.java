/*
 * Turns activity pause and resume callbacks into bridge events. The activity must pass
 * WebBridge.isActivityAllowed against the list given at construction. dispatchEvent then joins a
 * prefix made by decode with a suffix made by decode for the callback. It emits that name through
 * WebBridge.emitEvent with the third argument true, then queues a SendActivityEventTask that emits
 * it again off the main thread with false. decode works on static fields of UnscrambleState, so
 * every call runs under that object's lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.ViewConfiguration;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

final class ActivityVisibilityListener implements ActivityListener {
    /**
     * Subtracted from every table entry that decode looks up.
     */
    private static int cipherKey = 231;
    /**
     * Picks decode's source: when true the key bytes are read, and useChars is only consulted when
     * this is false; with both false the int array is used.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int state = 1;
    private static int counter;
    private static char[] charTable = {};
    /**
     * Package-visible so SendActivityEventTask can emit through the same bridge.
     */
    final WebBridge bridge;
    /**
     * Checked by WebBridge.isActivityAllowed before any event is sent.
     */
    private List allowedList;

    ActivityVisibilityListener(WebBridge bridge, List allowedList) {
        this.bridge = bridge;
        this.allowedList = allowedList;
    }

    // Reads the source backwards and maps each entry through the character table.
    private static String decode(int[] codes, String text, int offset, String key) {
        try {
            byte[] keyBytes = (key != null ? key.getBytes("") : null);
            char[] textChars = (text != null ? text.toCharArray() : null);
            // Index and length are shared static fields, so the lock keeps concurrent calls from
            // moving each other's index.
            synchronized (UnscrambleState.lock) {
                char[] charTable = ActivityVisibilityListener.charTable;
                int shift = cipherKey;
                if (useBytes) {
                    UnscrambleState.length = keyBytes.length;
                    char[] result = new char[UnscrambleState.length];
                    UnscrambleState.index = 0;
                    while (UnscrambleState.index < UnscrambleState.length) {
                        // For a source of length 3, slot 0 reads element 2 and slot 2 reads
                        // element 0; the byte path adds the offset, while the other two paths
                        // subtract it.
                        result[UnscrambleState.index] = (char) (charTable[keyBytes[(UnscrambleState.length - 1) - UnscrambleState.index] + offset] - shift);
                        UnscrambleState.index++;
                    }
                    return new String(result);
                }
                if (useChars) {
                    UnscrambleState.length = textChars.length;
                    char[] result2 = new char[UnscrambleState.length];
                    UnscrambleState.index = 0;
                    while (UnscrambleState.index < UnscrambleState.length) {
                        result2[UnscrambleState.index] = (char) (charTable[textChars[(UnscrambleState.length - 1) - UnscrambleState.index] - offset] - shift);
                        UnscrambleState.index++;
                    }
                    return new String(result2);
                }
                UnscrambleState.length = codes.length;
                char[] result3 = new char[UnscrambleState.length];
                UnscrambleState.index = 0;
                while (UnscrambleState.index < UnscrambleState.length) {
                    result3[UnscrambleState.index] = (char) (charTable[codes[(UnscrambleState.length - 1) - UnscrambleState.index] - offset] - shift);
                    UnscrambleState.index++;
                }
                return new String(result3);
            }
        } catch (UnsupportedEncodingException e) {
            // The encoding failure from getBytes leaves as an unchecked throw.
            throw sneakyThrow(e);
        }
    }

    private void dispatchEvent(String suffix, Activity activity, List list) {
        state = (counter + 115) % 128;
        int parity = state % 2;
        if (WebBridge.isActivityAllowed(activity, list)) {
            StringBuilder sb = new StringBuilder();
            // getEdgeSlop() >> 16 is 0 for any slop under 65536, so the offset is then 127; the
            // decoded prefix goes before the callback's suffix.
            sb.append(decode(null, null, 127 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern());
            sb.append(suffix);
            String eventName = sb.toString();
            WebBridge.emitEvent(this.bridge, eventName, true, false, Collections.singletonList(activity));
            // The inline emit runs first; the task repeats the same name and activity with the
            // flag false.
            TaskExecutor.runOffMainThread(new SendActivityEventTask(this, eventName, activity));
        }
        counter = (state + 29) % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        state = (counter + 41) % 128;
        int offset = state % 2;
        // Even parity takes 115 >>> (tid / 8), and Java masks the shift count to five bits, so tid
        // 800 gives 115 >>> 4 = 7. Odd parity takes 127 plus tid >> 22, which is 127 for any tid
        // below 4194304.
        if (offset == 0) {
            offset = 115 >>> android.os.Process.myTid() / 8;
        } else {
            offset = 127 + (android.os.Process.myTid() >> 22);
        }
        dispatchEvent(decode(null, null, offset, "").intern(), activity, this.allowedList);
        state = (counter + 105) % 128;
        int firstIndex = state % 2;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        counter = (state + 99) % 128;
        int firstIndex = counter % 2;
        // As in dispatchEvent, the shifted fading-edge length is 0 below 65536, giving offset 127.
        dispatchEvent(decode(null, null, (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, "").intern(), activity, this.allowedList);
        counter = (state + 109) % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked exception propagates as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
