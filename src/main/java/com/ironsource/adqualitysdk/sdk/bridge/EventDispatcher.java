/*
 * Accepts load requests and routes them to an executor while the dispatcher is running. The
 * constructor builds an AdTaskController from the application context. load rejects an empty app
 * key with a logged error; otherwise it wraps the params and key in a LoadProvider and passes them
 * to dispatch. dispatch hands AdSender.execute a DispatchTask bound to this instance, plus the
 * callback and provider, unless shutdown has already stopped the controller, in which case it only
 * logs a warning. The static counters and decoder settings are shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class EventDispatcher {
    /**
     * Rolling counters are always stored modulo 128, so they stay within 0..127; counter starts at
     * 1.
     */
    static int counter = 1;
    static int sequenceCounter;
    private static boolean useByteKey;
    private static boolean useCharKey;
    private static char[] decodeChars;
    private static int decodeShift;
    static String logTag;
    /**
     * LoadCallback reaches this controller through DispatchTask.owner to unregister itself.
     */
    AdTaskController manager;
    /**
     * Set only by shutdown and never cleared, so once it is true every later dispatch just logs a
     * warning.
     */
    private boolean stopped = false;

    static {
        // This must run before decode, because decode reads the table, shift and mode flags that
        // initDecoder sets.
        initDecoder();
        logTag = decode(null, null, 127 - KeyEvent.getDeadChar(0, 0),
                "").intern();
        int localCount = EventDispatcher.sequenceCounter + 27;
        EventDispatcher.counter = localCount % 128;
        if (localCount % 2 == 0)
            throw null;
    }

    /**
     * The context must be non-null; the controller receives its application context rather than
     * the given one.
     */
    public EventDispatcher(final Context context) {
        this.manager = new AdTaskController(context.getApplicationContext());
    }

    /**
     * With useByteKey true, decode always takes its byte-key branch, and decodeShift is subtracted
     * from each table entry it reads.
     */
    static void initDecoder() {
        useCharKey = true;
        useByteKey = true;
        decodeShift = 163;
        decodeChars = new char[]{};
    }

    // Maps each key entry, read from the end, through the lookup table.
    private static String decode(final int[] codes, final String chars, final int offset, final String bytes) {
        try {
            byte[] byteKey = bytes != null ? bytes.getBytes("") : null;
            char[] charKey = chars != null ? chars.toCharArray() : null;
            // Index and length live in shared static fields of CharTableDecoder, so the lock keeps
            // concurrent callers from overwriting each other's loop state.
            synchronized (CharTableDecoder.lock) {
                char[] table = EventDispatcher.decodeChars;
                int shift = EventDispatcher.decodeShift;
                if (useByteKey) {
                    char[] result = new char[CharTableDecoder.length = byteKey.length];
                    CharTableDecoder.index = 0;
                    while (CharTableDecoder.index < CharTableDecoder.length) {
                        int index = CharTableDecoder.index;
                        result[index] = (char) (table[byteKey[CharTableDecoder.length - 1 - index] + offset] - shift);
                        CharTableDecoder.index = index + 1;
                    }
                    return new String(result);
                }
                if (useCharKey) {
                    char[] result = new char[CharTableDecoder.length = charKey.length];
                    CharTableDecoder.index = 0;
                    while (CharTableDecoder.index < CharTableDecoder.length) {
                        int index = CharTableDecoder.index;
                        result[index] = (char) (table[charKey[CharTableDecoder.length - 1 - index] - offset] - shift);
                        CharTableDecoder.index = index + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[CharTableDecoder.length = codes.length];
                CharTableDecoder.index = 0;
                while (CharTableDecoder.index < CharTableDecoder.length) {
                    int index = CharTableDecoder.index;
                    result[index] = (char) (table[codes[CharTableDecoder.length - 1 - index] - offset] - shift);
                    CharTableDecoder.index = index + 1;
                }
                return new String(result);
            }
        } catch (Throwable t) {
            // Every exception is rethrown unchanged, including checked ones from getBytes, with no
            // wrapping.
            throw rethrow(t);
        }
    }

    @TargetApi(3)
    public final void load(final String appKey, final JSONObject params, final EventCallback callback) {
        int localCount = EventDispatcher.counter + 35;
        EventDispatcher.sequenceCounter = localCount % 128;
        int rem = localCount % 2;
        if(TextUtils.isEmpty(appKey)) {
            int offset = 126 - (TextUtils.indexOf("", '0'));
            String message = decode(null, null, offset,
                    "");
            Logger.error(EventDispatcher.logTag, message.intern());
            localCount = EventDispatcher.counter + 43;
            EventDispatcher.sequenceCounter = localCount % 128;
            localCount %= 2;
            return;
        }

        // LoadProvider becomes the ResultProvider that supplies the response once the dispatched
        // task runs.
        this.dispatch(callback, new LoadProvider(params, appKey));
    }

    /**
     * The controller is stopped before the flag is set; after that, requests are not executed and
     * their callbacks are not called.
     */
    public final void shutdown() {
        int localCount = EventDispatcher.counter + 21;
        EventDispatcher.sequenceCounter = localCount % 128;
        int parity = localCount % 2 == 0 ? 0 : 1;
        this.manager.stop();
        this.stopped = true;
        int next = EventDispatcher.counter + 41;
        EventDispatcher.sequenceCounter = next % 128;
        if(next % 2 == 0) {
            return;
        }
        throw null;
    }

    /**
     * The unchecked cast lets a checked Throwable escape without a throws clause, and the
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    /**
     * LoadCallback.onReady also re-enters here, so a deferred request sees the stopped flag as it
     * is at that moment.
     */
    final void dispatch(final EventCallback callback, final ResultProvider provider) {
        // A new DispatchTask is created on each call and carries this dispatcher as its owner.
        if (!this.stopped)
            AdSender.execute(new DispatchTask(this), callback, provider);
        else {
            int tmp = EventDispatcher.sequenceCounter + 67;
            EventDispatcher.counter = tmp % 128;
            int parity = tmp % 2 == 0 ? 0 : 1;
            int flingOffset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
            String message = decode(null, null, 127 + flingOffset,
                    "");
            Logger.warn(EventDispatcher.logTag, message.intern());
            int next = EventDispatcher.counter + 73;
            EventDispatcher.sequenceCounter = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }
    }

    /**
     * Both branches return the controller created in the constructor; only the counter update
     * differs between them.
     */
    public final AdTaskController getManager() {
        int localCount1 = EventDispatcher.counter + 63;
        EventDispatcher.sequenceCounter = localCount1 % 128;
        int parity = localCount1 % 2;
        AdTaskController result;
        if (parity != 0) {
            result=this.manager;
            if(54/0%((localCount1 * 18 & 7) - 13)>0);
        }
        else{
            result=this.manager;
        }
        return result;
    }

    /**
     * It yields the EventResponse for a dispatched request; LoadProvider is one implementation.
     */
    interface ResultProvider {
        EventResponse getResult();
    }
}
