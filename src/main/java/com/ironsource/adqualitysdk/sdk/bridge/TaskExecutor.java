/*
 * Moves BaseTask runnables between the main thread and one background HandlerThread. The main
 * handler is built in the static initializer on the main looper; the worker handler is built on
 * the first getWorkerHandler call under the class lock and reused after that. runOnMainThread and
 * runOffMainThread run the task inline when the caller is already on the right side and post it
 * otherwise. The post and delayed-post methods queue the task without checking the calling thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.ExpandableListView;

public class TaskExecutor {

    /**
     * Bound to the main looper, so tasks posted here run on the UI thread whatever thread posts
     * them.
     */
    private static Handler mainHandler;
    /**
     * Stays null until the first getWorkerHandler call.
     */
    private static Handler workerHandler;

    private static char decodeMask;
    private static long decodeKey;
    private static int decodeOffset;

    // Counters driving the opaque branch checks below
    private static int flowState = 1;
    private static int flowSeed = 0;

    static {
        // Decode fields are set before any handler exists, because the worker thread's name is
        // built from them.
        initDecodeState();
        mainHandler = new Handler(Looper.getMainLooper());
        int i = flowState + 99;
        flowSeed = i % 128;
        int i2 = i % 2;
    }

    /**
     * Compares the calling thread's looper with the main looper; a thread without a looper gets
     * null from myLooper and counts as not main.
     */
    private static boolean isMainThread() {
        int i;
        i = flowState + 57;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            Looper.myLooper();
            Looper.getMainLooper();
            throw null;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            int i3 = flowState + 123;
            flowSeed = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return true;
        }
        int i5 = flowSeed + 125;
        flowState = i5 % 128;
        if (i5 % 2 == 0) {
            throw null;
        }
        return false;
    }

    /**
     * On the main thread the task runs synchronously; from any other thread it is queued behind
     * pending main-thread messages.
     */
    public static void runOnMainThread(BaseTask task) {
        int i;
        i = flowState + 87;
        flowSeed = i % 128;
        int i2 = i % 2;
        if (!isMainThread()) {
            postToMain(task);
            int i3 = flowSeed + 1;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            return;
        }
        task.run();
    }

    /**
     * From the main thread the task is posted to the worker; from any other thread, the worker
     * included, it runs inline on the caller.
     */
    public static void runOffMainThread(BaseTask task) {
        if (isMainThread()) {
            int i = flowState + 117;
            flowSeed = i % 128;
            int i2 = i % 2;
            getWorkerHandler().post(task);
            return;
        }
        task.run();
        int i3 = flowState + 33;
        flowSeed = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Delay is in milliseconds, as Handler.postDelayed takes it; the task is queued even when
     * called from the worker thread.
     */
    public static void postDelayedToWorker(BaseTask task, long delay) {
        int i = flowState + 83;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            getWorkerHandler().postDelayed(task, delay);
            throw null;
        }
        getWorkerHandler().postDelayed(task, delay);
        int i2 = flowState + 69;
        flowSeed = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Despite the name, the current thread is not checked; the task is posted to the worker with
     * the delay.
     */
    public static void runOffMainThread(BaseTask task, long delay) {
        int i = flowState + 15;
        flowSeed = i % 128;
        int i2 = i % 2;
        getWorkerHandler().postDelayed(task, delay);
        int i3 = flowSeed + 23;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Queues the task even when the caller is already the worker thread, unlike runOffMainThread.
     */
    public static void postToWorker(BaseTask task) {
        int i = flowSeed + 103;
        flowState = i % 128;
        if (i % 2 == 0) {
            getWorkerHandler().post(task);
            throw null;
        }
        getWorkerHandler().post(task);
        int i2 = flowSeed + 115;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Queues the task even when the caller is already on the main thread.
     */
    public static void postToMain(BaseTask task) {
        int i = flowState + 113;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            getMainHandler().post(task);
            int i2 = 57 / 0;
        } else {
            getMainHandler().post(task);
        }
    }

    public static Handler getMainHandler() {
        int i;
        i = flowState + 47;
        flowSeed = i % 128;
        int i2 = i % 2;
        Handler handler = mainHandler;
        int i3 = flowState + 67;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return handler;
    }

    /**
     * Locking on the class makes concurrent first callers share one thread and handler.
     */
    public static Handler getWorkerHandler() {
        synchronized (TaskExecutor.class) {
            if (workerHandler == null) {
                HandlerThread thread = new HandlerThread(
                        decodeString(
                                "", 
                                "", 
                                "", 
                                (char) ExpandableListView.getPackedPositionGroup(0L), Drawable.resolveOpacity(0, 0)).intern());
                // The thread must be started before getLooper, which waits for the started thread
                // to prepare its looper.
                thread.start();
                workerHandler = new Handler(thread.getLooper());
            }
            return workerHandler;
        }
    }

    /**
     * Resets the key, offset and mask that decodeString mixes into each output char.
     */
    static void initDecodeState() {
        decodeKey = 0L;
        decodeOffset = 0;
        decodeMask = '\u80a3';
    }

    // Decodes an obfuscated string using a rolling four-char key
    private static String decodeString(String str, String str2, String str3, final char c, int i) {
        final char[] charArray = str3 != null ? str3.toCharArray() : null;
        final char[] charArray2 = str2 != null ? str2.toCharArray() : null;
        final char[] charArray3 = str != null ? str.toCharArray() : null;
        // The lock guards the shared position and current fields; the seed arrays are cloned, so
        // the caller's strings stay unchanged.
        synchronized (CharDecodeState.lock) {
            char[] cArr = (char[]) charArray3.clone();
            char[] cArr2 = (char[]) charArray2.clone();
            cArr[0] = (char) (cArr[0] ^ c);
            cArr2[2] = (char) (cArr2[2] + ((char) i));
            char[] cArr3 = new char[charArray.length];
            CharDecodeState.position = 0;
            while (true) {
                int i2 = CharDecodeState.position;
                if (i2 < charArray.length) {
                    int i3 = (i2 + 2) % 4;
                    int i4 = (i2 + 3) % 4;
                    char c2 = (char) (((cArr[i2 % 4] * 32718) + cArr2[i3]) % 65535);
                    CharDecodeState.current = c2;
                    cArr2[i4] = (char) (((cArr[i4] * 32718) + cArr2[i3]) / 65535);
                    cArr[i4] = c2;
                    // Each output char is the rolling value XORed with the input char and the
                    // three decode fields.
                    cArr3[i2] = (char) (c2 ^ charArray[i2] ^ decodeKey ^ decodeOffset ^ decodeMask);
                    CharDecodeState.position = i2 + 1;
                } else {
                    return new String(cArr3);
                }
            }
        }
    }
}
