/*
 * Turns script timer calls (set and clear of timeouts and intervals, pause, resume) into Task
 * objects and passes each to MainThreadHandler. Every public method builds its task with
 * createTimerTask. That method either returns a Task given as the first argument or wraps a script
 * function and its extra arguments in a JsTimerTask. setTimeout and setInterval also read a delay
 * through getDelay, and all public methods return null to the script. decode only builds the
 * message logged when task creation fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

import java.util.List;

public final class JsTimerBridge extends ArgumentCaster {
    /**
     * Static counters shared by all instances and read and written without locking; each update
     * sets one to the other plus a constant, modulo 128, so both stay in 0..127.
     */
    private static int flowCounter = 0;
    private static int flowSeed = 1;
    /**
     * Lookup table for decode, read as a gridSize by gridSize grid where a cell's index is row *
     * gridSize + column.
     */
    private static char[] cipherTable = new char[]{};
    private static char gridSize = 5;

    // Reverses a digraph substitution that treats the table as a square grid.
    private static String decode(byte shift, String encoded, int length) {
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String decoded;
        // The cursor and pair values are kept in shared DecodeState statics, so the whole pass
        // holds DecodeState.LOCK to keep concurrent calls from overwriting each other's progress.
        synchronized (DecodeState.LOCK) {
            char[] chars = cipherTable;
            char grid = gridSize;
            char[] result = new char[length];
            // An odd length leaves one unpaired last char, which is only shifted back and then
            // left out of the pair loop; for length 7, index 6 is handled here and the pairs cover
            // 0..5.
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (true) {
                    int current = DecodeState.index;
                    if (current >= length) {
                        break;
                    }
                    DecodeState.first = input[current];
                    DecodeState.second = input[DecodeState.index + 1];
                    // A doubled pair skips the table entirely; both chars are just shifted down by
                    // shift.
                    if (DecodeState.first == DecodeState.second) {
                        result[DecodeState.index] = (char) (DecodeState.first - shift);
                        result[DecodeState.index + 1] = (char) (DecodeState.second - shift);
                    } else {
                        // Each char value is split into a grid position; with grid 5, the value 12
                        // is row 2, column 2.
                        DecodeState.firstRow = DecodeState.first / grid;
                        DecodeState.firstColumn = DecodeState.first % grid;
                        DecodeState.secondRow = DecodeState.second / grid;
                        DecodeState.secondColumn = DecodeState.second % grid;
                        // Same column: each char moves up one row, with row 0 wrapping to the last
                        // row; with grid 5, values 7 and 12 (rows 1 and 2, column 2) become table
                        // indices 2 and 7.
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = (DecodeState.firstRow + grid - 1) % grid;
                            DecodeState.secondRow = (DecodeState.secondRow + grid - 1) % grid;
                            int firstIndex = DecodeState.firstRow * grid + DecodeState.firstColumn;
                            int secondIndex = DecodeState.secondRow * grid + DecodeState.secondColumn;
                            int position = DecodeState.index;
                            result[position] = chars[firstIndex];
                            result[position + 1] = chars[secondIndex];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            // Same row: each char moves one column left, with column 0 wrapping to
                            // the last column.
                            DecodeState.firstColumn = (DecodeState.firstColumn + grid - 1) % grid;
                            DecodeState.secondColumn = (DecodeState.secondColumn + grid - 1) % grid;
                            int firstIndex = DecodeState.firstRow * grid + DecodeState.firstColumn;
                            int secondIndex = DecodeState.secondRow * grid + DecodeState.secondColumn;
                            int position = DecodeState.index;
                            result[position] = chars[firstIndex];
                            result[position + 1] = chars[secondIndex];
                        } else {
                            // Different row and column: the chars swap columns, taking the other
                            // two corners of their rectangle; with grid 5, values 1 and 13 (row 0
                            // column 1, row 2 column 3) give indices 3 and 11.
                            int firstIndex = DecodeState.firstRow * grid + DecodeState.secondColumn;
                            int secondIndex = DecodeState.secondRow * grid + DecodeState.firstColumn;
                            int position = DecodeState.index;
                            result[position] = chars[firstIndex];
                            result[position + 1] = chars[secondIndex];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * Reads the delay for setTimeout and setInterval: an Integer at index 1 is used first;
     * otherwise index 2 is read as an Integer when there are more than two arguments, else 0. So
     * [fn, 500] gives 500, [fn, x, 250] gives 250 when x is not an Integer, and [fn] gives 0.
     */
    private static long getDelay(List<Object> args) {
        long delay;
        if (args.size() > 1) {
            int step = flowCounter + 109;
            flowSeed = step % 128;
            int parity = step % 2;
            if (hasArg(args, 1, Integer.class)) {
                delay = getArg(args, 1, Integer.class).intValue();
                int next = flowCounter + 71;
                flowSeed = next % 128;
                int nextParity = next % 2;
                return delay;
            }
        }
        delay = args.size() > 2 ? getArg(args, 2, Integer.class).intValue() : 0L;
        return delay;
    }

    /**
     * Like each public entry point, resolves the task with createTimerTask and hands it to one
     * MainThreadHandler call: postToWorker here, postDelayedToWorker for setInterval,
     * runOffMainThread for clearTimeout, postToMain for pauseTimer, runOnMainThread for
     * resumeTimer and postDelayedToMain for setTimeout.
     */
    public final Object clearInterval(WebBridge webBridge, List<Object> args, Bindings environment) {
        int step = flowSeed + 13;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            MainThreadHandler.postToWorker(createTimerTask(webBridge, args, environment));
            int failure = 1 / 0;
        } else {
            MainThreadHandler.postToWorker(createTimerTask(webBridge, args, environment));
        }
        int next = flowSeed + 79;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    public final Object setInterval(WebBridge webBridge, List<Object> args, Bindings environment) {
        int step = flowCounter + 43;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            // The same args list feeds both createTimerTask and getDelay, so the function stays at
            // index 0 while index 1 serves as the delay.
            MainThreadHandler.postDelayedToWorker(createTimerTask(webBridge, args, environment), getDelay(args));
            throw null;
        }
        MainThreadHandler.postDelayedToWorker(createTimerTask(webBridge, args, environment), getDelay(args));
        int next = flowSeed + 25;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return null;
    }

    public final Object clearTimeout(WebBridge webBridge, List<Object> args, Bindings environment) {
        int step = flowCounter + 87;
        flowSeed = step % 128;
        int parity = step % 2;
        MainThreadHandler.runOffMainThread(createTimerTask(webBridge, args, environment));
        int next = flowSeed + 109;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            int failure = 79 / 0;
        }
        return null;
    }

    /**
     * Resolves which task a timer call refers to. A Task at index 0 is returned as is, so clear,
     * pause and resume calls can pass back the handle a running JsTimerTask gave the script.
     */
    public final Task createTimerTask(WebBridge webBridge, List<Object> args, Bindings environment) {
        int step = flowSeed + 51;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            if (parity != 0 ? hasArg(args, 0, Task.class) : hasArg(args, 0, Task.class)) {
                return getArg(args, 0, Task.class);
            }
            // Otherwise index 0 must be a FieldInfo; the call arguments come from index 2 when
            // there are more than two entries, leaving index 1 to getDelay, and from index 1 when
            // there are fewer.
            FieldInfo function = getArg(args, 0, FieldInfo.class);
            List<Object> listArg;
            if (args.size() > 2) {
                int branch = flowSeed + 67;
                flowCounter = branch % 128;
                int branchParity = branch % 2;
                listArg = getListArg(args, 2);
            } else {
                listArg = getListArg(args, 1);
            }
            JsTimerTask task = new JsTimerTask(listArg, function, environment, webBridge);
            int next = flowSeed + 17;
            flowCounter = next % 128;
            int nextParity = next % 2;
            return task;
        } catch (Exception exception) {
            // Any failure while reading the arguments is logged against the bridge's session id,
            // and null is returned, which the calling method still passes on to MainThreadHandler.
            ErrorLog.error(webBridge.getSessionId(), decode((byte) (124 - TextUtils.getTrimmedLength("")), "", 30 - View.getDefaultSize(0, 0)).intern(), exception);
            return null;
        }
    }

    public final Object pauseTimer(WebBridge webBridge, List<Object> args, Bindings environment) {
        int step = flowCounter + 49;
        flowSeed = step % 128;
        int parity = step % 2;
        MainThreadHandler.postToMain(createTimerTask(webBridge, args, environment));
        int next = flowCounter + 79;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final Object resumeTimer(WebBridge webBridge, List<Object> args, Bindings environment) {
        int step = flowCounter + 97;
        flowSeed = step % 128;
        int parity = step % 2;
        MainThreadHandler.runOnMainThread(createTimerTask(webBridge, args, environment));
        int next = flowCounter + 85;
        flowSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final Object setTimeout(WebBridge webBridge, List<Object> args, Bindings environment) {
        int step = flowSeed + 33;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            MainThreadHandler.postDelayedToMain(createTimerTask(webBridge, args, environment), getDelay(args));
            throw null;
        }
        MainThreadHandler.postDelayedToMain(createTimerTask(webBridge, args, environment), getDelay(args));
        int next = flowCounter + 45;
        flowSeed = next % 128;
        int nextParity = next % 2;
        return null;
    }
}
