package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

public final class DivideOperator extends ArithmeticExpression {
    // Lookup table and its row width for the string decoder.
    private static char[] pairTable = {'/'};
    // Counters advanced on every call to vary the control flow.
    private static int state;
    private static int counter = 1;

    private static char rowWidth = '\u0001';

    public DivideOperator(Expression left, Expression right, EvalEnvironment environment) {
        super(left, right, environment);
    }

    @Override
    public final String getSymbol() {
        counter = (state + 11) % 128;
        String symbol = decode((byte) (6 - android.os.Process.getGidForName("")), "6", Color.red(0) + 1).intern();
        counter = (state + 87) % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return symbol;
    }


    @Override
    public final Number compute(Number left, Number right) {
        if (!(left instanceof Double)) {
            counter = (state + 75) % 128;
            if (!(right instanceof Double)) {
                if (left instanceof Long || right instanceof Long) {
                    return left.longValue() / right.longValue();
                }
                return left.intValue() / right.intValue();
            }
        }
        Double quotient = left.doubleValue() / right.doubleValue();
        state = (counter + 19) % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return quotient;
    }

    // Decodes an obfuscated string constant by substituting character pairs through the table.
    private static String decode(byte offset, String data, int length) {
        char[] chars = (char[]) (data != null ? data.toCharArray() : data);
        String decoded;
        synchronized (PairCipherState.lock) {
            char[] table = pairTable;
            char size = rowWidth;
            char[] result = new char[length];
            if (length % 2 != 0) {
                length--;
                result[length] = (char) (chars[length] - offset);
            }
            if (length > 1) {
                PairCipherState.index = 0;
                while (true) {
                    int position = PairCipherState.index;
                    if (position >= length) {
                        break;
                    }
                    PairCipherState.first = chars[position];
                    PairCipherState.second = chars[PairCipherState.index + 1];
                    if (PairCipherState.first == PairCipherState.second) {
                        result[PairCipherState.index] = (char) (PairCipherState.first - offset);
                        result[PairCipherState.index + 1] = (char) (PairCipherState.second - offset);
                    } else {
                        PairCipherState.firstRow = PairCipherState.first / size;
                        PairCipherState.firstColumn = PairCipherState.first % size;
                        PairCipherState.secondRow = PairCipherState.second / size;
                        PairCipherState.secondColumn = PairCipherState.second % size;
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = (PairCipherState.firstRow + size - 1) % size;
                            PairCipherState.secondRow = (PairCipherState.secondRow + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            int current = PairCipherState.index;
                            result[current] = table[firstIndex];
                            result[current + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = (PairCipherState.firstColumn + size - 1) % size;
                            PairCipherState.secondColumn = (PairCipherState.secondColumn + size - 1) % size;
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.secondColumn;
                            int current = PairCipherState.index;
                            result[current] = table[firstIndex];
                            result[current + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * size + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * size + PairCipherState.firstColumn;
                            int current = PairCipherState.index;
                            result[current] = table[firstIndex];
                            result[current + 1] = table[secondIndex];
                        }
                    }
                    PairCipherState.index += 2;
                }
            }
            decoded = new String(result);
        }
        return decoded;
    }
}
