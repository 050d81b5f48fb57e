/*
 * Represents a named literal in the expression tree. Evaluation looks the name up in the bindings,
 * then falls back to an ad-unit lookup on the bridge. If both fail, it reports the error and
 * yields a null value. Equality, hashing and toString all rest on the stored name. The
 * error-message prefix comes from a private key-stream decoder built the same way as
 * EqualOperator's but with its own xorKey.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.widget.ExpandableListView;

public final class LiteralExpression extends Expression {

    private String value;
    // Counters advanced on every call to vary the control flow.
    private static int state = 1;
    private static int counter;

    // Key material for the string decoder.
    private static int seedInt;
    private static long seedLong;
    private static char xorKey = '\u6036';


    public LiteralExpression(String string, EvalEnvironment env) {
        super(env);
        // The name is stored after StringPool.intern; equals, hashCode, getValue and toString all
        // read this field.
        this.value = StringPool.intern(string);
    }


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            state = (counter + 125) % 128;
            return true;
        }
        // Per the equals contract, null is never equal.
        if (o == null) {
            return false;
        }

        state = (counter + 57) % 128;
        if (state % 2 == 0) {
            Class<?> type = o.getClass();
            int unused = 61 / 0;
            if (getClass() != type) {
                return false;
            }

        } else {
            // An exact class match is required, not instanceof, so a subclass or any other type is
            // unequal.
            if (getClass() != o.getClass()) {
                return false;
            }
        }

        LiteralExpression that = (LiteralExpression) o;

        // Names are compared by content, which matches hashCode using the name's own hashCode.
        return this.value.equals(that.value);
    }

    @Override
    public final int hashCode() {
        counter = (state + 81) % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        // A null name hashes to 0.
        if (this.value != null) {
            return this.value.hashCode();
        }
        state = (counter + 43) % 128;
        return 0;
    }

    @Override
    public final ValueHolder evaluate(Bindings bindings, WebBridge bridge) {
        try {
            // Any Exception from the bindings lookup, not only a missing name, sends control to
            // the ad-unit fallback.
            return new ValueHolder(bindings.get(getValue()));
        } catch (Exception e) {
            // The second source for the name is a matching ad unit from the bridge, which is
            // wrapped as the value.
            FieldInfo fieldInfo = bridge.findAdUnit(getValue());
            if (fieldInfo != null) {
                return new ValueHolder(fieldInfo);
            }
            // The report carries the session id, a decoded prefix, this literal's name via
            // toString, getName(), and the original exception.
            ErrorLog.report(bridge.getSessionId(), decode("", "", -1 - ExpandableListView.getPackedPositionChild(0L), (char) (TextUtils.lastIndexOf("", '0', 0) + 37308), "").intern() + this + getName(), e);
            // When both lookups fail, callers get a holder with null instead of an exception.
            ValueHolder result = new ValueHolder(null);
            state = (counter + 7) % 128;
            return result;
        }
    }

    public final String getValue() {
        String str;
        counter = (state + 5) % 128;
        if (counter % 2 != 0) {
            str = this.value;
            int unused = 65 / 0;
        } else {
            str = this.value;
        }
        return str;
    }

    @Override
    public final String toString() {
        state = (counter + 45) % 128;
        if (state % 2 == 0) {
            getValue();
            throw null;
        }
        return getValue();
    }

    // Decodes an obfuscated string constant with a key stream derived from seed and key.
    private static String decode(String seed, String key, int keyOffset, char seedMask, String data) {
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        // Shares KeyStreamState and its lock with EqualOperator's decoder, so calls from both
        // classes run one at a time.
        synchronized (KeyStreamState.lock) {
            char[] seedCopy = seedChars.clone();
            char[] keyCopy = keyChars.clone();
            // Only seed[0] and key[2] are changed, and only on the clones, so the arguments are
            // left untouched.
            seedCopy[0] = (char) (seedMask ^ seedCopy[0]);
            keyCopy[2] += (char) keyOffset;
            int length = dataChars.length;
            char[] result = new char[length];
            KeyStreamState.index = 0;
            while (true) {
                int position = KeyStreamState.index;
                if (position >= length) {
                    return new String(result);
                }
                int keyIndex = (position + 2) % 4;
                int targetIndex = (position + 3) % 4;
                // Same rolling four-slot update as the EqualOperator decoder: each step writes the
                // slot three ahead of position, and each output char is data XOR stream XOR the
                // three static keys.
                int scaled = seedCopy[position % 4] * 32718;
                char keyChar = keyCopy[keyIndex];
                char next = (char) ((scaled + keyChar) % 65535);
                KeyStreamState.current = next;
                keyCopy[targetIndex] = (char) ((seedCopy[targetIndex] * 32718 + keyChar) / 65535);
                seedCopy[targetIndex] = next;
                int current = KeyStreamState.index;
                result[current] = (char) (int) (next ^ dataChars[current] ^ seedLong ^ seedInt ^ xorKey);
                KeyStreamState.index = current + 1;
            }
        }
    }
}
