/*
 * Holds one interned key as an Expression and resolves it on evaluation: buildValue strips a
 * decoded suffix from the key, looks it up in the context from the WebBridge and wraps the result
 * in a ValueHolder. Equality, hashing and toString all go by the key alone. The methods also
 * advance the static counter and sequence fields shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

/**
 * Expression that looks up a named value.
 */
public final class NamedValue extends Expression {

    private String key;

    public NamedValue(String key, EvalEnvironment env) {
        super(env);
        this.key = StringPool.intern(key);
    }

    /**
     * keyA to keyD are the four 16-bit key words mixed into each round of decode.
     */
    private static char keyA = '\u2f8b';
    private static char keyB = '\ue469';
    private static char keyC = '\u3861';
    private static char keyD = '\uf436';
    private static int counter ;
    private static int sequence = 1;

    /**
     * XTEA-style decryption of the cipher text, trimmed to the given length.
     */
    private static String decode(String cipher, int length) {
        // Works on the cipher as 16-bit pairs, so it needs a non-null cipher of even length and a
        // length no greater than the cipher's. Each pair gets 16 rounds that undo the mixing with
        // keyA to keyD. sum starts at 58224 and loses 40503 per round, giving 17721 after the
        // first. All arithmetic wraps at 16 bits because compound assignment on char narrows the
        // result.
        char[] key = cipher != null ? cipher.toCharArray() : null;
        synchronized (UnscrambleCharState.lock) {
            char[] round = new char[key.length];
            UnscrambleCharState.position = 0;
            char[] pair = new char[2];
            while (UnscrambleCharState.position < key.length) {
                pair[0] = key[UnscrambleCharState.position];
                pair[1] = key[UnscrambleCharState.position + 1];
                int sum = 58224;

                for (int i = 0; i < 16; i += 1) {
                    pair[1] -= (pair[0] + sum) ^ ((pair[0] << 4) + keyC) ^ ((pair[0] >>> 5) + keyD);
                    pair[0] -= (pair[1] + sum) ^ ((pair[1] << 4) + keyA) ^ ((pair[1] >>> 5) + keyB);
                    sum -= 40503;
                }

                round[UnscrambleCharState.position] = pair[0];
                round[UnscrambleCharState.position + 1] = pair[1];
                UnscrambleCharState.position = UnscrambleCharState.position + 2;
            }

            return new String(round, 0, length);
        }
    }

    /**
     * Two instances are equal when both keys are null or the keys are equal strings; the
     * exact-class check rejects null and any other class.
     */
    @Override
    public final boolean equals(Object o) {
        int i = sequence + 41;
        counter = i % 128;
        int i2 = i % 2;
        if (this == o) {
            return true;
        } else if (o != null && NamedValue.class == o.getClass()) {
            NamedValue other = (NamedValue) o;
            if (this.key != null) {
                int i4 = counter + 71;
                sequence = i4 % 128;
                int i5 = i4 % 2;
                boolean keysEqual = this.key.equals(other.key);
                if (i5 == 0) {
                    int i6 = 62 / 0;
                }
                return keysEqual;
            } else if (other.key == null) {
                int i7 = sequence + 79;
                counter = i7 % 128;
                return true;
            } else {
                return false;
            }
        } else {
            int i8 = sequence + 89;
            counter = i8 % 128;
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int i = sequence + 85;
        counter = i % 128;
        if (i % 2 != 0) {
            String str = this.key;
            int i1 = 47 / 0;
            if (str == null) {
                return 0;
            }
        } else if (this.key == null) {
            return 0;
        }
        int hashCode = this.key.hashCode();
        int i2 = sequence + 83;
        counter = i2 % 128;
        return hashCode;
    }

    @Override
    public final String toString() {
        int i = counter + 69;
        int i1 = i % 128;
        sequence = i1;
        int i2 = i % 2;
        String str = this.key;
        int i3 = i1 + 1;
        counter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 53 / 0;
        }
        return str;
    }

    @Override
    public final ValueHolder buildValue(Context2 adContext, WebBridge bridge) {
        ValueHolder holder = new ValueHolder(bridge.getContext()
                .get(StringUtils.removeSuffix(this.key, decode("", View.combineMeasuredStates(0, 0) + 6).intern())));
        int i = sequence + 25;
        counter = i % 128;
        if (i % 2 != 0) {
            int i1 = 45 / 0;
        }
        return holder;
    }
}
