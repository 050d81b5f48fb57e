/*
 * Implements the equality comparison. Numeric operands are equal when the BigDecimal comparison
 * gives zero, two non-numeric strings when equals holds, and any other pair only when both are the
 * same reference. getSymbol returns text produced by a private key-stream decoder, and static
 * counters are updated on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class EqualOperator extends BaseComparison {
    // Counters advanced on every call to vary the control flow.
    private static int state = 1;
    private static int counter;

    // Key material for the string decoder.
    private static int seedInt;
    private static long seedLong;
    private static char xorKey = '\u4d62';


    public EqualOperator(Expression left, Expression right, EvalEnvironment environment) {
        super(left, right, environment);
    }

    @Override
    public final String getSymbol() {
        counter = (state + 91) % 128;
        // Counter parity picks which decode call runs; the two calls differ only in their
        // keyOffset and seedMask arguments.
        return  (counter % 2 != 0) ?  (decode("", "", -1 / android.os.Process.getGidForName(""), (char) (20967 << (ViewConfiguration.getDoubleTapTimeout() / 99)), "").intern()) :  (decode("", "", -1 - android.os.Process.getGidForName(""), (char) (4391 + (ViewConfiguration.getDoubleTapTimeout() >> 16)), "").intern()) ;
    }

    @Override
    final boolean matchesResult(int result) {
        int current = state;
        counter = (current + 91) % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        // result is the BigDecimal compareTo value from BaseComparison, so only 0 counts as equal;
        // for example, 5 against 5.00 gives 0.
        if (result == 0) {
            counter = (current + 11) % 128;
            if (counter % 2 != 0) {
                int unused = 92 / 0;
            }
            return true;
        }
        return false;
    }

    @Override
    final boolean matchesStrings(String left, String right) {
        counter = (state + 19) % 128;
        // Case-sensitive, and reached only when both operands are strings that fail to parse as
        // numbers, so "abc" against "ABC" gives false.
        boolean matches = left.equals(right);
        state = (counter + 69) % 128;
        return matches;
    }

    @Override
    final boolean matchesObjects(Object left, Object right) {
        int current = counter;
        state = (current + 109) % 128;
        if (state % 2 == 0) {
            throw null;
        }
        // Reference identity, not equals: two distinct objects with equal content do not match.
        // Two nulls do match, since null == null.
        if (left == right) {
            return true;
        }
        state = (current + 91) % 128;
        return false;
    }

    // Decodes an obfuscated string constant with a key stream derived from seed and key.
    private static String decode(String seed, String key, int keyOffset, char seedMask, String data) {
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        // The loop index and the current stream word live in static KeyStreamState fields, so the
        // lock serialises every decoder that shares them.
        synchronized (KeyStreamState.lock) {
            // Seed and key are cloned so the per-call changes below stay local. Both need at least
            // four chars, because indexes 0 to 3 are used.
            char[] seedCopy = seedChars.clone();
            char[] keyCopy = keyChars.clone();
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
                // Each step reads seed slot position mod 4 and the key slot two ahead, then writes
                // into the slot three ahead, forming a rolling four-word state. For example,
                // position 0 reads seed[0] and key[2] and updates slot 3.
                int keyIndex = (position + 2) % 4;
                int targetIndex = (position + 3) % 4;
                int scaled = seedCopy[position % 4] * 32718;
                char keyChar = keyCopy[keyIndex];
                char next = (char) ((scaled + keyChar) % 65535);
                KeyStreamState.current = next;
                keyCopy[targetIndex] = (char) ((seedCopy[targetIndex] * 32718 + keyChar) / 65535);
                seedCopy[targetIndex] = next;
                int current = KeyStreamState.index;
                // The data char is XORed with the stream word and the three static key fields; the
                // char cast keeps the low 16 bits.
                result[current] = (char) (int) (next ^ dataChars[current] ^ seedLong ^ seedInt ^ xorKey);
                KeyStreamState.index = current + 1;
            }
        }
    }
}
