/*
 * A Wrapper that evaluates its delegate through the superclass and then marks the resulting
 * ValueHolder active. Its text form puts a decoded prefix before the superclass text. translate
 * maps input codes back through a character table, reading its source from the last element to the
 * first. Two static flags choose which of its three inputs it reads. The position and length it
 * steps through are shared static fields of UnscrambleState, guarded by that class's monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class DecodingWrapper extends Wrapper {
    private static char[] charTable = {};
    /**
     * While this is true, translate reads only the bytes of encoded; fromChars is checked only
     * when this is false.
     */
    private static boolean fromBytes = true;
    private static boolean fromChars = true;
    // Counters driven by the obfuscated control flow.
    private static int primaryState = 0;
    private static int secondaryState = 1;
    /**
     * Subtracted from each looked-up table entry to give the output char.
     */
    private static int tableOffset = 113;

    public DecodingWrapper(Expression expression) {
        super(expression);
    }

    // Decodes an obfuscated string literal through the character table.
    private static String translate(int[] codes, String s, int shift, String encoded) {
        try {
            // Any exception from getBytes is caught below and rethrown unchanged through
            // sneakyThrow.
            byte[] bs = encoded != null ? encoded.getBytes("") : null;
            char[] cs = s != null ? s.toCharArray() : null;
            String decoded;
            synchronized (UnscrambleState.monitor) {
                char[] table = charTable;
                int offset = tableOffset;
                if (fromBytes) {
                    char[] result = new char[UnscrambleState.length = bs.length];
                    UnscrambleState.position = 0;
                    while (UnscrambleState.position < UnscrambleState.length) {
                        int target = UnscrambleState.position;
                        int last = UnscrambleState.length - 1;
                        int current = UnscrambleState.position;
                        // Output index i takes input element length-1-i, so the text comes out
                        // reversed; for three bytes, result[0] comes from bs[2], with shift added
                        // before the table lookup.
                        result[target] = (char) (table[bs[last - current] + shift] - offset);
                        UnscrambleState.position = current + 1;
                    }
                    return new String(result);
                }
                if (fromChars) {
                    char[] result = new char[UnscrambleState.length = cs.length];
                    UnscrambleState.position = 0;
                    while (UnscrambleState.position < UnscrambleState.length) {
                        int target = UnscrambleState.position;
                        int last = UnscrambleState.length - 1;
                        int current = UnscrambleState.position;
                        // The char and int paths subtract shift before the lookup, whereas the
                        // byte path adds it.
                        result[target] = (char) (table[cs[last - current] - shift] - offset);
                        UnscrambleState.position = current + 1;
                    }
                    return new String(result);
                }
                char[] result = new char[UnscrambleState.length = codes.length];
                UnscrambleState.position = 0;
                while (UnscrambleState.position < UnscrambleState.length) {
                    int target = UnscrambleState.position;
                    int last = UnscrambleState.length - 1;
                    int current = UnscrambleState.position;
                    result[target] = (char) (table[codes[last - current] - shift] - offset);
                    UnscrambleState.position = current + 1;
                }
                decoded = new String(result);
            }
            return decoded;
        } catch (Throwable thrown) {
            // Lets checked exceptions escape without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        int next = secondaryState + 97;
        primaryState = next % 128;
        if (next % 2 != 0) {
            getDelegate();
            throw null;
        }
        // When a delegate is present, the decoded prefix is joined to Wrapper's text; otherwise
        // only a decoded fallback string is returned.
        if (getDelegate() != null) {
            String s = new StringBuilder()
                    .append(translate(null, null, 127 - TextUtils.getOffsetBefore("", 0),
                    "").intern()).append(super.toString()).toString();
            int exitSeed = primaryState + 63;
            secondaryState = exitSeed % 128;
            if (exitSeed % 2 == 0) {
                throw null;
            }
            return s;
        }
        return translate(null, null, (ViewConfiguration.getPressedStateDuration() >> 16) + 127,
                "").intern();
    }

    @Override
    public final ValueHolder evaluate(Context2 context, Scope scope) {
        int next = primaryState + 123;
        secondaryState = next % 128;
        int parity = next % 2;
        // Wrapper returns a null-valued holder when there is no delegate, so setActive also
        // applies to that fresh holder; an active holder makes WhileExpression.evaluate return it
        // at once.
        ValueHolder result = super.evaluate(context, scope);
        result.setActive(true);
        int exitSeed = primaryState + 121;
        secondaryState = exitSeed % 128;
        int exitParity = exitSeed % 2;
        return result;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
