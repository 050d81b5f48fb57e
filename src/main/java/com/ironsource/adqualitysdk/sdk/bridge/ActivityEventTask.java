/*
 * Runnable task that, for one Activity, fires an event on the object returned by
 * EventManager.access$3500 and then reports a second event with the activity's JSON description
 * through the owning EventManager. ActivityInfoProvider.onActivityPaused creates it and passes it
 * to TaskExecutor.runOffMainThread. The body runs later, on whatever thread that executor uses.
 * Both event names come from decodeString, which maps codes through the static cipherTable while
 * holding the shared UnscrambleState lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.text.TextUtils;

final class ActivityEventTask extends BaseTask {
    /**
     * Amount subtracted from every table entry that decodeString picks.
     */
    private static int charShift = 192;
    /**
     * Together with useBytes, selects decodeString's input: the byte path wins, then the char
     * path, and otherwise the int codes are used.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int tempCounter;
    private static int cursor = 1;
    /**
     * Lookup table that decodeString indexes with each input code, offset by the key.
     */
    private static char[] cipherTable = {};
    /**
     * Provider that created this task; its owner field is the EventManager that receives both
     * events.
     */
    private ActivityInfoProvider parent;
    /**
     * Activity whose class name ends up in the reported JSON.
     */
    private Activity activity;

    ActivityEventTask(ActivityInfoProvider parent, Activity activity) {
        
        super();
        this.parent = parent;
        this.activity = activity;
    }

    /**
     * Walks the chosen input backwards: output position i takes the code at length-1-i, offsets it
     * by firstKey, looks that up in cipherTable and subtracts charShift. Example: with three codes
     * c0, c1, c2, dest[0] comes from c2 and dest[2] from c0. The byte path adds firstKey, while
     * the char and int paths subtract it.
     */
    private static String decodeString(int[] codes, String input, int firstKey, String inputAlt) {
        try {
            byte[] byteVersion = inputAlt != null ? inputAlt.getBytes("") : null;
            char[] charVersion = input != null ? input.toCharArray() : null;
            // UnscrambleState's index and length are static and shared, so the lock stops
            // concurrent decodes from overwriting each other's loop position.
            synchronized (UnscrambleState.lock) {
                char[] originalTable = cipherTable;
                int shift = charShift;
                if (useBytes) {
                    // Adjust decryption based on byte array length
                    UnscrambleState.length = byteVersion.length;
                    char[] dest = new char[UnscrambleState.length];
                    UnscrambleState.index = 0;
                    while (UnscrambleState.index < UnscrambleState.length) {
                        dest[UnscrambleState.index] =
                            (char) (originalTable[byteVersion[UnscrambleState.length - 1
                                                              - UnscrambleState.index]
                                                  + firstKey]
                                    - shift);
                        UnscrambleState.index++;
                    }

                    return new String(dest);
                }
                else {
                    if (useChars) {
                        // Adjust decryption using character list and key
                        UnscrambleState.length = charVersion.length;
                        char[] dest = new char[UnscrambleState.length];
                        UnscrambleState.index = 0;
                        while (UnscrambleState.index < UnscrambleState.length) {
                            dest[UnscrambleState.index] =
                                (char) (originalTable[charVersion[UnscrambleState.length - 1
                                                                  - UnscrambleState.index]
                                                      - firstKey]
                                        - shift);
                            UnscrambleState.index++;
                        }

                        return new String(dest);
                    }
                    else {
                        // Use int array keys for final decryption and return as string
                        UnscrambleState.length = codes.length;
                        char[] dest = new char[UnscrambleState.length];
                        UnscrambleState.index = 0;
                        while (UnscrambleState.index < UnscrambleState.length) {
                            dest[UnscrambleState.index] =
                                (char) (originalTable[codes[UnscrambleState.length - 1
                                                            - UnscrambleState.index]
                                                      - firstKey]
                                        - shift);
                            UnscrambleState.index++;
                        }

                        return new String(dest);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including a checked exception from getBytes, leaves unwrapped through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void run() {
        int step = cursor + 93;
        tempCounter = step % 128;
        int parity = step % 2;
        // Notifies the object from access$3500 first; interning makes equal names share a single
        // String instance.
        EventManager.access$3500(parent.owner)
                .onEvent(decodeString(null, null, 128 + TextUtils.lastIndexOf("", '0'), "").intern());
        // Then reports a second decoded name together with the activity's JSON, which
        // ActivityInfoProvider.activityJson builds from the class name.
        parent
            .owner
            .reportEvent(decodeString(null, null, 127 + TextUtils.indexOf("", "", 0, 0), "").intern(),
                    ActivityInfoProvider.activityJson(activity));
        int next = cursor + 97;
        tempCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw sneakyThrow(t), so the
        // compiler treats the call site as ending; the cast to T is erased at run time, so the
        // original throwable propagates as is.
        throw (T) thrown;
    }
}
