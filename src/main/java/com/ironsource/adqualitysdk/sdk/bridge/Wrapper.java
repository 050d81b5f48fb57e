/*
 * An Expression2 node that holds one Expression and passes evaluation to its compute method. It
 * returns a null-valued ValueHolder when no delegate is held. equals, hashCode and toString depend
 * on the delegate alone, and toString appends decoded text after it. DecodingWrapper extends it,
 * reading the delegate through getDelegate and reusing this evaluate and toString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.TypedValue;
import android.view.ViewConfiguration;

public class Wrapper extends Expression2 {
    // Counters driven by the obfuscated control flow.
    private static int primaryState = 0;
    private static int secondaryState = 1;
    /**
     * Used both by XorDecoder.prepare and by the per-position mask in unmask.
     */
    private static long cipherKey = 7455949338072028971L;
    private Expression delegate;

    public Wrapper(Expression delegate) {
        this.delegate = delegate;
    }

    // Decodes an obfuscated string literal.
    private static String unmask(String s, int seed) {
        char[] cs = s != null ? s.toCharArray() : null;
        // XorDecoder keeps its cursor and step in shared static fields, so the lock makes all
        // users of them take turns.
        synchronized (XorDecoder.sync) {
            char[] buffer = XorDecoder.prepare(cipherKey, cs, seed);
            // The first four buffer chars are a prefix: decoding starts after them, and they are
            // left out of the returned string.
            XorDecoder.cursor = 4;
            while (true) {
                int position = XorDecoder.cursor;
                if (position >= buffer.length) {
                    return new String(buffer, 4, buffer.length - 4);
                }
                position -= 4;
                XorDecoder.step = position;
                int at = XorDecoder.cursor;
                // Each char is XORed with one of the four leading chars (index mod 4) and with
                // (index minus 4) times cipherKey; for example, index 5 uses buffer[1] and step 1.
                buffer[at] = (char) (int) (buffer[at] ^ buffer[at % 4] ^ XorDecoder.step * cipherKey);
                XorDecoder.cursor++;
            }
        }
    }

    /**
     * Package-private read access to the delegate for subclasses in this package, such as
     * DecodingWrapper.
     */
    final Expression getDelegate() {
        int next = secondaryState + 41;
        primaryState = next % 128;
        Expression delegate;
        if (next % 2 != 0) {
            delegate = this.delegate;
            int trap = 35 / 0;
        } else {
            delegate = this.delegate;
        }
        return delegate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            int next = primaryState + 107;
            secondaryState = next % 128;
            int parity = next % 2;
            return true;
        }
        // Compares classes with getClass rather than instanceof, so a Wrapper never equals a
        // DecodingWrapper holding the same delegate, and equals stays symmetric.
        if (o != null) {
            int next = primaryState + 29;
            secondaryState = next % 128;
            if (next % 2 == 0) {
                Class<?> ownClass = getClass();
                Class<?> otherClass = o.getClass();
                int trap = 31 / 0;
                if (ownClass != otherClass) {
                    return false;
                }
            } else if (getClass() != o.getClass()) {
                return false;
            }
            Wrapper wrapper = (Wrapper) o;
            Expression delegate = this.delegate;
            Expression otherDelegate = wrapper.delegate;
            // A null delegate equals only another null delegate.
            if (delegate != null) {
                return delegate.equals(otherDelegate);
            }
            if (otherDelegate == null) {
                int exitSeed = secondaryState + 115;
                primaryState = exitSeed % 128;
                int parity = exitSeed % 2;
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the delegate's own hash, or 0 when there is none, so a Wrapper and a
        // DecodingWrapper with the same delegate hash alike even though they are not equal.
        int next = primaryState + 29;
        int reduced = next % 128;
        secondaryState = reduced;
        if (next % 2 == 0) {
            Expression delegate = this.delegate;
            int trap = 97 / 0;
            if (delegate != null) {
                return this.delegate.hashCode();
            }
        } else if (this.delegate != null) {
            return this.delegate.hashCode();
        }
        reduced += 23;
        primaryState = reduced % 128;
        int parity = reduced % 2;
        return 0;
    }

    @Override
    public String toString() {
        int next = primaryState + 73;
        secondaryState = next % 128;
        // With no delegate, only a decoded fallback string is returned, keyed by one plus the sign
        // of TypedValue.complexToFloat(0).
        if (next % 2 == 0) {
            Expression delegate = this.delegate;
            int trap = 88 / 0;
            if (delegate == null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                return unmask("",
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1).intern();
            }
        } else if (this.delegate == null) {
            float complexToFloat = TypedValue.complexToFloat(0);
            return unmask("",
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1).intern();
        }
        // Otherwise the delegate's text comes first, followed by a decoded suffix.
        String s = new StringBuilder().append(this.delegate)
                .append(unmask("", (ViewConfiguration.getPressedStateDuration() >> 16) + 1)
                .intern()).toString();
        int exitSeed = primaryState + 47;
        secondaryState = exitSeed % 128;
        if (exitSeed % 2 == 0) {
            throw null;
        }
        return s;
    }

    @Override
    public ValueHolder evaluate(Context2 context, Scope scope) {
        int next = primaryState + 61;
        int reduced = next % 128;
        secondaryState = reduced;
        int parity = next % 2;
        Expression delegate = this.delegate;
        // The delegate is an Expression, so it is computed rather than evaluated, and its holder
        // is returned without changes.
        if (delegate != null) {
            reduced += 41;
            primaryState = reduced % 128;
            int exitParity = reduced % 2;
            return delegate.compute(context, scope);
        }
        // A missing delegate gives a holder wrapping null rather than a null reference, which
        // DecodingWrapper relies on when it calls setActive.
        return new ValueHolder(null);
    }
}
