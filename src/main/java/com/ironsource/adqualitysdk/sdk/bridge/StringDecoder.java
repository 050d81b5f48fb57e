/*
 * Abstract SdkProbe base whose getNamePair, getNameHolder and getDescription all build their
 * strings with decode and intern them. The PagSdkProbe and TtAdSdkProbe subclasses supply
 * getTargetClass and getTargetName for PAGSdk and TTAdSdk, each with a decoder of its own. decode
 * maps input codes through the static alphabet, decodeShifted shifts, rotates and reverses chars,
 * and mix XORs chars with a keystream built from four-slot seed and carry arrays. Each decoder
 * keeps its loop index in static fields of a cipher class and holds that class's lock while
 * decoding, and the getters step static counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public abstract class StringDecoder implements SdkProbe {
    private static int bias = 99;
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static int counter;
    private static int shift = 1;
    private static char[] alphabet = {};

    // Maps each code, read back to front, through the alphabet table.
    private static String decode(int[] codes, String chars, int offset, String bytes) {
        try {
            // getBytes with a charset name can throw a checked exception; the catch below passes
            // any Throwable on through rethrow.
            byte[] byteCodes = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charCodes = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            synchronized (TableCipher.lock) {
                char[] alphabet = StringDecoder.alphabet;
                int bias = StringDecoder.bias;
                // The form is picked by the flags, not by which argument is non-null. While
                // useBytes holds only the byte string is read; otherwise the char string is read
                // if useChars holds, and codes only when both are false.
                if (useBytes) {
                    char[] output = new char[TableCipher.length = byteCodes.length];
                    TableCipher.index = 0;
                    while (TableCipher.index < TableCipher.length) {
                        int index = TableCipher.index;
                        int last = TableCipher.length - 1;
                        int current = TableCipher.index;
                        // The input is read back to front, so output[0] comes from the last byte.
                        // A signed byte plus offset gives the alphabet slot, and bias is then
                        // subtracted from the entry; for example, byte -120 with offset 127 reads
                        // alphabet[7].
                        output[index] = (char) (alphabet[byteCodes[last - current] + offset] - bias);
                        TableCipher.index = current + 1;
                    }
                    return new String(output);
                }
                if (useChars) {
                    char[] output = new char[TableCipher.length = charCodes.length];
                    TableCipher.index = 0;
                    while (TableCipher.index < TableCipher.length) {
                        int index = TableCipher.index;
                        int last = TableCipher.length - 1;
                        int current = TableCipher.index;
                        // The char and int forms subtract offset rather than add it.
                        output[index] = (char) (alphabet[charCodes[last - current] - offset] - bias);
                        TableCipher.index = current + 1;
                    }
                    return new String(output);
                }
                char[] output = new char[TableCipher.length = codes.length];
                TableCipher.index = 0;
                while (TableCipher.index < TableCipher.length) {
                    int index = TableCipher.index;
                    int last = TableCipher.length - 1;
                    int current = TableCipher.index;
                    output[index] = (char) (alphabet[codes[last - current] - offset] - bias);
                    TableCipher.index = current + 1;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            // Writing throw tells the compiler this path ends, since rethrow never returns
            // normally.
            throw rethrow(thrown);
        }
    }

    @Override
    public final AdRequest2.ProbeNamePair getNamePair() {
        // normalizeMetaState(0) and getOffsetBefore("", 0) both give 0, so both halves decode with
        // offset 127.
        AdRequest2.ProbeNamePair pair = new AdRequest2.ProbeNamePair(decode(null, null, KeyEvent.normalizeMetaState(0) + 127,
                "")
                .intern(), decode(null, null, 127 - TextUtils.getOffsetBefore("", 0), "").intern());
        int next = counter + 61;
        shift = next % 128;
        int parity = next % 2;
        return pair;
    }

    @Override
    public final BridgeBase getNameHolder() {
        // getAbsoluteGravity(0, 0) has no relative bits to resolve and returns 0, so the offset is
        // 127.
        ClassNameProbe holder = new ClassNameProbe(decode(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                "").intern());
        int next = counter + 47;
        shift = next % 128;
        if (next % 2 == 0) {
            int unused = 24 / 0;
        }
        return holder;
    }

    @Override
    public final String getDescription() {
        int next = counter + 61;
        shift = next % 128;
        String description = (next % 2 == 0
                ? decode(null, null, 117 / (ViewConfiguration.getMinimumFlingVelocity() - 37),
                "")
                : decode(null, null, (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 127,
                "")).intern();
        int after = counter + 3;
        shift = after % 128;
        if (after % 2 == 0) {
            throw null;
        }
        return description;
    }

    @Override
    public abstract Class getTargetClass();

    @Override
    public abstract String getTargetName();

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable, checked or not, is
     * thrown as is without being declared. The RuntimeException return type only lets callers
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class PagSdkProbe extends StringDecoder {
        private static int seed = 56;
        private static int state;
        private static int step = 1;

        // Shifts each char, then optionally rotates and reverses the result.
        private static String decodeShifted(int delta, boolean reverse, int rotation, int length, String input) {
            // length comes from the caller, not from input, so input must hold at least length
            // chars and rotation must not exceed length.
            char[] codes = (char[]) (input != null ? input.toCharArray() : input);
            synchronized (ShiftCipher.lock) {
                char[] output = new char[length];
                ShiftCipher.index = 0;
                while (true) {
                    int index = ShiftCipher.index;
                    if (index >= length) {
                        break;
                    }
                    ShiftCipher.current = codes[index];
                    // Each char gets a net shift of delta - seed; getTargetName passes 150 -
                    // Color.green(0) = 150, so with seed 56 the shift is +94.
                    output[ShiftCipher.index] = (char) (ShiftCipher.current + delta);
                    int position = ShiftCipher.index;
                    output[position] -= seed;
                    ShiftCipher.index = position + 1;
                }
                // A left rotation: the first rotation chars move to the end, so length 5 and
                // rotation 2 turn abcde into cdeab.
                if (rotation > 0) {
                    ShiftCipher.rotation = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(output, 0, copy, 0, length);
                    int count = ShiftCipher.rotation;
                    System.arraycopy(copy, 0, output, length - count, count);
                    int start = ShiftCipher.rotation;
                    System.arraycopy(copy, start, output, 0, length - start);
                }
                // Reversal runs after rotation, so with both set abcde becomes cdeab and then
                // baedc.
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipher.index = 0;
                    while (true) {
                        int index = ShiftCipher.index;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = output[length - index - 1];
                        index++;
                        ShiftCipher.index = index;
                    }
                    output = reversed;
                }
                return new String(output);
            }
        }

        @Override
        public final Class getTargetClass() {
            int current = step;
            int next = current + 125;
            state = next % 128;
            int parity = next % 2;
            Class<PAGSdk> target = PAGSdk.class;
            int after = current + 75;
            state = after % 128;
            int afterParity = after % 2;
            return target;
        }

        @Override
        public final String getTargetName() {
            int next = step + 51;
            state = next % 128;
            int parity = next % 2;
            // makeMeasureSpec(0, 0) is 0, so the decoded length is 43.
            String name = decodeShifted(150 - Color.green(0), false, android.os.Process.getGidForName("") + 41,
                    43 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    "")
                    .intern();
            int after = step + 85;
            state = after % 128;
            int afterParity = after % 2;
            return name;
        }
    }

    public static final class TtAdSdkProbe extends StringDecoder {
        private static long keyMask = 1261722427610558538L;
        private static int keyInt;
        private static char keyChar;
        private static int state;
        private static int step = 1;

        // Keystream decoder seeded from two four-char states.
        private static String mix(String seedText, String stateText, int increment, char firstKey, String input) {
            char[] codes = (char[]) (input != null ? input.toCharArray() : input);
            char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
            char[] seedChars = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
            synchronized (StreamCipher.lock) {
                char[] seeds = seedChars.clone();
                char[] carries = stateChars.clone();
                // firstKey alters seed slot 0 and increment alters carry slot 2, exactly the slots
                // the first char reads, since index 0 uses seeds[0] and carries[(0 + 2) % 4].
                seeds[0] = (char) (firstKey ^ seeds[0]);
                carries[2] += (char) increment;
                int length = codes.length;
                char[] output = new char[length];
                StreamCipher.index = 0;
                while (true) {
                    int index = StreamCipher.index;
                    if (index >= length) {
                        return new String(output);
                    }
                    // Step i multiplies seeds[i % 4] by 32718 and adds carries[(i + 2) % 4]; the
                    // sum mod 65535 is the key and goes into slot (i + 3) % 4. For example, seed 2
                    // and carry 5 give 65441.
                    int carryIndex = (index + 2) % 4;
                    int nextIndex = (index + 3) % 4;
                    int product = seeds[index % 4] * 32718;
                    char carry = carries[carryIndex];
                    char value = (char) ((product + carry) % 65535);
                    StreamCipher.key = value;
                    // The new carry uses the old seeds[nextIndex], so it must be computed before
                    // the next line replaces that slot.
                    carries[nextIndex] = (char) ((seeds[nextIndex] * 32718 + carry) / 65535);
                    seeds[nextIndex] = value;
                    int position = StreamCipher.index;
                    // The long and int operands widen the XOR; casting to int and then to char
                    // keeps its low 16 bits.
                    output[position] = (char) (int) (value ^ codes[position] ^ keyMask ^ keyInt ^ keyChar);
                    StreamCipher.index = position + 1;
                }
            }
        }

        @Override
        public final Class getTargetClass() {
            int next = step + 31;
            state = next % 128;
            if (next % 2 != 0) {
                Class<TTAdSdk> target = TTAdSdk.class;
                throw null;
            }
            return TTAdSdk.class;
        }

        @Override
        public final String getTargetName() {
            int next = step + 113;
            state = next % 128;
            int parity = next % 2;
            // getDefaultSize(0, 0) returns the size 0 for an unspecified spec. The char cast in
            // mix keeps only the low 16 bits of -754974412, so 308 is added to carry slot 2.
            int increment = View.getDefaultSize(0, 0) - 754974412;
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // firstKey is 1 minus the sign of the uptime.
            String name = mix("", "", increment,
                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                    "")
                    .intern();
            int after = state + 39;
            step = after % 128;
            int afterParity = after % 2;
            return name;
        }
    }
}
