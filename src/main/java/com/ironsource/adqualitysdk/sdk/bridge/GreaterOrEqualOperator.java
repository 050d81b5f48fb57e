/*
 * Implements greater-or-equal on top of ComparisonExpression, and matchesResult accepts any
 * non-negative compareTo result. getSymbol builds its text with a private decoder. The decoder
 * shifts each char, rotates the array and can reverse it. It works under a shared lock using
 * static ShiftCipherState fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class GreaterOrEqualOperator extends ComparisonExpression {
    /**
     * Subtracted from every char after charOffset is added in decode.
     */
    private static int shift = 92;
    // Counters advanced on every call to vary the control flow.
    private static int counter = 1;
    private static int state;


    public GreaterOrEqualOperator(Expression lhs, Expression rhs, EvalEnvironment env) {
        super(lhs, rhs, env);
    }

    @Override
    public final String getSymbol() {
        state = (counter + 65) % 128;
        String symbol = decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 153, false, 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 2, "").intern();
        state = (counter + 97) % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return symbol;
    }

    @Override
    final boolean matchesResult(int result) {
        int current = state;
        counter = (current + 7) % 128;
        // Equal operands (0) and a larger left side (positive) both pass; comparing 3 with 3 gives
        // 0 and true.
        if (result >= 0) {
            counter = (current + 93) % 128;
            return true;
        }
        state = (counter + 13) % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return false;
    }



    // Decodes an obfuscated string constant by shifting, rotating and optionally reversing it.
    private static String decode(int charOffset, boolean reverse, int rotation, int length, String data) {
        char[] chars = (char[]) (data != null ? data.toCharArray() : data);
        synchronized (ShiftCipherState.lock) {
            // Output length comes from the length argument, not from the data, so data must hold
            // at least that many chars.
            char[] result = new char[length];
            ShiftCipherState.index = 0;
            while (true) {
                int position = ShiftCipherState.index;
                if (position >= length) {
                    break;
                }
                ShiftCipherState.current = chars[position];
                // The net change per char is charOffset minus shift; for example, charOffset 153
                // with shift 92 raises each char by 61.
                result[ShiftCipherState.index] = (char) (ShiftCipherState.current + charOffset);
                int current = ShiftCipherState.index;
                result[current] -= shift;
                ShiftCipherState.index = current + 1;
            }
            // This is a left rotation: chars from index rotation onward move to the front and the
            // first rotation chars go to the end. For example, length 4 with rotation 1 turns abcd
            // into bcda. Rotation must not exceed length.
            if (rotation > 0) {
                ShiftCipherState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                int rotated = ShiftCipherState.rotation;
                System.arraycopy(copy, 0, result, length - rotated, rotated);
                int rotatedAgain = ShiftCipherState.rotation;
                System.arraycopy(copy, rotatedAgain, result, 0, length - rotatedAgain);
            }
            // Reversal runs after rotation, so with both steps abcd becomes bcda and then adcb.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftCipherState.index = 0;
                while (true) {
                    int position = ShiftCipherState.index;
                    if (position >= length) {
                        break;
                    }
                    reversed[position] = result[length - position - 1];
                    position++;
                    ShiftCipherState.index = position;
                }
                result = reversed;
            }
            return new String(result);
        }
    }
}
