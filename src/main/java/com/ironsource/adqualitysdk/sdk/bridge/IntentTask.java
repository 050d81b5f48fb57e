/*
 * Handles a received intent for the ad task controller as a background task, ignoring intents
 * whose action does not match a built key string. After logging it reads a boolean extra. If the
 * extra is false it asks the controller through access$1800, with the context, whether to start,
 * and queues IntentStartTask or StopTask on the main thread; if it is true it queues RestartTask.
 * Any exception is reported through ErrorReporter and ends the handling.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;

final class IntentTask extends BaseTask {
    
    final AdTaskController outer;
    
    private Intent intent;
    private Context context;
    
    IntentTask(AdTaskController outer, Intent intent, Context context) {
        this.outer = outer;
        this.intent = intent;
        this.context = context;
    }
    
    private static char[] decodeTable = new char[]{};
    private static int decodeCounter = 0;
    private static int decodeIndex = 1;

    // Rebuilds a string from a slice of decodeTable, optionally masked, rotated, reversed and shifted.
    private static String decodeString(boolean reverse, int[] params, String mask) throws UnsupportedEncodingException {
        // A null mask skips the masking step below.
        byte[] maskBytes = mask != null ? mask.getBytes("") : null;
        // ArrayDecoder.position is a shared static loop index, so the lock keeps concurrent calls
        // from interleaving.
        synchronized (ArrayDecoder.lock) {
            // params holds offset, length, shift and rotation in that order, and offset plus
            // length must fit in decodeTable.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(decodeTable, offset, chars, 0, length);
            char[] buffer;
            if (maskBytes != null) {
                buffer = new char[length];
                int previous = 0;

                for (ArrayDecoder.position = 0; ArrayDecoder.position < length; ArrayDecoder.position++) {
                    if (maskBytes[ArrayDecoder.position] == 1) {
                        // Each output char is twice the input, plus one where the mask byte is 1,
                        // minus the previous output char. For example, input 5 with mask byte 1
                        // after a previous 3 gives 5*2+1-3 = 8.
                        buffer[ArrayDecoder.position] = (char) (chars[ArrayDecoder.position] * 2 + 1 - previous);
                    } else {
                        buffer[ArrayDecoder.position] = (char) (chars[ArrayDecoder.position] * 2 - previous);
                    }

                    previous = buffer[ArrayDecoder.position];
                }

                chars = buffer;
            }

            // Rotation moves the first rotation chars to the end. With length 5 and rotation 2,
            // split is 3 and abcde becomes cdeab.
            if (rotation <= 0) {
                buffer = chars;
            } else {
                buffer = new char[length];
                System.arraycopy(chars, 0, buffer, 0, length);
                int split = length - rotation;
                System.arraycopy(buffer, 0, chars, split, rotation);
                System.arraycopy(buffer, rotation, chars, 0, split);
                buffer = chars;
            }

            char[] result;
            // Reversal writes into a new array, so the rotated buffer is read intact.
            if (reverse) {
                chars = new char[length];

                for (ArrayDecoder.position = 0; ArrayDecoder.position < length; ArrayDecoder.position++) {
                    chars[ArrayDecoder.position] = buffer[length - ArrayDecoder.position - 1];
                }

                result = chars;
            } else {
                result = buffer;
            }

            chars = result;
            // A positive shift is subtracted from every char in place, while a zero or negative
            // shift leaves them unchanged.
            if (shift > 0) {
                for (ArrayDecoder.position = 0; ArrayDecoder.position < length; ArrayDecoder.position++) {
                    result[ArrayDecoder.position] -= params[2];
                }

                chars = result;
            }

            String decoded = new String(chars);
            return decoded;
        }
    }

    @Override
    public final void run() throws UnsupportedEncodingException {
        try {
            // An exception from reading or comparing the action is caught below, reported, and
            // ends handling.
            if (!this.intent.getAction().equals(decodeString(true, new int[]{}, "").intern())) {
                return;
            }
        } catch (Exception e) {
            ErrorReporter.report(AdTaskController.access$1700(), decodeString(true, new int[]{}, null).intern(), e, false);
            return;
        }

        // The counter's parity only picks which of two log texts is written and does not affect
        // the start or stop decision.
        int next = decodeIndex + 71;
        decodeCounter = next % 128;
        try {
            if (next % 2 != 0) {
                Logger.log(AdTaskController.access$1700(), decodeString(true, new int[]{}, "").intern());
            } else {
                Logger.log(AdTaskController.access$1700(), decodeString(false, new int[]{}, "").intern());
            }

            // A missing extra defaults to false and takes the start-or-stop path.
            if (!this.intent.getBooleanExtra(decodeString(false, new int[]{}, "").intern(), false)) {
                // The decision is made here, off the main thread, and only its outcome is applied
                // on the main thread.
                if (AdTaskController.access$1800(this.outer, this.context)) {
                    TaskExecutor.runOnMainThread(new IntentStartTask(this));
                    return;
                }
                TaskExecutor.runOnMainThread(new StopTask(this));
                return;
            }

            Logger.log(AdTaskController.access$1700(), decodeString(true, new int[]{}, "").intern());
            // RestartTask stops the controller and then sets its flag to false.
            TaskExecutor.runOnMainThread(new RestartTask(this));
        } catch (Exception e) {
            ErrorReporter.report(AdTaskController.access$1700(), decodeString(true, new int[]{}, null).intern(), e, false);
            return;
        }

        // Reached only on the restart path, since every other branch returns before this point.
        int after = decodeCounter + 13;
        decodeIndex = after % 128;
    }
}
