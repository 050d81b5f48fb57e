/*
 * Implements subtraction, choosing the result type from the operands: Double if either is a
 * Double, otherwise long if either is a Long, otherwise int. getSymbol gets its text from a
 * private decoder that mixes each pair of chars through 16 rounds using four static key words.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class SubtractOperator extends ArithmeticExpression {
    // Key words for the string decoder.
    private static char key0 = '\u010a';
    private static char key1 = '\u0b54';
    private static char key2 = '\u88f4';
    private static char key3 = '\u9743';
    // Counters advanced on every call to vary the control flow.
    private static int state;
    private static int counter = 1;

    public SubtractOperator(Expression left, Expression right, EvalEnvironment environment) {
        super(left, right, environment);
    }

    @Override
    public final String getSymbol() {
        state = (counter + 91) % 128;
        String intern = (state % 2 != 0) ? (decode("", 1 - Color.blue(1)).intern() ) : (decode("", Color.blue(0) + 1).intern() );
        state = (counter + 57) % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return intern;
    }

    @Override
    public final Number compute(Number left, Number right) {
        counter = (state + 87) % 128;
        // Any Double operand makes the result a Double, so 5 minus 1.5 gives 3.5. A Float with no
        // Double takes the integer paths and is truncated, so 2.5f minus 1 gives 1.
        if (left instanceof Double || right instanceof Double) {
            Double difference = left.doubleValue() - right.doubleValue();
            counter = (state + 101) % 128;
            if (counter % 2 == 0) {
                int unused = 91 / 0;
            }
            return difference;
        }
        // With no Long either, int arithmetic is used and wraps on overflow, so Integer.MIN_VALUE
        // minus 1 gives Integer.MAX_VALUE.
        if (!(left instanceof Long) && !(right instanceof Long)) {
            return left.intValue() - right.intValue();
        }
        // Any Long operand widens both sides to long, so a Long minus an Integer yields a Long.
        return left.longValue() - right.longValue();
    }

    // Decodes an obfuscated string constant two characters at a time in 16 rounds.
    private static String decode(String data, int length) {
        char[] chars = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (BlockCipherState.lock) {
            // The buffer matches the input length, but only the first length chars are returned.
            // Input length must be even, because each step reads two chars.
            char[] result = new char[chars.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int position = BlockCipherState.index;
                if (position >= chars.length) {
                    return new String(result, 0, length);
                }
                block[0] = chars[position];
                position++;
                block[1] = chars[position];
                // The int sum steps down by the same amount each round, and both halves' updates
                // depend on it, so the round order matters.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    // The second char is updated from the first, then the first from the new
                    // second, each time with shifts by 4 and 5 and two key words. The char casts
                    // truncate each result to 16 bits.
                    char updated = (char) (second - (first + sum ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                    block[1] = updated;
                    int mixed = updated + sum ^ (updated << 4) + key0;
                    block[0] = (char) (first - ((updated >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int current = BlockCipherState.index;
                result[current] = block[0];
                result[current + 1] = block[1];
                BlockCipherState.index = current + 2;
            }
        }
    }
}
