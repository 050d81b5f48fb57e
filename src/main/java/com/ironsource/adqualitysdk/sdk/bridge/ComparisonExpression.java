package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

public abstract class ComparisonExpression extends BaseComparison {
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
    private static String decrypt(String messageToEncode, int length) {
        char[] dataToEncode = messageToEncode != null ? messageToEncode.toCharArray() : null;
        synchronized (CharPairState.lock) {
            char[] cArr = new char[dataToEncode.length];
            CharPairState.index = 0;
            char[] cArr2 = new char[2];
            while (CharPairState.index < dataToEncode.length) {
                int position = CharPairState.index;
                cArr2[0] = dataToEncode[position];
                cArr2[1] = dataToEncode[position + 1];
                int i = 58224;
                for (int round = 0; round < 16; round++) {
                    char high = cArr2[1];
                    char low = cArr2[0];
                    char next = (char) (high - (low + i ^ (low << 4) + key2 ^ (low >>> 5) + key3));
                    cArr2[1] = next;
                    int mixed = next + i ^ (next << 4) + key0;
                    cArr2[0] = (char) (low - ((next >>> 5) + key1 ^ mixed));
                    i -= 40503;
                }
                int out = CharPairState.index;
                cArr[out] = cArr2[0];
                cArr[out + 1] = cArr2[1];
                CharPairState.index = out + 2;
            }
            return new String(cArr, 0, length);
        }
    }
}
