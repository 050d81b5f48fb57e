/*
 * Holds the criteria that ClassScope's MethodMatcher tests methods against: a skip limit, a
 * required return type with exact or assignable matching, exact parameter types, a parameter count
 * and excluded return types. The modifier masks and superclass settings sit in the base class.
 * MethodFilterBuilder fills one shared MethodFilter through bridged calls: invoke maps a method
 * name to a setter, casts the arguments and returns the builder for chaining, or the filter itself
 * on build. Static counters are advanced on each setter call. decodeString and decodeChars produce
 * the names invoke compares against, under shared static state guarded by locks.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class MethodFilter extends BaseMethodFilter {

    /**
     * Number of full matches to skip before methods are accepted; 0 accepts from the first.
     */
    private int limit;
    private Class returnType;
    /**
     * True requires an equal return type; false accepts any type assignable to returnType.
     */
    private boolean exactReturnType;
    /**
     * Null means any parameter types; otherwise an ordered list compared element by element.
     */
    private List parameterTypes;
    private int parameterCount;
    /**
     * Created once in the constructor and only cleared afterward, so the list object itself is
     * kept across resets.
     */
    private List excludedReturnTypes;

    public MethodFilter() {
        // Allocated before reset because reset clears it and would otherwise dereference null.
        excludedReturnTypes = new ArrayList();
        reset();
    }

    @Override
    protected final void reset() {
        // Restores the defaults: no return-type rule, no skipping, exact return matching, any
        // parameters and no excluded types.
        super.reset();
        returnType = null;
        limit = 0;
        exactReturnType = true;
        // Clears in place, so a list previously obtained from getExcludedReturnTypes is emptied
        // too.
        excludedReturnTypes.clear();
        parameterTypes = null;
        parameterCount = -1;
    }

    public final int getParameterCount() {
        return parameterCount;
    }

    public final int getLimit() {
        return limit;
    }

    public final List<Class> getParameterTypes() {
        return parameterTypes;
    }

    public final Class getReturnType() {
        return returnType;
    }

    public final boolean isExactReturnType() {
        return exactReturnType;
    }

    /**
     * Returns the live list, not a copy; the builder appends to it directly.
     */
    public final List<Class> getExcludedReturnTypes() {
        return excludedReturnTypes;
    }

    public static final class MethodFilterBuilder extends BaseMethodFilter.BaseBuilder
            implements BridgeHandler {
        /**
         * Subtracted from every character in decodeChars.
         */
        private static int decodeKey = 7;
        // parity counters that choose between the normal and the failing branches
        private static int flowIndex;
        /**
         * Paired with flowIndex; each setter derives one from the other plus a constant, modulo
         * 128, keeping both in 0..127.
         */
        private static int flowStep = 1;
        private static int[] keyTable = {};
        /**
         * The builder's only filter. build hands out this same instance, so later builder calls
         * still change a filter already returned.
         */
        private MethodFilter filter = new MethodFilter();

        // dispatches a bridged call by its method name
        @Override
        public final Object invoke(String method, List<Object> args, CallContext ctx) {
            while (true) {
                // Dispatch in two steps: the hash picks a candidate, then equals against the
                // decoded name confirms it, and any miss sets action to -1 so the call returns
                // null. action starts at 10, so a confirmed name that assigns nothing, as in the
                // 94094958 case, reaches build.
                int hashCode = method.hashCode();
                int action = 10;
                switch (hashCode) {
                    case -2020212392:
                        if (!method.equals(decodeString(new int[]{},
                                21 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                            action = -1;
                            break;
                        }
                        action = 8;
                        break;
                    case -600792781: {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (method.equals(decodeString(new int[]{},
                                12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                            action = 3;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 94094958:
                        // Unlike the other cases, a match leaves action at its initial 10.
                        if (!method.equals(decodeChars(111 - ExpandableListView.getPackedPositionChild(0L), true,
                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 4,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 5, "").intern())) {
                            action = -1;
                        }
                        break;
                    case 108404047:
                        if (method.equals(decodeChars(116 - (ViewConfiguration.getJumpTapTimeout() >> 16), true,
                                2 - Color.alpha(0),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 5, "").intern())) {
                            action = 9;
                            break;
                        }
                        action = -1;
                        break;
                    case 132643084:
                        if (method.equals(decodeString(new int[]{},
                                21 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                            int step = flowStep;
                            int next = step + 89;
                            flowIndex = next % 128;
                            action = 2;
                            step += 75;
                            flowIndex = step % 128;
                            break;
                        }
                        action = -1;
                        break;
                    case 200590504: {
                        if (!method.equals(decodeChars(Color.argb(0, 0, 0, 0) + 110, true,
                                4 - View.resolveSize(0, 0),
                                View.resolveSize(0, 0) + 24, "").intern())) {
                            action = -1;
                            break;
                        }
                        int next = flowIndex + 39;
                        flowStep = next % 128;
                        action = 4;
                        break;
                    }
                    case 387034026: {
                        if (!method.equals(decodeString(new int[]{},
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 18).intern())) {
                            action = -1;
                            break;
                        }
                        int next = flowStep + 109;
                        flowIndex = next % 128;
                        action = 7;
                        break;
                    }
                    case 391966482:
                        if (method.equals(decodeString(new int[]{},
                                21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                            action = 5;
                            break;
                        }
                        action = -1;
                        break;
                    case 393987200: {
                        int shift = 109 - TextUtils.lastIndexOf("", '0', 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        if (method.equals(decodeChars(shift, false,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 18,
                                MotionEvent.axisFromString("") + 20, "").intern())) {
                            action = 0;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1423210564: {
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (method.equals(decodeString(new int[]{},
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 20).intern())) {
                            int next = flowIndex + 5;
                            flowStep = next % 128;
                            action = 6;
                            break;
                        }
                        action = -1;
                        break;
                    }
                    case 1773646829:
                        if (method.equals(decodeChars(TextUtils.indexOf("", '0') + 114, true,
                                8 - (android.os.Process.myPid() >> 22),
                                18 - View.resolveSize(0, 0), "").intern())) {
                            action = 1;
                            break;
                        }
                        action = -1;
                        break;
                    default:
                        action = -1;
                        break;
                }
                // Each branch returns, so the surrounding loop body runs once per call. Arguments
                // are read positionally through ArgumentCaster.cast with the expected type.
                switch (action) {
                    case 0: {
                        MethodFilterBuilder builder = withReturnType(ArgumentCaster.cast(args, 0, Class.class));
                        int next = flowStep + 95;
                        flowIndex = next % 128;
                        return builder;
                    }
                    case 1:
                        return withParameterTypes(ArgumentCaster.cast(args, 0, List.class));
                    case 2: {
                        MethodFilterBuilder builder = withParameterCount(
                                ArgumentCaster.cast(args, 0, Integer.class).intValue());
                        int next = flowStep + 77;
                        flowIndex = next % 128;
                        return builder;
                    }
                    case 3:
                        return withLimit(ArgumentCaster.cast(args, 0, Integer.class).intValue());
                    case 4:
                        return withExactReturnType(ArgumentCaster.cast(args, 0, Boolean.class).booleanValue());
                    case 5:
                        return excludeModifiers(ArgumentCaster.cast(args, 0, Integer.class).intValue());
                    case 6:
                        return withRequiredModifiers(ArgumentCaster.cast(args, 0, Integer.class).intValue());
                    case 7:
                        // A missing second argument gives depth -1, which collectMethods treats as
                        // no limit on superclass depth.
                        return withSuperclasses(ArgumentCaster.cast(args, 0, Boolean.class).booleanValue(),
                                args.size() > 1 ? ArgumentCaster.cast(args, 1, Integer.class).intValue() : -1);
                    case 8:
                        return addExcludedReturnType(ArgumentCaster.cast(args, 0, Class.class));
                    case 9:
                        return reset();
                    case 10:
                        return build();
                    default:
                        return null;
                }
            }
        }

        /**
         * Stores both values directly on the filter's inherited superclass fields.
         */
        private MethodFilterBuilder withSuperclasses(boolean superclasses, int depth) {
            int next = flowStep + 17;
            flowIndex = next % 128;
            filter.superclasses = superclasses;
            filter.depth = depth;
            if (next % 2 != 0) {
                int failure = 3 / 0;
            }
            return this;
        }

        /**
         * Modifier bits accumulate by OR. For example, calling with 1 and then 8 leaves 9, and the
         * matcher then requires both bits on a method.
         */
        private MethodFilterBuilder withRequiredModifiers(int modifiers) {
            int next = flowIndex + 25;
            flowStep = next % 128;
            filter.requiredModifiers |= modifiers;
            next = flowStep + 123;
            flowIndex = next % 128;
            return this;
        }

        /**
         * Appends without a duplicate check; the matcher only tests membership, so repeats have no
         * further effect.
         */
        private MethodFilterBuilder addExcludedReturnType(Class returnType) {
            int next = flowIndex + 17;
            flowStep = next % 128;
            filter.excludedReturnTypes.add(returnType);
            if (next % 2 == 0) {
                throw null;
            }
            return this;
        }

        private MethodFilterBuilder withReturnType(Class returnType) {
            int next = flowIndex + 23;
            flowStep = next % 128;
            filter.returnType = returnType;
            next = flowIndex + 125;
            flowStep = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return this;
        }

        /**
         * Stores the caller's list reference as is.
         */
        private MethodFilterBuilder withParameterTypes(List parameterTypes) {
            int next = flowIndex + 7;
            flowStep = next % 128;
            filter.parameterTypes = parameterTypes;
            next = flowStep + 45;
            flowIndex = next % 128;
            return this;
        }

        private MethodFilterBuilder withParameterCount(int count) {
            int next = flowStep + 85;
            flowIndex = next % 128;
            filter.parameterCount = count;
            if (next % 2 != 0) {
                int failure = 79 / 0;
            }
            return this;
        }

        /**
         * Both branches OR the bits in, so excluded modifiers accumulate like required ones, and a
         * method with any excluded bit is rejected.
         */
        private MethodFilterBuilder excludeModifiers(int modifiers) {
            int next = flowIndex + 11;
            flowStep = next % 128;
            if (next % 2 == 0) {
                filter.excludedModifiers |= modifiers;
            } else {
                filter.excludedModifiers |= modifiers;
            }
            return this;
        }

        /**
         * Resets the same filter in place rather than creating a new one.
         */
        private MethodFilterBuilder reset() {
            int next = flowStep + 7;
            flowIndex = next % 128;
            filter.reset();
            if (next % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * A limit of n makes the matcher reject the first n full matches.
         */
        private MethodFilterBuilder withLimit(int limit) {
            int next = flowIndex + 3;
            flowStep = next % 128;
            filter.limit = limit;
            if (next % 2 == 0) {
                throw null;
            }
            return this;
        }

        private MethodFilterBuilder withExactReturnType(boolean exactReturnType) {
            int next = flowIndex + 47;
            flowStep = next % 128;
            filter.exactReturnType = exactReturnType;
            if (next % 2 == 0) {
                throw null;
            }
            next = flowStep + 95;
            flowIndex = next % 128;
            return this;
        }

        /**
         * Returns the shared filter itself, which matches invoke's default action when a name
         * resolves to no setter.
         */
        private MethodFilter build() {
            int next = flowStep + 111;
            flowIndex = next % 128;
            next = flowIndex + 47;
            flowStep = next % 128;
            return filter;
        }

        /**
         * Takes the shared lock because index, left and right are static fields of
         * BlockCipherState that every call overwrites. The key table is cloned, so the calls to
         * expandKey work on a copy.
         */
        private static String decodeString(int[] data, int length) {
            synchronized (BlockCipherState.LOCK) {
                char[] block = new char[4];
                char[] result = new char[data.length << 1];
                int[] key = keyTable.clone();
                BlockCipherState.index = 0;

                // Each pass consumes two ints, one 64-bit block, and writes four chars, so result
                // holds twice as many chars as data has ints.
                while (BlockCipherState.index < data.length) {
                    block[0] = (char) (data[BlockCipherState.index] >> 16);
                    block[1] = (char) data[BlockCipherState.index];
                    block[2] = (char) (data[BlockCipherState.index + 1] >> 16);
                    block[3] = (char) data[BlockCipherState.index + 1];
                    BlockCipherState.left = ((int) block[0] << 16) +
                            block[1];
                    BlockCipherState.right = ((int) block[2] << 16) +
                            block[3];
                    BlockCipherState.expandKey(key);
                    // Sixteen rounds: XOR the round key into left, mix the transform of left into
                    // right, then swap the halves with three XORs.
                    for (int r = 0; r < 16; r++) {
                        BlockCipherState.left = BlockCipherState.left ^ key[r];
                        BlockCipherState.right =
                                BlockCipherState.right ^
                                        BlockCipherState.transform(BlockCipherState.left);
                        BlockCipherState.left =
                                BlockCipherState.left ^
                                        BlockCipherState.right;
                        BlockCipherState.right =
                                BlockCipherState.left ^
                                        BlockCipherState.right;
                        BlockCipherState.left =
                                BlockCipherState.left ^
                                        BlockCipherState.right;
                    }
                    // The three XORs undo the swap from the final round, and key[16] and key[17]
                    // are then XORed into the two halves.
                    BlockCipherState.left = BlockCipherState.left ^
                            BlockCipherState.right;
                    BlockCipherState.right =
                            BlockCipherState.left ^
                                    BlockCipherState.right;
                    BlockCipherState.left =
                            BlockCipherState.left ^
                                    BlockCipherState.right;
                    BlockCipherState.right =
                            BlockCipherState.right ^
                                    key[16];
                    BlockCipherState.left =
                            BlockCipherState.left ^
                                    key[17];
                    block[0] = (char) (BlockCipherState.left >>> 16);
                    block[1] = (char) BlockCipherState.left;
                    block[2] = (char) (BlockCipherState.right >>> 16);
                    block[3] = (char) BlockCipherState.right;
                    // Expanded again after the block, so the next block starts from a key array
                    // changed twice more.
                    BlockCipherState.expandKey(key);
                    result[BlockCipherState.index << 1] = block[0];
                    result[(BlockCipherState.index << 1) + 1] =
                            block[1];
                    result[(BlockCipherState.index << 1) + 2] =
                            block[2];
                    result[(BlockCipherState.index << 1) + 3] =
                            block[3];
                    BlockCipherState.index += 2;
                }
                // Only the first length chars are kept, dropping the trailing chars of the last
                // block.
                return new String(result, 0, length);
            }
        }

        /**
         * Works on the first salt chars of input. Each char is shifted by shifter minus decodeKey,
         * the result is rotated left by rotation when rotation is positive, and it is then
         * reversed when flip is set. The char casts wrap the arithmetic modulo 65536.
         */
        private static String decodeChars(int shifter, boolean flip, int rotation, int salt, String input) {
            char[] encoded = input != null ? input.toCharArray() : (char[]) null;
            // CharDecodeState's index, current and rotation are shared statics, so the whole pass
            // runs under its lock.
            synchronized (CharDecodeState.LOCK) {
                char[] result = new char[salt];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < salt) {
                    CharDecodeState.current = encoded[CharDecodeState.index];
                    result[CharDecodeState.index] = (char) (CharDecodeState.current + shifter);
                    result[CharDecodeState.index] = (char) (result[CharDecodeState.index] - decodeKey);
                    CharDecodeState.index++;
                }
                if (rotation > 0) {
                    CharDecodeState.rotation = rotation;
                    char[] intermediary = new char[salt];
                    System.arraycopy(result, 0, intermediary, 0, salt);
                    // The first rotation chars move to the end and the rest move to the front. For
                    // example, salt 5 and rotation 2 turn "abcde" into "cdeab".
                    System.arraycopy(intermediary, 0, result, salt -
                            CharDecodeState.rotation, CharDecodeState.rotation);
                    System.arraycopy(intermediary, CharDecodeState.rotation, result, 0, salt -
                            CharDecodeState.rotation);
                }
                if (flip) {
                    char[] temp = new char[salt];
                    CharDecodeState.index = 0;
                    while (CharDecodeState.index < salt) {
                        // Writes in reverse order; continuing the example, flip turns "cdeab" into
                        // "baedc".
                        temp[CharDecodeState.index] = result[salt - CharDecodeState.index - 1];
                        CharDecodeState.index++;
                    }
                    result = temp;
                }
                return new String(result);
            }
        }
    }
}
