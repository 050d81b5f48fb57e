/*
 * Implements strict greater-than, and matchesResult accepts only a positive compareTo result.
 * getSymbol gets its text from a private table decoder. The decoder reads one of three inputs
 * backwards, maps each code through the static table and subtracts an offset. The useBytes and
 * usePrimary flags choose the input, and checked exceptions are rethrown unchecked through
 * sneakyThrow.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class GreaterThanOperator extends ComparisonExpression {
    /**
     * When true, decode reads the byte input and ignores the other two. With both flags true as
     * initialised, the byte path is the one taken.
     */
    private static boolean useBytes = true;
    private static boolean usePrimary = true;
    /**
     * Subtracted from every table entry that decode emits.
     */
    private static int offset = 239;
    // Counters advanced on every call to vary the control flow.
    private static int state = 1;
    private static int counter;

    private static char[] table = {'\u012d'};

    public GreaterThanOperator(Expression left, Expression right, EvalEnvironment environment) {
        super(left, right, environment);
    }

    @Override
    public final String getSymbol() {
        state = (counter + 71) % 128;
        String symbol = decode(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern();
        counter = (state + 47) % 128;
        if (counter % 2 != 0) {
            int unused = 25 / 0;
        }
        return symbol;
    }

    @Override
    final boolean matchesResult(int result) {
        // Only strictly positive results pass, so equal operands (compareTo 0) give false, unlike
        // greater-or-equal.
        if (result > 0) {
            counter = (state + 41) % 128;
            return true;
        }
        counter = (state + 39) % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return false;
    }



    // Decodes an obfuscated string constant by reading the source backwards through the table.
    private static String decode(int[] codes, String text, int shift, String bytesText) {
        try {
            // ISO-8859-1 maps each char below 256 to one byte. The catch below also covers the
            // checked exception that getBytes declares.
            byte[] bytes = (byte[]) (bytesText != null ? bytesText.getBytes("ISO-8859-1") : bytesText);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            String decoded;
            synchronized (TableCipherState.lock) {
                char[] table = GreaterThanOperator.table;
                int offset = GreaterThanOperator.offset;
                if (useBytes) {
                    char[] result = new char[TableCipherState.length = bytes.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        int last = TableCipherState.length - 1;
                        int current = TableCipherState.index;
                        // Output position i takes input at length-1-i, so the text comes out
                        // reversed. Here the byte is added to shift, while the other two paths
                        // subtract it. Bytes above 127 read as negative because Java bytes are
                        // signed.
                        result[position] = (char) (table[bytes[last - current] + shift] - offset);
                        TableCipherState.index = current + 1;
                    }
                    return new String(result);
                }
                if (usePrimary) {
                    char[] result = new char[TableCipherState.length = chars.length];
                    TableCipherState.index = 0;
                    while (TableCipherState.index < TableCipherState.length) {
                        int position = TableCipherState.index;
                        int last = TableCipherState.length - 1;
                        int current = TableCipherState.index;
                        result[position] = (char) (table[chars[last - current] - shift] - offset);
                        TableCipherState.index = current + 1;
                    }
                    return new String(result);
                }
                // Reached only when both flags are false, and then codes supplies the input.
                char[] result = new char[TableCipherState.length = codes.length];
                TableCipherState.index = 0;
                while (TableCipherState.index < TableCipherState.length) {
                    int position = TableCipherState.index;
                    int last = TableCipherState.length - 1;
                    int current = TableCipherState.index;
                    result[position] = (char) (table[codes[last - current] - shift] - offset);
                    TableCipherState.index = current + 1;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged rather than wrapping it; the cast to T is
            // erased at runtime.
            throw sneakyThrow(th);
        }
    }

    /**
     * The type parameter lets the compiler accept throwing any Throwable without a throws clause.
     * The RuntimeException return type lets callers write throw sneakyThrow(t) so the path visibly
     * ends.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thr) throws T {
        throw (T) thr;
    }
}
