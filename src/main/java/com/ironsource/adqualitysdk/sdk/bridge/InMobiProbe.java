/*
 * Implements SdkProbe for the InMobiSdk class. getTargetClass returns that class, and every string
 * it hands out comes from xorDecode and is interned: the target name, both halves of the name
 * pair, the name holder's argument and the description. Each getter also advances the static
 * counter and step fields modulo 128, so those values are shared by every instance and every call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.inmobi.sdk.InMobiSdk;

public final class InMobiProbe implements SdkProbe {
    private static long xorKey = 2831750957659385052L;
    private static int counter;
    private static int step = 1;

    // XORs each char with its position times the key and a fixed mask.
    private static String xorDecode(String input, int key) {
        // A null input yields a null array, so codes.length below throws NullPointerException.
        char[] codes = (char[]) (input != null ? input.toCharArray() : input);
        // XorCipher keeps the key and loop index in static fields, so the lock stops two decodes
        // from overwriting each other's state mid-loop.
        synchronized (XorCipher.lock) {
            XorCipher.key = key;
            char[] output = new char[codes.length];
            XorCipher.index = 0;
            while (true) {
                int index = XorCipher.index;
                if (index >= codes.length) {
                    return new String(output);
                }
                // Multiplication binds tighter than XOR, so each char is XORed with key times
                // index and then with xorKey. At index 0 only xorKey applies, and the int cast
                // followed by the char cast keeps the low 16 bits.
                output[index] = (char) (int) (codes[index] ^ XorCipher.key * index ^ xorKey);
                XorCipher.index++;
            }
        }
    }

    @Override
    public final Class getTargetClass() {
        int next = counter + 99;
        // Starting from counter 0, step becomes 99 and counter becomes (99 + 57) mod 128 = 28.
        int current = step = next % 128;
        int parity = next % 2;
        Class<InMobiSdk> target = InMobiSdk.class;
        int after = current + 57;
        counter = after % 128;
        int afterParity = after % 2;
        return target;
    }

    @Override
    public final String getTargetName() {
        int next = step + 125;
        counter = next % 128;
        return xorDecode("",
                next % 2 != 0 ? 56807 % (KeyEvent.getMaxKeyCode() + 62) : 56807 - (KeyEvent.getMaxKeyCode() >> 16))
                .intern();
    }

    @Override
    public final AdRequest2.ProbeNamePair getNamePair() {
        // combineMeasuredStates(0, 0) ORs two zeros and getPackedPositionGroup(0L) reads group 0,
        // so the keys come out as 57347 and 58937.
        AdRequest2.ProbeNamePair pair = new AdRequest2.ProbeNamePair(xorDecode("",
                View.combineMeasuredStates(0, 0) + 57347).intern(),
                xorDecode("", 58937 - ExpandableListView.getPackedPositionGroup(0L)).intern());
        int next = step + 17;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return pair;
    }

    @Override
    public final BridgeBase getNameHolder() {
        InMobiNameProbe holder = new InMobiNameProbe(xorDecode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 20771)
                .intern());
        int next = step + 87;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return holder;
    }

    @Override
    public final String getDescription() {
        int next = step + 91;
        counter = next % 128;
        int parity = next % 2;
        // getPackedPositionType(0L) is the group type 0, so this uses key 20771, the same as
        // getNameHolder when the jump-tap timeout has no bits above 16.
        String description = xorDecode("", 20771 - ExpandableListView.getPackedPositionType(0L))
                .intern();
        int after = counter + 117;
        step = after % 128;
        int afterParity = after % 2;
        return description;
    }
}
