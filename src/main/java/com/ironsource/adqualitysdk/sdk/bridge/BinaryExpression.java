/*
 * Holds the left and right operand expressions that every binary operator shares, and gives them
 * structural equality, hashing and a text form. Subclasses supply getSymbol and their own
 * evaluation, reading the operands through getLeft and getRight. toString joins the left operand,
 * a decoded string, the subclass symbol, a second decoded string and the right operand. The
 * private decode method turns packed int pairs into that text while holding a lock shared with
 * every other user of the BlockCipherState static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public abstract class BinaryExpression extends Expression {
    // Counters driving the opaque branch checks below.
    private static int flowIndex = 1;
    private static int flowState;
    /**
     * decode works on a clone of this table, so whatever happens to the keys during a call leaves
     * the table itself as it was.
     */
    private static int[] keyTable = {};
    /**
     * Either operand may be null; equals treats two nulls as equal and hashCode counts a null
     * operand as 0.
     */
    private Expression left;
    private Expression right;

    public BinaryExpression(Expression l, Expression r, EvalEnvironment environment) {
        super(environment);
        this.left = l;
        this.right = r;
    }

    public abstract String getSymbol();

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BinaryExpression that = (BinaryExpression) object;
        // Null-safe left comparison: two null lefts match, and one null against a non-null fails.
        if (this.left != null ? !this.left.equals(that.left) : that.left != null) {
            return false;
        }
        if (this.right != null) {
            flowState = (flowIndex + 85) % 128;
            if (flowState % 2 != 0) {
                this.right.equals(that.right);
                throw null;
            }
            return this.right.equals(that.right);
        }
        // With this right operand null, the two are equal only when the other right operand is
        // also null.
        if (that.right == null) {
            return true;
        }
        flowState = (flowIndex + 3) % 128;
        return false;
    }

    @Override
    public int hashCode() {
        flowIndex = (flowState + 79) % 128;
        if (flowIndex % 2 == 0) {
            throw null;
        }
        int leftHash;
        if (this.left != null) {
            flowIndex = (flowState + 9) % 128;
            if (flowIndex % 2 == 0) {
                this.left.hashCode();
                throw null;
            }
            leftHash = this.left.hashCode();
        } else {
            leftHash = 0;
        }
        // Combines the hashes with the usual multiplier of 31: a left hash of 2 and a right hash
        // of 5 give 2 * 31 + 5 = 67.
        int result = leftHash * 31;
        return result + (this.right != null ? this.right.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The second argument to decode is how many chars of the decoded output are kept.
        String result = new StringBuilder().append(this.left)
                .append(decode(new int[]{1093892438, -1714861045}, TextUtils.indexOf("", "", 0) + 1).intern())
                .append(getSymbol())
                .append(decode(new int[]{1093892438, -1714861045}, 1 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())
                .append(this.right).toString();
        flowIndex = (flowState + 67) % 128;
        if (flowIndex % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final Expression getRight() {
        flowIndex = (flowState + 11) % 128;
        Expression expression = this.right;
        flowIndex = (flowState + 59) % 128;
        return expression;
    }

    public final Expression getLeft() {
        flowIndex = (flowState + 101) % 128;
        if (flowIndex % 2 == 0) {
            throw null;
        }
        Expression expression = this.left;
        flowState = (flowIndex + 3) % 128;
        if (flowState % 2 != 0) {
            int trap = 93 / 0;
        }
        return expression;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int[] data, int length) {
        // BlockCipherState keeps index, left and right in static fields, so the whole decode runs
        // under its lock or concurrent calls would overwrite each other's state.
        synchronized (BlockCipherState.lock) {
            char[] block = new char[4];
            // Each int carries two 16-bit chars, so the output holds twice as many chars as data
            // has ints; two ints give four chars.
            char[] output = new char[(data.length << 1)];
            int[] keys = (int[]) keyTable.clone();
            BlockCipherState.index = 0;
            // Reads two ints per pass and advances index by 2, so data must have an even length or
            // data[position + 1] runs past the end.
            while (BlockCipherState.index < data.length) {
                int position = BlockCipherState.index;
                char high = block[0] = (char) (data[position] >> 16);
                char low = block[1] = (char) data[position];
                char nextHigh = block[2] = (char) (data[position + 1] >> 16);
                char nextLow = block[3] = (char) data[position + 1];
                // Rebuilds each 32-bit half from its high and low 16-bit chars.
                BlockCipherState.left = (high << 16) + low;
                BlockCipherState.right = (nextHigh << 16) + nextLow;
                BlockCipherState.scheduleKeys(keys);
                // Sixteen rounds: left is XORed with the round key, passed through transform and
                // mixed into right, then the halves swap.
                for (int round = 0; round < 16; round++) {
                    BlockCipherState.right = BlockCipherState.transform(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
                    int held = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = held;
                }
                // Undoes the swap from the last round, then XORs the halves with keys 16 and 17.
                int swapped = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = swapped;
                BlockCipherState.right = swapped ^ keys[16];
                BlockCipherState.left ^= keys[17];
                int leftHalf = BlockCipherState.left;
                block[0] = (char) (leftHalf >>> 16);
                block[1] = (char) leftHalf;
                int rightHalf = BlockCipherState.right;
                block[2] = (char) (rightHalf >>> 16);
                block[3] = (char) rightHalf;
                BlockCipherState.scheduleKeys(keys);
                int out = BlockCipherState.index;
                output[out << 1] = block[0];
                output[(out << 1) + 1] = block[1];
                output[(out << 1) + 2] = block[2];
                output[(out << 1) + 3] = block[3];
                BlockCipherState.index = out + 2;
            }
            // Only the first length chars are returned, dropping the rest of the final four-char
            // block.
            return new String(output, 0, length);
        }
    }
}
