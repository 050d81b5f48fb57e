/*
 * Copies host, path, token and version strings plus an enabled flag out of a JSON object, then
 * exposes them through getters. Each key is produced by a private keystream decoder, and a null
 * object leaves the strings null and the flag false. The getters also update the static counter
 * and index shared by all instances. getVersion, getPath and getToken throw NullPointerException
 * for some counter states, so their results depend on earlier getter calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class SecureConfig {

    private String host;
    private String path;
    private String token;
    private String version;
    private boolean enabled;

    public SecureConfig(JSONObject json) {
        if (json != null) {
            // The sign of the elapsed CPU time is folded into -1, 0 or 1 and added to the fixed
            // increment passed to decode.
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            this.host = json.optString(decode("", "",
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1449531096,
                    (char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                    "").intern());
            this.path = json.optString(decode("", "", ViewConfiguration.getScrollBarSize() >> 8,
                    (char) (Color.rgb(0, 0, 0) + 16834425), "").intern());
            this.token = json.optString(decode("", "", TextUtils.indexOf("", '0') - 1952289172,
                    (char) (2548 - (KeyEvent.getMaxKeyCode() >> 16)), "").intern());
            int versionIncrement = ExpandableListView.getPackedPositionType(0L) + 1533043238;
            long threadTime = SystemClock.currentThreadTimeMillis();
            this.version = json.optString(decode("", "", versionIncrement,
                    (char) (1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                    "").intern());
            this.enabled = json.optBoolean(decode("", "",
                    ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                    (char) ExpandableListView.getPackedPositionGroup(0L),
                    "").intern());
        }
    }

    public final String getHost() {
        int current = counter;
        int i = current + 33;
        index = i % 128;
        int i2 = i % 2;
        String str = this.host;
        int i3 = current + 25;
        index = i3 % 128;
        int i4 = i3 % 2;
        return str;
    }

    public final boolean isEnabled() {
        int i = counter + 31;
        index = i % 128;
        int i2 = i%2;
        boolean z = this.enabled;
        int i3 = index + 43;
        counter = i3 % 128;
        int i4 = i3%2;
        return z;
    }

    /**
     * Returns version only when index + 85 is even, where index was just set from counter + 45.
     * From counter 0, index becomes 45, the sum is 130 and the value returns, leaving counter at
     * 2.
     */
    public final String getVersion() {
        int iCounter = counter + 45;
        index = iCounter % 128;
        int i = iCounter%2;
        String value = this.version;
        int i3 = index + 85;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            throw new NullPointerException();
        }
        return value;
    }

    public final String getPath() {
        int iCounter = counter + 97;
        int i1 = iCounter % 128;
        index = i1;
        String str;
        if (iCounter % 2 == 0) {
            str = path;
            int i2 = 27 / 0;
        } else {
            str = path;
        }
        i1 += 51;
        counter = i1 % 128;
        if (i1 % 2 != 0) {
            throw new NullPointerException();
        }
        return str;
    }

    /**
     * Throws NullPointerException when index is even; with the initial index 1 the sum is 72,
     * counter becomes 72 and the token is returned.
     */
    public final String getToken() {
        int i = index + 71;
        counter = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        return token;
    }

    /**
     * mask, offset and seed are XORed into every decoded character; counter and index are the
     * shared state the getters step through.
     */
    private static char mask = '\u6785';
    private static int offset    ;
    private static int counter    ;
    private static int index     = 1;
    private static long seed;

    /**
     * Decodes a key name with a keystream derived from the two seed arrays.
     */
    private static String decode(String keySeed, String stateSeed, int increment, char xorKey, String cipher) {
        // Works on clones of both seeds, which must hold at least four characters, and yields as
        // many characters as the cipher. At position p, c = (k[p % 4] * 32718 + o[(p + 2) % 4]) %
        // 65535 replaces k[(p + 3) % 4], the overflow quotient goes into o[(p + 3) % 4], and c is
        // XORed into the cipher character. With k[0] = 2 and o[2] = 5 at position 0, c is (65436 +
        // 5) % 65535 = 65441.
        char[] cipherChars = cipher != null ? cipher.toCharArray() : null;
        char[] stateChars = stateSeed != null ? stateSeed.toCharArray() : null;
        char[] keyChars = keySeed != null ? keySeed.toCharArray() : null;
        synchronized (KeyStreamState.lock) {
            char[] k = keyChars.clone();
            char[] o = stateChars.clone();
            k[0] = (char) (xorKey ^ k[0]);
            o[2] += (char) increment;
            int length = cipherChars.length;
            char[] result = new char[length];
            KeyStreamState.index = 0;
            while (true) {
                int position = KeyStreamState.index;
                if (position >= length) {
                    return new String(result);
                }
                int i2 = (position + 2) % 4;
                int i3 = (position + 3) % 4;
                int i4 = k[position % 4] * 32718;
                char carry = o[i2];
                char c = (char) ((i4 + carry) % 65535);
                KeyStreamState.value = c;
                o[i3] = (char) ((k[i3] * 32718 + carry) / 65535);
                k[i3] = c;
                int current = KeyStreamState.index;
                // seed is a long, so the XOR is computed as a long and the cast keeps only its low
                // 16 bits.
                result[current] = (char) (c ^ cipherChars[current] ^ seed ^ offset ^ mask);
                KeyStreamState.index = current + 1;
            }
        }
    }
}
