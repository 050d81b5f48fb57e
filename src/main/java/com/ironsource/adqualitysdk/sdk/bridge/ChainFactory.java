/*
 * Assembles a Chain and a SubjectMatcher from a sequence of named procedure calls sent through a
 * bridge handler. Each recognized name passes its first argument, cast by argument, to either the
 * Chain.ChainBuilder held in the factory or the SubjectMatcher.MatcherBuilder, and returns the
 * dispatcher so calls can continue. One procedure ends the sequence: it stores the built matcher
 * in the factory and hands the factory back. build(request) then asks the evaluator to create a
 * Chain for that request over the stored path and index.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

/**
 * Its fields are written directly by the nested Dispatcher, and matcher stays null until the
 * dispatcher's finishing procedure runs.
 */
public class ChainFactory {

    /**
     * Stored as the reference passed to the Dispatcher constructor and given unchanged to every
     * Chain the evaluator creates.
     */
    private List path;
    private int index;
    private SubjectMatcher matcher;
    /**
     * Set only by the Dispatcher constructor, so build on a factory made any other way has no
     * evaluator to delegate to.
     */
    private Chain.ChainBuilder evaluator;

    /**
     * Every setting applied through the dispatcher before this call shapes the Chain, because the
     * evaluator keeps them and receives only the request, path and index here.
     */
    public final Chain build(final Request request) {
        return evaluator.create(request, path, index);
    }

    public final SubjectMatcher getMatcher() {
        return matcher;
    }

    /**
     * A single dispatcher configures one factory instance, so settings from successive invoke
     * calls accumulate on it.
     */
    public static final class Dispatcher extends ArgumentCaster implements BridgeHandler {
        /**
         * Key words for the pair cipher in unscrambleChars; changing any of them changes every
         * name decoded by that method.
         */
        private static char key1 = '\u8cce';
        private static char key2 = '\ud2d8';
        private static char key3 = '\u9da0';
        private static char key4 = '\ub22d';
        /**
         * Subtracted from each table entry read by unscramble.
         */
        private static int offset = 42;
        /**
         * These two flags pick the source that unscramble reads. The byte path is checked first,
         * so while useByteChars is true the char and int-array paths are not reached.
         */
        private static boolean useStringChars = true;
        private static boolean useByteChars = true;
        // Rolling state that only steers control flow.
        private static int flowState;
        private static int flowCounter = 1;
        /**
         * Lookup table that unscramble indexes with source values shifted by keyOffset; it is only
         * read under ArrayKeys.lock.
         */
        private static char[] units = {};
        /**
         * The same instance is returned by finish, so callers receive the object this dispatcher
         * has been filling.
         */
        private ChainFactory chain = new ChainFactory();
        private SubjectMatcher.MatcherBuilder matcherBuilder;

        /**
         * Starts with a fresh evaluator and an empty matcher builder. The path list is stored by
         * reference, not copied.
         */
        public Dispatcher(List<String> path, int index) {
            chain.evaluator = new Chain.ChainBuilder();
            chain.path = path;
            chain.index = index;
            matcherBuilder = new SubjectMatcher.MatcherBuilder();
        }

        /**
         * Returns this dispatcher after any setter so calls can be chained, returns the finished
         * ChainFactory for the finishing procedure, and returns null for any unrecognized name.
         * Only element 0 of args is read, and it is cast to the class each setter expects.
         */
        @Override
        public final Object invoke(String proc, List<Object> args, CallContext ctx) {
            int step = flowCounter + 25;
            flowState = step % 128;
            // The hashCode narrows the name to one candidate, and the equals check in each case
            // then rejects any other name that shares that hash.
            switch (proc.hashCode()) {
                case -1930334554:
                    float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    if (proc.equals(unscramble(null, null, 127 - (fraction > 0.0f ? 1 : (fraction == 0.0f ? 0 : -1)), "").intern())) {
                        flowCounter = (flowState + 61) % 128;
                        chain.evaluator.setOrdered(argument(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                    return null;
                case -1826216039:
                    if (proc.equals(unscrambleChars("", 10 + TextUtils.getOffsetAfter("", 0)).intern())) {
                        // exactType, instanceOf and assignableTo all replace the matcher's single
                        // type check, so only the last of them sent takes effect.
                        matcherBuilder.exactType(argument(args, 0, Class.class));
                        return this;
                    }
                    return null;
                case -994397843:
                    // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so the length
                    // passed here is -16777198 + 16777216 = 18.
                    if (proc.equals(unscrambleChars("", -16777198 - Color.rgb(0, 0, 0)).intern())) {
                        chain.evaluator.setLimit(argument(args, 0, Integer.class).intValue());
                        return this;
                    }
                    return null;
                case -941967812:
                    if (proc.equals(unscramble(null, null, 128 + TextUtils.lastIndexOf("", '0', 0, 0), "").intern())) {
                        chain.evaluator.setStep(argument(args, 0, Integer.class).intValue());
                        return this;
                    }
                    return null;
                case -770599694:
                    if (proc.equals(unscrambleChars("", (ViewConfiguration.getPressedStateDuration() >> 16) + 19).intern())) {
                        flowState = (flowCounter + 95) % 128;
                        chain.evaluator.setStart(argument(args, 0, Integer.class).intValue());
                        return this;
                    }
                    return null;
                case -235079533:
                    if (proc.equals(unscrambleChars("", ExpandableListView.getPackedPositionType(0L) + 18).intern())) {
                        chain.evaluator.setInclusive(argument(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                    return null;
                case -213689933:
                    // MeasureSpec.getMode(0) is 0, so the length passed is 23.
                    if (proc.equals(unscrambleChars("", View.MeasureSpec.getMode(0) + 23).intern())) {
                        chain.evaluator.setCached(argument(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                    return null;
                case 94094958:
                    if (proc.equals(unscramble(null, null, TextUtils.indexOf("", "") + 127, "").intern())) {
                        flowState = (flowCounter + 7) % 128;
                        return finish();
                    }
                    return null;
                case 841006591:
                    float friction = ViewConfiguration.getScrollFriction();
                    if (proc.equals(unscramble(null, null, (friction > 0.0f ? 1 : (friction == 0.0f ? 0 : -1)) + 126, "").intern())) {
                        int next = flowCounter + 29;
                        flowState = next % 128;
                        // Both branches make the same setSkip call, so the parity of next does not
                        // change the result.
                        if (next % 2 != 0) {
                            chain.evaluator.setSkip(argument(args, 0, Integer.class).intValue());
                            return this;
                        }
                        chain.evaluator.setSkip(argument(args, 0, Integer.class).intValue());
                        return this;
                    }
                    return null;
                case 902024524:
                    // View.getDefaultSize(0, 0) returns the size 0, so the length passed is 10.
                    if (proc.equals(unscrambleChars("", 10 + View.getDefaultSize(0, 0)).intern())) {
                        flowState = (flowCounter + 47) % 128;
                        matcherBuilder.instanceOf(argument(args, 0, Class.class));
                        return this;
                    }
                    return null;
                case 923334616:
                    if (proc.equals(unscrambleChars("", 17 - TextUtils.getTrimmedLength("")).intern())) {
                        // One FieldInfo becomes both the matcher's action and a predicate on the
                        // evaluator, so a single call configures both.
                        FieldInfo fieldInfo = argument(args, 0, FieldInfo.class);
                        matcherBuilder.withAction(fieldInfo);
                        chain.evaluator.addPredicate(fieldInfo);
                        return this;
                    }
                    return null;
                case 1080975014:
                    if (proc.equals(unscrambleChars("", 22 - (Process.myTid() >> 22)).intern())) {
                        chain.evaluator.setReversed(argument(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                    return null;
                case 1083215325:
                    if (proc.equals(unscrambleChars("", 16 - (ViewConfiguration.getScrollDefaultDelay() >> 16)).intern())) {
                        flowState = (flowCounter + 11) % 128;
                        matcherBuilder.assignableTo(argument(args, 0, Class.class));
                        return this;
                    }
                    return null;
                case 1202614773:
                    if (proc.equals(unscrambleChars("", 21 - View.combineMeasuredStates(0, 0)).intern())) {
                        chain.evaluator.setStrict(argument(args, 0, Boolean.class).booleanValue());
                        return this;
                    }
                    return null;
                case 1689765750:
                    float complexValue = TypedValue.complexToFloat(0);
                    // complexToFloat(0) is 0, so the sign term is 0 and the length passed is 28.
                    if (proc.equals(unscrambleChars("", (complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1)) + 28).intern())) {
                        chain.evaluator.setCount(argument(args, 0, Integer.class).intValue());
                        return this;
                    }
                    return null;
                case 1766229249:
                    if (proc.equals(unscramble(null, null, 127 - TextUtils.indexOf("", ""), "").intern())) {
                        int next = flowState + 113;
                        flowCounter = next % 128;
                        // As with setSkip, both branches set the same end value.
                        if (next % 2 == 0) {
                            chain.evaluator.setEnd(argument(args, 0, Integer.class).intValue());
                            return this;
                        }
                        chain.evaluator.setEnd(argument(args, 0, Integer.class).intValue());
                        return this;
                    }
                    return null;
                default:
                    return null;
            }
        }

        /**
         * Builds the matcher from everything queued on matcherBuilder and stores it in the
         * factory, so getMatcher is non-null from then on.
         */
        private ChainFactory finish() {
            int next = flowCounter + 57;
            flowState = next % 128;
            if (next % 2 != 0) {
                chain.matcher = matcherBuilder.build();
                throw null;
            }
            chain.matcher = matcherBuilder.build();
            return chain;
        }

        // Decodes a string by reading the lookup table backwards from the given source.
        private static String unscramble(int[] codes, String text, int keyOffset, String key) {
            try {
                byte[] bytes = key != null ? key.getBytes("") : null;
                char[] chars = text != null ? text.toCharArray() : null;
                // ArrayKeys.length and ArrayKeys.i are shared static fields used as the loop bound
                // and cursor, so the lock stops concurrent decodes from overwriting each other's
                // position.
                synchronized (ArrayKeys.lock) {
                    char[] table = units;
                    int shift = offset;
                    if (useByteChars) {
                        char[] out = new char[ArrayKeys.length = bytes.length];
                        ArrayKeys.i = 0;
                        while (ArrayKeys.i < ArrayKeys.length) {
                            // Output slot i takes the source element at length-1-i, so the result
                            // is the reverse of the source order. The byte path adds keyOffset to
                            // the index, while the other two paths subtract it.
                            out[ArrayKeys.i] = (char) (table[bytes[(ArrayKeys.length - 1) - ArrayKeys.i] + keyOffset] - shift);
                            ArrayKeys.i = ArrayKeys.i + 1;
                        }
                        return new String(out);
                    }
                    if (useStringChars) {
                        char[] out = new char[ArrayKeys.length = chars.length];
                        ArrayKeys.i = 0;
                        while (ArrayKeys.i < ArrayKeys.length) {
                            out[ArrayKeys.i] = (char) (table[chars[(ArrayKeys.length - 1) - ArrayKeys.i] - keyOffset] - shift);
                            ArrayKeys.i = ArrayKeys.i + 1;
                        }
                        return new String(out);
                    }
                    char[] out = new char[ArrayKeys.length = codes.length];
                    ArrayKeys.i = 0;
                    while (ArrayKeys.i < ArrayKeys.length) {
                        out[ArrayKeys.i] = (char) (table[codes[(ArrayKeys.length - 1) - ArrayKeys.i] - keyOffset] - shift);
                        ArrayKeys.i = ArrayKeys.i + 1;
                    }
                    return new String(out);
                }
            } catch (Throwable thrown) {
                // Any checked exception from the decode leaves through sneakyThrow with its
                // original type, even though this method declares none.
                throw sneakyThrow(thrown);
            }
        }

        // Decodes pairs of chars with sixteen rounds of a TEA-style cipher.
        private static String unscrambleChars(String data, int length) {
            char[] chars;
            if (data != null) {
                chars = data.toCharArray();
            } else {
                chars = null;
            }
            // CharPairState.index is a shared static cursor, so the lock keeps concurrent calls
            // from advancing it for one another.
            synchronized (CharPairState.lock) {
                char[] result = new char[chars.length];
                CharPairState.index = 0;
                char[] pair = new char[2];
                // Two chars are consumed per pass, and each pair is decoded independently of the
                // others.
                while (CharPairState.index < chars.length) {
                    pair[0] = chars[CharPairState.index];
                    pair[1] = chars[CharPairState.index + 1];
                    // 58224 is 16 × 40503 = 648048 reduced modulo 65536. Since only the low 16
                    // bits of each mix reach a char, starting here and stepping back by 40503 each
                    // round replays the sixteen round sums in reverse.
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        char first = pair[0];
                        // second is undone first, using the unchanged first, and first is then
                        // undone using the new second. This is the reverse of the encrypting
                        // order, which lets each round cancel its counterpart.
                        char second = (char) (pair[1] - ((first + sum) ^ ((first << 4) + key3) ^ ((first >>> 5) + key4)));
                        pair[1] = second;
                        int mixed = (second + sum) ^ ((second << 4) + key1);
                        pair[0] = (char) (first - (((second >>> 5) + key2) ^ mixed));
                        sum -= 40503;
                    }
                    int position = CharPairState.index;
                    result[position] = pair[0];
                    result[position + 1] = pair[1];
                    CharPairState.index = position + 2;
                }
                // Only the first length decoded chars form the string, so anything beyond length
                // is dropped.
                return new String(result, 0, length);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
