/*
 * Reports activity lifecycle callbacks to the bridge. Most callbacks first check
 * WebBridge.isActivityAllowed against the list given at construction, then build an event name
 * with decrypt or decipher. They pass it to dispatch (activity only) or dispatchWithBundle
 * (activity plus bundle). Both reach report, which calls send at once with the flag true and
 * queues a ReportActivityTask that later calls sendLater, sending the same event with false. send
 * prefixes every name with one more decrypted string before WebBridge.emitEvent, and each decoder
 * locks its own static helper state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class LifecycleReporter extends ActivityLifecycleAdapter {
    static int counter;
    static int flag = 1;
    /**
     * Subkeys for decipher; each call clones this array, so expansion changes only the copy.
     */
    private static int[] keyTable = {};
    /**
     * Passed to XorDecoder.prepare and multiplied by the position in decrypt's XOR term.
     */
    private static long seed = 6253206462656707119L;
    private WebBridge bridge;
    /**
     * Checked by WebBridge.isActivityAllowed in the callbacks that filter activities.
     */
    private List allowedList;

    LifecycleReporter(WebBridge bridge, List allowedList) {
        this.bridge = bridge;
        this.allowedList = allowedList;
    }

    private void report(String eventName, List params) {
        send(eventName, true, params);
        // The inline send comes first; the queued task repeats it with the flag false, so each
        // report yields two emits.
        TaskExecutor.runOffMainThread(new ReportActivityTask(this, eventName, params));
        flag = (counter + 107) % 128;
        if (flag % 2 == 0) {
            int result = 4 / 0;
        }
    }

    // Block-decodes pairs of ints into four chars each.
    private static String decipher(int[] data, int length) {
        // position, left and right are static fields of BlockCipherState, so the lock keeps
        // concurrent calls apart.
        synchronized (BlockCipherState.lock) {
            char[] buf = new char[4];
            // Two ints carry four 16-bit chars, so the buffer is twice the int count; four ints
            // give eight chars.
            char[] out = new char[data.length << 1];
            int[] w = (int[]) keyTable.clone();
            BlockCipherState.position = 0;
            while (BlockCipherState.position < data.length) {
                buf[0] = (char) (data[BlockCipherState.position] >> 16);
                buf[1] = (char) data[BlockCipherState.position];
                buf[2] = (char) (data[BlockCipherState.position + 1] >> 16);
                buf[3] = (char) data[BlockCipherState.position + 1];
                BlockCipherState.left = (buf[0] << 16) + buf[1];
                BlockCipherState.right = (buf[2] << 16) + buf[3];
                // expandKey runs on the working copy before the rounds and again after them, for
                // each block.
                BlockCipherState.expandKey(w);
                // Each of the sixteen rounds XORs the left half with a subkey, folds mix(left)
                // into the right half, then swaps the halves.
                for (int i = 0; i < 16; i++) {
                    BlockCipherState.left ^= w[i];
                    BlockCipherState.right = BlockCipherState.mix(BlockCipherState.left) ^ BlockCipherState.right;
                    int swap = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = swap;
                }
                // The last swap is undone and subkeys 16 and 17 are XORed in, so each block uses
                // 18 subkeys.
                int swap2 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swap2;
                BlockCipherState.right = swap2 ^ w[16];
                BlockCipherState.left ^= w[17];
                buf[0] = (char) (BlockCipherState.left >>> 16);
                buf[1] = (char) BlockCipherState.left;
                buf[2] = (char) (BlockCipherState.right >>> 16);
                buf[3] = (char) BlockCipherState.right;
                BlockCipherState.expandKey(w);
                out[BlockCipherState.position << 1] = buf[0];
                out[(BlockCipherState.position << 1) + 1] = buf[1];
                out[(BlockCipherState.position << 1) + 2] = buf[2];
                out[(BlockCipherState.position << 1) + 3] = buf[3];
                // Advances by one pair of ints per block.
                BlockCipherState.position += 2;
            }
            // Only the first length chars are kept; eight chars with length 7 drop the last one.
            return new String(out, 0, length);
        }
    }

    /**
     * Static entry used by ReportActivityTask; it sends with the flag false.
     */
    static void sendLater(LifecycleReporter reporter, String eventName, List params) {
        counter = (flag + 17) % 128;
        int result = counter % 2;
        reporter.send(eventName, false, params);
        counter = (flag + 45) % 128;
        if (counter % 2 != 0) {
            int result2 = 31 / 0;
        }
    }

    /**
     * Wraps the activity as a one-element list for report.
     */
    private void dispatch(String eventName, Activity activity) {
        flag = (counter + 103) % 128;
        int result = flag % 2;
        report(eventName, Collections.singletonList(activity));
        counter = (flag + 63) % 128;
        int result2 = counter % 2;
    }

    // Skips the four-char header and XORs the rest against it and the seed.
    private static String decrypt(String original, int salt) {
        char[] input = original != null ? original.toCharArray() : null;
        // position and index are static on XorDecoder, so the lock keeps concurrent calls apart.
        synchronized (XorDecoder.lock) {
            char[] result = XorDecoder.prepare(seed, input, salt);
            XorDecoder.position = 4;
            while (XorDecoder.position < result.length) {
                XorDecoder.index = XorDecoder.position - 4;
                // Each char from position 4 on is XORed with header char position % 4 and with
                // (position - 4) * seed, cut to 16 bits; position 5 uses header char 1 and 1 *
                // seed.
                result[XorDecoder.position] = (char) (int) (result[XorDecoder.position] ^ result[XorDecoder.position % 4] ^ XorDecoder.index * seed);
                XorDecoder.position++;
            }
            // The four header chars are left out of the result.
            return new String(result, 4, result.length - 4);
        }
    }

    private void dispatchWithBundle(String eventName, Activity activity, Bundle params) {
        counter = (flag + 101) % 128;
        int result = counter % 2;
        // Arrays.asList gives a fixed-size list of activity and bundle; a null bundle stays as a
        // null element.
        report(eventName, Arrays.asList(new Object[]{activity, params}));
        counter = (flag + 105) % 128;
        int result2 = counter % 2;
    }

    final void send(String eventName, boolean debug, List params) {
        StringBuilder stringBuilder = new StringBuilder();
        // resolveOpacity(0, 0) returns 0, so the salt is 1; the decoded prefix goes before
        // eventName, and the fourth emitEvent argument is always false.
        stringBuilder.append(decrypt("", 1 - Drawable.resolveOpacity(0, 0)).intern());
        stringBuilder.append(eventName);
        WebBridge.emitEvent(this.bridge, stringBuilder.toString(), debug, false, params);
        flag = (counter + 35) % 128;
        if (flag % 2 == 0) {
            int result = 50 / 0;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle params) {
        counter = (flag + 29) % 128;
        if (counter % 2 != 0) {
            boolean allowed = WebBridge.isActivityAllowed(activity, this.allowedList);
            int result = 9 / 0;
            if (allowed) {
                dispatchWithBundle(decrypt("", 49 - AndroidCharacter.getMirror('0')).intern(), activity, params);
            }
        } else if (WebBridge.isActivityAllowed(activity, this.allowedList)) {
            // getMirror('0') returns '0', which is 48, so the salt is 49 - 48 = 1.
            dispatchWithBundle(decrypt("", 49 - AndroidCharacter.getMirror('0')).intern(), activity, params);
        }
        flag = (counter + 121) % 128;
        if (flag % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        counter = (flag + 77) % 128;
        int result1 = counter % 2;
        if (WebBridge.isActivityAllowed(activity, this.allowedList)) {
            counter = (flag + 85) % 128;
            int result2 = counter % 2;
            long what = android.os.Process.getElapsedCpuTime();
            // The salt is the sign of the elapsed CPU time: 1 when positive, 0 when zero.
            dispatch(decrypt("", what < 0L ? -1 : what == 0L ? 0 : 1).intern(), activity);
            counter = (flag + 99) % 128;
            int result3 = counter % 2;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        counter = (flag + 53) % 128;
        if (counter % 2 != 0) {
            WebBridge.isActivityAllowed(activity, this.allowedList);
            throw null;
        }
        if (WebBridge.isActivityAllowed(activity, this.allowedList)) {
            // indexOf on an empty string finds nothing and returns -1, so the length is 16.
            dispatch(decipher(new int[]{}, TextUtils.indexOf("", '0', 0) + 17).intern(), activity);
            counter = (flag + 63) % 128;
            int result1 = counter % 2;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (WebBridge.isActivityAllowed(activity, this.allowedList)) {
            flag = (counter + 105) % 128;
            int result1 = flag % 2;
            // The shifted fade duration is 0 below 65536, giving length 17.
            dispatch(decipher(new int[]{}, 17 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), activity);
        }
        counter = (flag + 81) % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle params) {
        flag = (counter + 103) % 128;
        int result1 = flag % 2;
        if (WebBridge.isActivityAllowed(activity, this.allowedList)) {
            // The shifted jump-tap timeout is 0 below 65536, giving length 27.
            dispatchWithBundle(decipher(new int[]{}, (ViewConfiguration.getJumpTapTimeout() >> 16) + 27).intern(), activity, params);
            counter = (flag + 119) % 128;
            int result2 = counter % 2;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        counter = (flag + 19) % 128;
        if (counter % 2 != 0) {
            boolean allowed = WebBridge.isActivityAllowed(activity, this.allowedList);
            int result = 83 / 0;
            if (!allowed) {
                return;
            }
        } else if (!WebBridge.isActivityAllowed(activity, this.allowedList)) {
            return;
        }
        // argb(0, 0, 0, 0) packs to 0, so the salt is 1.
        dispatch(decrypt("", 1 - Color.argb(0, 0, 0, 0)).intern(), activity);
        flag = (counter + 43) % 128;
        int result2 = flag % 2;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (WebBridge.isActivityAllowed(activity, this.allowedList)) {
            counter = (flag + 119) % 128;
            int result1 = counter % 2;
            long what = SystemClock.uptimeMillis();
            // The threshold follows counter's parity, 1 when odd and 0 when even; comparing uptime
            // with it gives a salt of -1, 0 or 1, and 1 once uptime passes 1 ms.
            long threshold = result1 != 0 ? 1L : 0L;
            dispatch(decrypt("", what < threshold ? -1 : what == threshold ? 0 : 1).intern(), activity);
            counter = (flag + 7) % 128;
            int result2 = counter % 2;
        }
    }

    @Override
    public final void onActivityPreCreated(Activity activity) {
        counter = (flag + 101) % 128;
        int result1 = counter % 2;
        // Unlike the filtered callbacks, this one reports every activity;
        // getPackedPositionGroup(0L) is 0, so the length is 21.
        dispatch(decipher(new int[]{}, ExpandableListView.getPackedPositionGroup(0L) + 21).intern(), activity);
        flag = (counter + 5) % 128;
        int result2 = flag % 2;
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        flag = (counter + 7) % 128;
        int result1 = flag % 2;
        // Also sent without the allowed-list check; the shifted pressed-state duration is 0 below
        // 65536, so the salt is 1.
        dispatch(decrypt("", 1 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern(), activity);
        counter = (flag + 7) % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }
}
