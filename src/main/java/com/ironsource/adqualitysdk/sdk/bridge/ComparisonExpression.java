/*
 * A comparison base whose string and object matching are not supported: both overrides throw a
 * RuntimeException whose message joins decoded text with the left and right values. The private
 * decrypt method decodes two chars at a time over sixteen rounds, using the four static key chars
 * and a running sum, and keeps only the first length chars.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

public abstract class ComparisonExpression extends BaseComparison {
    /**
     * One of four 16-bit keys read in each round of decrypt; key2 and key3 update the second char
     * of a pair, key0 and key1 update the first.
     */
    private static char key0 = '\u4254';

    private static char key1 = '\u87a5';

    private static char key2 = '\u019d';

    private static char key3 = '\ue17f';

    public ComparisonExpression(Expression l, Expression r, EvalEnvironment environment) {
        super(l, r, environment);
    }

    @Override
    final boolean matchesStrings(String lValue, String rValue) {
        throw new RuntimeException(decrypt("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 15).intern() + lValue
                + decrypt("", 5 - View.resolveSize(0, 0)).intern() + rValue);
    }

    @Override
    final boolean matchesObjects(Object lValue, Object rValue) {
        throw new RuntimeException(decrypt("", 15 - View.resolveSizeAndState(0, 0, 0)).intern() + lValue
                + decrypt("", 5 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern() + rValue);
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String data, int length) {
        char[] input = data != null ? data.toCharArray() : null;
        // CharPairState.index is static, so decoding runs under its lock to keep concurrent calls
        // from interleaving.
        synchronized (CharPairState.lock) {
            char[] output = new char[input.length];
            CharPairState.index = 0;
            char[] pair = new char[2];
            // Consumes input in pairs, so an odd-length input would read past the end at
            // input[position + 1].
            while (CharPairState.index < input.length) {
                int position = CharPairState.index;
                pair[0] = input[position];
                pair[1] = input[position + 1];
                // The sum starts at 58224 and drops by 40503 after each of the sixteen rounds, so
                // every round uses a different value.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = pair[1];
                    char low = pair[0];
                    char next = (char) (high - (low + sum ^ (low << 4) + key2 ^ (low >>> 5) + key3));
                    pair[1] = next;
                    int mixed = next + sum ^ (next << 4) + key0;
                    pair[0] = (char) (low - ((next >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int out = CharPairState.index;
                output[out] = pair[0];
                output[out + 1] = pair[1];
                CharPairState.index = out + 2;
            }
            // The length argument cuts the decoded chars down to the requested size.
            return new String(output, 0, length);
        }
    }
}
