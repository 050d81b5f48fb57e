/*
 * Wraps any value, possibly null, with three flags that start false and are switched on by setters
 * returning this for chaining. asBoolean and asNumber convert the value by its runtime type, and
 * toString surrounds string values with two decoded strings. Most methods also step the static
 * shift and width counters all instances share. Several throw NullPointerException depending on
 * those counters, so one call's outcome can depend on earlier calls on any holder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

/**
 * Wraps a value together with flagged, enabled and active flags.
 */
public final class ValueHolder {
    /**
     * separator is the table side used by decode and table holds its single entry; shift and width
     * are the shared counters.
     */
    private static char separator = '\001';
    private static int shift     ;
    private static int width     = 1;
    private static char table[]  = {'\"'};
    /**
     * Uses the same pair-table scheme as FlagConfig.decode, but with a 1×1 table every character
     * falls in column 0. Any unequal pair therefore takes the shared-column branch, both rows wrap
     * to 0, and both outputs are table[0].
     */
    private static String decode(byte offset, String cipher, int length) {
        char[] key = cipher != null ? cipher.toCharArray() : null;
        synchronized (DecodeState.lock) {
            char[] matrix = table;
            char size = separator;
            char[] result = new char[length];
            if (!(length % 2 == 0)) {
                result[length - 1] = (char) (key[length - 1] - offset);
                length--;
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    DecodeState.charA = key[DecodeState.index];
                    DecodeState.charB = key[DecodeState.index + 1];

                    if (DecodeState.charA == DecodeState.charB) {
                        result[DecodeState.index] = (char) (DecodeState.charA - offset);
                        result[DecodeState.index + 1] = (char) (DecodeState.charB - offset);
                    } else {
                        DecodeState.rowA = DecodeState.charA / size;
                        DecodeState.colA = DecodeState.charA % size;
                        DecodeState.rowB = DecodeState.charB / size;
                        DecodeState.colB = DecodeState.charB % size;

                        if (DecodeState.colA == DecodeState.colB) {
                            DecodeState.rowA = (DecodeState.rowA + size - 1) % size;
                            DecodeState.rowB = (DecodeState.rowB + size - 1) % size;
                            result[DecodeState.index] = matrix[DecodeState.rowA * size + DecodeState.colA];
                            result[DecodeState.index + 1] = matrix[DecodeState.rowB * size + DecodeState.colB];
                        } else if (DecodeState.rowA == DecodeState.rowB) {
                            DecodeState.colA = (DecodeState.colA + size - 1) % size;
                            DecodeState.colB = (DecodeState.colB + size - 1) % size;
                            result[DecodeState.index] = matrix[DecodeState.rowA * size + DecodeState.colA];
                            result[DecodeState.index + 1] = matrix[DecodeState.rowB * size + DecodeState.colB];
                        } else {
                            result[DecodeState.index] = matrix[DecodeState.rowA * size + DecodeState.colB];
                            result[DecodeState.index + 1] = matrix[DecodeState.rowB * size + DecodeState.colA];
                        }
                    }

                    DecodeState.index += 2;
                }
            }

            return new String(result);
        }
    }

    private Object value;

    private boolean flagged;
    private boolean enabled;
    private boolean active;

    public ValueHolder(Object value) {
        this.value = value;
    }

    /**
     * The string branch throws when shift + 29 is even and the other branch when width + 77 is
     * odd. From shift 0 and width 1, a string gives 29 and returns, while a non-string gives 78
     * and returns. Non-strings are appended as they are, so null prints as null.
     */
    @Override
    public final String toString() {
        if (value instanceof String) {
            String text = new StringBuilder()
                    .append(decode((byte) (68 - ImageFormat.getBitsPerPixel(0)), "", 1 - KeyEvent.getDeadChar(0, 0)).intern())
                    .append(value)
                    .append(decode((byte) (69 - View.MeasureSpec.getMode(0)), "", -TextUtils.lastIndexOf("", '0', 0)).intern())
                    .toString();
            int i = shift + 29;
            width = i % 128;
            if (i % 2 == 0) {
                throw new NullPointerException();
            }
            return text;
        } else {
            String text = new StringBuilder().append(value).toString();
            int i = width + 77;
            shift = i % 128;
            if (i % 2 != 0) {
                throw new NullPointerException();
            }
            return text;
        }
    }

    /**
     * The flag is set before the parity check, so an even width leaves the holder flagged when the
     * NullPointerException is thrown; an odd width returns this.
     */
    public final ValueHolder setFlagged() {
        int current = width;
        int i = current + 9;
        shift = i % 128;
        int i2 = i % 2;
        this.flagged = true;
        int i3 = current + 95;
        shift = i3 % 128;
        if (i3 % 2 != 0) {
            throw new NullPointerException();
        }
        return this;
    }

    /**
     * Has no throwing path: it always sets the flag and returns this.
     */
    public final ValueHolder setEnabled() {
        int i = shift + 49;
        width = i % 128;
        this.enabled = true;
        return this;
    }

    public final boolean isEnabled() {
        int current = width;
        int i = current + 45;
        shift = i % 128;
        int i2 = i % 2;
        boolean result = this.enabled;
        int i3 = current + 99;
        shift = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 86 / 0;
        }
        return result;
    }

    /**
     * Returns the stored object under every counter state.
     */
    public final Object getValue() {
        int current = width;
        int i = current + 9;
        shift = i % 128;
        int i2 = i % 2;
        Object obj = this.value;
        int i3 = current + 49;
        shift = i3 % 128;
        int i4 = i3 % 2;
        return obj;
    }

    /**
     * Throws NullPointerException when shift is odd, since shift + 117 is then even; from shift 0
     * the sum is 117, width becomes 117 and the flag is returned.
     */
    public final boolean isFlagged() {
        int i = shift + 117;
        int i1 = i % 128;
        width = i1;
        if (i % 2 == 0) {
            throw new NullPointerException();
        }
        boolean z = this.flagged;
        i1 += 35;
        shift = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 75 / 0;
        }
        return z;
    }

    /**
     * Both checks add offsets of the same parity to width. The call returns the flag when width is
     * odd and throws NullPointerException when it is even; width 1 gives sums 66 and 58 and
     * returns.
     */
    public final boolean isActive() {
        int current = width;
        int i = current + 65;
        shift = i % 128;
        if (i % 2 != 0) {
            throw new NullPointerException();
        }
        boolean z = this.active;
        current += 57;
        shift = current % 128;
        if (current % 2 != 0) {
            throw new NullPointerException();
        }
        return z;
    }

    /**
     * active is stored on both paths; throw null raises NullPointerException when (width + 55) %
     * 128 is odd, i.e. width is even, and width 1 gives 56 and returns this.
     */
    public final ValueHolder setActive(boolean active) {
        shift = (width + 55) % 128;
        if (((width + 55) % 128) % 2 != 0) {
            this.active = active;
            throw null;
        }
        this.active = active;
        return this;
    }

    /**
     * Coerce value to boolean. Uses Javascript rules:
     * all non-zero numbers and non-empty strings are true
     * {@code null} and {@code Boolean.FALSE} is false
     * {@code Boolean.TRUE} is true
     */
    public final boolean asBoolean() {
        if (value == null) {
            int i = shift + 63;
            width = i % 128;
            int i1 = i % 2;
            return false;
        } else if (value instanceof Boolean) {
            width = (shift + 109) % 128;
            int parity = width % 2;
            return ((Boolean) value).booleanValue();
        } else if (value instanceof Integer) {
            return ((Integer) value).intValue() != 0;
        } else {
            // For a non-zero Long the result depends on width, not on the number. An odd width
            // makes both sums even, so true is returned; an even width leaves z false and then
            // throws NullPointerException. A zero Long returns false.
            if (value instanceof Long) {
                if (((Long) value).longValue() != 0) {
                    boolean z = false;
                    int current = width;
                    int i = current + 39;
                    shift = i % 128;
                    if (i % 2 == 0) {
                        z = true;
                    }
                    current += 73;
                    shift = current % 128;
                    if (current % 2 != 0) {
                        throw new NullPointerException();
                    }
                    return z;
                }
                return false;
            } else if (value instanceof Double) {
                return ((Double) value).doubleValue() != 0.0d;
            } else {
                if (value instanceof String) {
                    return !TextUtils.isEmpty((CharSequence) value);
                }
                // Any other non-null type, such as Float or Short, counts as true even when zero.
                return true;
            }
        }
    }

    /**
     * Returns Integer, Long and Double values as they are and null for every other type or a null
     * value; the Integer branch throws NullPointerException when (width + 85) % 128 + 21 is even.
     */
    public final Number asNumber() {
        int i = width + 85;
        int i1 = i % 128;
        shift = i1;
        boolean z;
        if (i % 2 != 0) {
            z = value instanceof Integer;
            int i2 = 34 / 0;
        } else {
            z = value instanceof Integer;
        }
        if (z) {
            i1 += 21;
            width = i1 % 128;
            if (i1 % 2 == 0) {
                throw new NullPointerException();
            }
            return (Integer) value;
        }
        Object obj = value;
        if (obj instanceof Long) {
            return (Long) obj;
        }
        if (obj instanceof Double) {
            return (Double) obj;
        }
        return null;
    }
}
