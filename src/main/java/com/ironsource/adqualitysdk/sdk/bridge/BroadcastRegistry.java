/*
 * Keeps a single registry that records which broadcast receivers were registered with which intent
 * filters, and which receivers wait on each action, then looks up an incoming intent by its
 * action. getInstance builds the one shared instance on the application context, and its handler
 * runs on the main looper and drains queued batches when it gets message 1. dispatchIntent does
 * nothing while the enabled flag is cleared; resetReceivers clears the flag and unregisters
 * everything, and enable sets it again. The receivers map is the monitor for both maps and the
 * pending list, so all three are read and changed together under it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.ImageFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class BroadcastRegistry {

    /**
     * Guards only the lazy creation in getInstance; the collections are guarded by the receivers
     * map instead.
     */
    private static final Object lock;
    /**
     * Key mixed into every character in decode; set by initKeys from the static initializer.
     */
    private static long xorKey;
    /**
     * Source characters that decodeString copies from at the offset given in its params.
     */
    private static char[] charBuffer;
    /**
     * Together with index, rewritten modulo 128 in several methods, so both stay in 0..127.
     */
    static int counter;

    static int index;
    private static BroadcastRegistry instance;
    final private Context context;
    final private Handler handler;

    /**
     * While false, dispatchIntent returns false before taking any lock or reading the intent.
     */
    private boolean enabled = true;
    /**
     * Maps each BroadcastReceiver to the ArrayList of IntentFilter it was registered with, and
     * serves as the lock for all three collections.
     */
    final private HashMap receivers = new HashMap<>();
    /**
     * Maps an action string to the list of entries registered for it; unregister drops an action
     * once its list is empty.
     */
    final private HashMap actionReceivers = new HashMap<>();
    /**
     * Batches waiting for the handler; flushPending swaps them out under the receivers lock.
     */
    private final ArrayList pending = new ArrayList<>();
    static {
        counter = 1;
        // Runs before any decode or decodeString call can read the keys, since it is inside the
        // class initializer.
        initKeys();
        lock = new Object();
        int step = counter + 85;
        index = step % 128;
        int parity = step % 2;
    }

    /**
     * The handler takes the context's main looper, so handleMessage and therefore flushPending run
     * on the main thread.
     */
    private BroadcastRegistry(Context context) {
        this.context = context;
        this.handler = new RegistryHandler(this, context.getMainLooper());
    }

    /**
     * Iterates a copy of the key set because unregister removes entries from receivers during the
     * loop, which would break an iterator over the live map; re-entering the same monitor in
     * unregister is allowed.
     */
    private void unregisterAll() {
        synchronized (this.receivers) {
            Iterator it = new HashMap(this.receivers).keySet().iterator();
            while (it.hasNext()) {
                unregister((BroadcastReceiver)it.next());
            }
        }
    }

    /**
     * A receiver that is not registered yields null from remove and returns at once; otherwise
     * every action of every stored filter is visited so its action list can be cleaned up.
     */
    private void unregister(BroadcastReceiver receiver) {
        synchronized (this.receivers) {
            ArrayList<IntentFilter> filters = (ArrayList)this.receivers.remove(receiver);
            if (filters == null) {
                return;
            }
            for (int filterIndex = 0; filterIndex < filters.size(); filterIndex++) {
                IntentFilter filter = (IntentFilter)filters.get(filterIndex);
                for (int actionIndex = 0; actionIndex < filter.countActions(); actionIndex++) {
                    String action = filter.getAction(actionIndex);
                    ArrayList receivers = (ArrayList)this.actionReceivers.get(action);
                    if (receivers != null) {
                        if (receivers.size() > 0) {
                            androidx.appcompat.app.e0_2.a(receivers.get(0));
                            throw null;
                        }
                        // Removing the key for an empty list keeps dispatchIntent's null check the
                        // only sign that an action has no receivers.
                        if (receivers.size() <= 0) {
                            this.actionReceivers.remove(action);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each round copies and clears pending under the lock, then works on the copy outside it, so
     * batches queued meanwhile are taken in the next round; the loop ends only when a round finds
     * pending empty.
     */
    final void flushPending() {
        while (true) {
            int size;
            PendingBatch[] arr;
            synchronized (this.receivers) {
                size = this.pending.size();

                if (size <= 0) {
                    return;
                }

                arr = new PendingBatch[size];
                this.pending.toArray(arr);
                this.pending.clear();
            }

            for (int i = 0; i < size; i++) {
                PendingBatch batch = arr[i];
                if (batch.items.size() > 0) {
                    androidx.appcompat.app.e0_2.a(batch.items.get(0));
                    throw null;
                }
            }
        }
    }

    /**
     * Only the first call's context is used, and it is swapped for its application context; later
     * calls return the same instance whatever context they pass.
     */
    public static BroadcastRegistry getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new BroadcastRegistry(context.getApplicationContext());
            }
            return instance;
        }
    }

    /**
     * Returns false when disabled, when no list exists for the intent's action, or when that list
     * is empty; verbose logging happens only when the intent carries FLAG_DEBUG_LOG_RESOLUTION.
     */
    public final boolean dispatchIntent(Intent intent) {
        long cpuTimeNanos = Process.getElapsedCpuTime();
        // The key depends on the sign of the process CPU time: a positive time gives 12984 - 1 =
        // 12983.
        String tag = decode("", 12984 - (cpuTimeNanos < 0 ? -1 : (cpuTimeNanos == 0 ? 0 : 1))).intern();
        if (!this.enabled) {
            return false;
        }
        synchronized (this.receivers) {

            intent.getAction();
            // Lets the content resolver supply the MIME type when the intent has a content URI and
            // no explicit type.
            String mimeType = intent.resolveTypeIfNeeded(this.context.getContentResolver());
            intent.getData();
            String scheme = intent.getScheme();
            intent.getCategories();
            int flags = intent.getFlags();
            boolean debug = false;
            if ((flags & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0) {

                debug = true;
            }
            if (debug) {
                Log.v(tag, new StringBuilder(decodeString(true, new int[]{}, "").intern()).append(mimeType).append(decodeString(false, new int[]{}, "").intern()).append(scheme).append(decode("", ImageFormat.getBitsPerPixel(0) + 24734).intern()).append(intent).toString());
            }
            // Matching is by action alone; the resolved type, scheme and categories only feed the
            // log line.
            ArrayList handlers = (ArrayList)this.actionReceivers.get(intent.getAction());
            if (handlers != null) {
                if (debug) {
                    Log.v(tag, new StringBuilder(decode("", 55661 - (KeyEvent.getMaxKeyCode() >> 16)).intern()).append(handlers).toString());
                }
                if (handlers.size() > 0) {
                    androidx.appcompat.app.e0_2.a(handlers.get(0));
                    if (debug) {
                        new StringBuilder(decodeString(true, new int[]{}, "").intern());
                        throw null;
                    }
                    throw null;
                }
            }
            return false;
        }
    }

    /**
     * Holds CharKeyState.lock for the whole loop because the key and position it uses are shared
     * static fields.
     */
    private static String decode(String data, int key) {
        char[] charArray = data != null ? data.toCharArray() : null;

        synchronized (CharKeyState.lock) {
            CharKeyState.key = key;
            char[] decoded = new char[charArray.length];
            CharKeyState.position = 0;
            while (true) {
                int pos = CharKeyState.position;
                if (pos >= charArray.length) {
                    return new String(decoded);
                }
                // Multiplication binds before XOR, so each char is XORed with key*pos and then
                // with xorKey, keeping the low 16 bits; at pos 0 the key term is zero and only
                // xorKey applies.
                decoded[pos] = (char) (int) (charArray[pos] ^ CharKeyState.key * pos ^ BroadcastRegistry.xorKey);
                CharKeyState.position++;
            }
        }
    }

    /**
     * Holds this instance's monitor and then the receivers monitor inside unregisterAll, so that
     * lock order is this, then receivers; both branches clear the flag.
     */
    public final synchronized void resetReceivers() {
        int step = index + 89;
        counter = step % 128;
        if (step % 2 == 0) {
            this.enabled = false;
        } else {
            this.enabled = false;
        }
        unregisterAll();
    }

    /**
     * Only the flag matters to callers; the counter and index updates are parity arithmetic.
     */
    public final synchronized void enable() {
        int step = counter + 105;
        int state = index = step % 128;
        int parity = step % 2;
        this.enabled = true;
        int nextStep = state + 61;
        counter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    static void initKeys() {
        xorKey = 5277579353674322125L;
        charBuffer = new char[0];
    }

    /**
     * Params hold offset, length, shift and rotation in that order; the steps run as difference
     * undo, rotation, reversal and then shift subtraction, all under ArrayDecoder.lock, and a
     * checked exception such as one from getBytes is rethrown unchecked.
     */
    private static String decodeString(boolean reverse
            , int[] params, String mask) {
        try {
            byte[] bytes = mask != null ? mask.getBytes("") : null;
            String result;
            synchronized (ArrayDecoder.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] charArray = new char[length];
                System.arraycopy(BroadcastRegistry.charBuffer, offset, charArray, 0, length);

                // undo the running-difference encoding, using the bytes as low bits
                if (bytes != null) {
                    char[] decoded = new char[length];
                    ArrayDecoder.position = 0;
                    char previous = 0;
                    while (true) {
                        int pos = ArrayDecoder.position;
                        if (pos >= length) {
                            break;
                        }
                        if (bytes[pos] == 1) {
                            // Each output depends on the previous output: stored 3, flag byte 1
                            // and previous 2 give (3 << 1) + 1 - 2 = 5.
                            decoded[pos] = (char) ((charArray[pos] << 1) + 1 - previous);
                        } else {
                            decoded[pos] = (char) ((charArray[pos] << 1) - previous);
                        }
                        previous = decoded[pos];
                        ArrayDecoder.position = pos + 1;
                    }
                    charArray = decoded;
                }

                // rotate by the given number of positions
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(charArray, 0, copy, 0, length);
                    // Rotates left: length 5 and rotation 2 give split 3, so "abcde" becomes
                    // "cdeab".
                    int split = length - rotation;
                    System.arraycopy(copy, 0, charArray, split, rotation);
                    System.arraycopy(copy, rotation, charArray, 0, split);
                }

                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecoder.position = 0;
                    while (true) {
                        int pos = ArrayDecoder.position;
                        if (pos >= length) {
                            break;
                        }
                        reversed[pos] = charArray[length - pos - 1];
                        ArrayDecoder.position = pos + 1;
                    }
                    charArray = reversed;
                }

                if (shift > 0) {
                    ArrayDecoder.position = 0;
                    while (true) {
                        int pos = ArrayDecoder.position;
                        if (pos >= length) {
                            break;
                        }
                        // Same value as shift, subtracted from every character.
                        charArray[pos] -= params[2];
                        ArrayDecoder.position = pos + 1;
                    }
                }
                result = new String(charArray);
            }
            return result;
        } catch (Throwable t) {
            throw BroadcastRegistry.<RuntimeException>sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final class RegistryHandler extends Handler {
        private BroadcastRegistry owner;

        RegistryHandler(BroadcastRegistry broadcastRegistry, Looper looper) {
            super(looper);
            this.owner = broadcastRegistry;
        }

        @Override
        public final void handleMessage(Message message) {
            int what = message.what;

            // Message 1 drains pending on the main looper; any other code falls through to the
            // default Handler behaviour.
            if (what == 1) {
                int step = counter + 75;
                index = step % 128;
                int parity = step % 2;

                this.owner.flushPending();

                int nextStep = counter + 25;
                index = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int trap = 59 / 0;
                }
                return;
            }

            super.handleMessage(message);
        }
    }

    /**
     * flushPending reads only the items list of each batch.
     */
    abstract static class PendingBatch {

        ArrayList items;
    }
}
