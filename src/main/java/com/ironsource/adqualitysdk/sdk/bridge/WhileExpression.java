/*
 * A loop node with optional init and step expressions, a condition and a body. evaluate runs init
 * once and then repeats a cycle: compute the condition, evaluate the body, stop on a flagged
 * result, return at once on an active result, otherwise compute step. When the loop ends through
 * the condition or a flagged result, it returns a null-valued ValueHolder, so the body's last
 * value is dropped. equals and hashCode cover all four parts in the same order. toString places
 * the parts between separators produced by decrypt.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.view.KeyEvent;
import android.view.MotionEvent;

public final class WhileExpression extends Expression2 {
    // Counters driven by the obfuscated control flow.
    private static int primaryState = 0;
    private static int secondaryState = 1;
    /**
     * key0 to key3 form the round key in decrypt: key2 and key3 mix into the right half, key0 and
     * key1 into the left.
     */
    private static char key0 = '\u0ad4';
    private static char key1 = '\ubfdf';
    private static char key2 = '\u076e';
    private static char key3 = '\u51bb';
    private Expression2 body;
    /**
     * evaluate uses condition and body without null checks, so both must be set before it is
     * called.
     */
    private Expression condition;
    /**
     * init and step may be null, because evaluate runs them only through computeIfPresent.
     */
    private Expression init;
    private Expression step;

    public WhileExpression(Expression init, Expression condition, Expression step, Expression2 body) {
        this.init = init;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    // Evaluates the expression when present, otherwise yields an empty value.
    private static ValueHolder computeIfPresent(Expression expression, Context2 context, Scope scope) {
        int next = primaryState + 61;
        secondaryState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // A null expression yields a ValueHolder wrapping null instead of a null reference.
        if (expression != null) {
            ValueHolder value = expression.compute(context, scope);
            int exitSeed = secondaryState + 55;
            primaryState = exitSeed % 128;
            if (exitSeed % 2 != 0) {
                throw null;
            }
            return value;
        }
        return new ValueHolder(null);
    }

    // Decrypts an obfuscated string literal block by block (TEA-style rounds).
    private static String decrypt(String s, int length) {
        char[] cs = s != null ? s.toCharArray() : null;
        // The offset lives in shared state in UnscrambleCharState, so the guard keeps concurrent
        // calls from interleaving.
        synchronized (UnscrambleCharState.guard) {
            char[] result = new char[cs.length];
            UnscrambleCharState.offset = 0;
            char[] block = new char[2];
            while (true) {
                int position = UnscrambleCharState.offset;
                if (position >= cs.length) {
                    // length may be smaller than cs.length; any decrypted chars past it are
                    // dropped.
                    return new String(result, 0, length);
                }
                // Input is consumed in two-char blocks, so its length is expected to be even.
                block[0] = cs[position];
                position++;
                block[1] = cs[position];
                // Each of the sixteen rounds first undoes the right half using the left, then the
                // left using the new right, while sum drops by a fixed step; results are cut to
                // 16-bit chars.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    char newRight = (char) (right - (left + sum ^ (left << 4) + key2 ^ (left >>> 5) + key3));
                    block[1] = newRight;
                    int mixed = newRight + sum ^ (newRight << 4) + key0;
                    block[0] = (char) (left - ((newRight >>> 5) + key1 ^ mixed));
                    sum -= 40503;
                }
                int target = UnscrambleCharState.offset;
                result[target] = block[0];
                result[target + 1] = block[1];
                UnscrambleCharState.offset = target + 2;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            int next = secondaryState + 17;
            primaryState = next % 128;
            int parity = next % 2;
            return true;
        }
        if (o != null) {
            int next = primaryState + 71;
            secondaryState = next % 128;
            if (next % 2 == 0) {
                Class<?> otherClass = o.getClass();
                int trap = 93 / 0;
                if (WhileExpression.class != otherClass) {
                    return false;
                }
            } else {
                Class<?> otherClass = o.getClass();
                if (WhileExpression.class != otherClass) {
                    return false;
                }
            }
            // Fields are compared in the order init, condition, step, body; both null counts as a
            // match.
            WhileExpression other = (WhileExpression) o;
            Expression init = this.init;
            if (init != null ? !init.equals(other.init) : other.init != null) {
                return false;
            }
            Expression condition = this.condition;
            if (condition != null) {
                int conditionSeed = primaryState + 37;
                secondaryState = conditionSeed % 128;
                int conditionParity = conditionSeed % 2;
                if (!condition.equals(other.condition)) {
                    return false;
                }
            } else if (other.condition != null) {
                return false;
            }
            Expression step = this.step;
            if (step != null) {
                int stepSeed = primaryState + 55;
                secondaryState = stepSeed % 128;
                if (stepSeed % 2 == 0) {
                    step.equals(other.step);
                    throw null;
                }
                if (!step.equals(other.step)) {
                    return false;
                }
            } else if (other.step != null) {
                return false;
            }
            Expression2 body = this.body;
            Expression2 otherBody = other.body;
            if (body != null) {
                // body is compared last, so its equals result decides the outcome.
                return body.equals(otherBody);
            }
            if (otherBody == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds as ((i*31 + c)*31 + s)*31 + b, using 0 for null parts; for example, all four
        // hashing to 1 gives (993*31)+1 = 30784.
        Expression init = this.init;
        int initPart = (init != null ? init.hashCode() : 0) * 31;
        Expression condition = this.condition;
        int conditionPart = (initPart + (condition != null ? condition.hashCode() : 0)) * 31;
        Expression step = this.step;
        int stepHash;
        if (step != null) {
            int next = primaryState + 11;
            secondaryState = next % 128;
            if (next % 2 == 0) {
                step.hashCode();
                throw null;
            }
            stepHash = step.hashCode();
        } else {
            stepHash = 0;
        }
        int stepPart = (conditionPart + stepHash) * 31;
        Expression2 body = this.body;
        int bodyHash;
        if (body != null) {
            int next = primaryState + 3;
            secondaryState = next % 128;
            int parity = next % 2;
            bodyHash = body.hashCode();
        } else {
            bodyHash = 0;
        }
        int total = stepPart + bodyHash;
        int exitSeed = primaryState + 67;
        secondaryState = exitSeed % 128;
        if (exitSeed % 2 == 0) {
            int trap = 48 / 0;
        }
        return total;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Separators are decrypted at call time, each with a length built from a platform call
        // plus a constant.
        sb.append(decrypt("", 4 - android.os.Process.getGidForName("")).intern());
        Expression init = this.init;
        // init and step are left out of the text when absent, but the separators around them are
        // always written.
        if (init != null) {
            int next = primaryState + 47;
            secondaryState = next % 128;
            int parity = next % 2;
            sb.append(init);
        }
        sb.append(decrypt("", MotionEvent.axisFromString("") + 3).intern());
        sb.append(this.condition);
        sb.append(decrypt("", ImageFormat.getBitsPerPixel(0) + 3).intern());
        Expression step = this.step;
        if (step != null) {
            sb.append(step);
            int next = primaryState + 49;
            secondaryState = next % 128;
            int parity = next % 2;
        }
        return sb.append(decrypt("", KeyEvent.getDeadChar(0, 0) + 2).intern()).append(this.body).toString();
    }

    @Override
    public final ValueHolder evaluate(Context2 context, Scope scope) {
        // init runs once before the first condition check, and its value is discarded.
        computeIfPresent(init, context, scope);
        int next = primaryState + 35;
        secondaryState = next % 128;
        int parity = next % 2;
        // The condition is recomputed before every pass, including the first, so a false condition
        // at the start never runs the body.
        while (condition.compute(context, scope).asBoolean()) {
            int loopSeed = secondaryState + 23;
            primaryState = loopSeed % 128;
            int loopParity = loopSeed % 2;
            ValueHolder result = body.evaluate(context, scope);
            // A flagged result ends the loop, but the method still returns a null-valued holder
            // rather than the body's result.
            if (result.isFlagged()) {
                break;
            }
            // An active result is returned straight out of the loop and skips step; for example, a
            // DecodingWrapper body marks its results active.
            if (result.isActive()) {
                int exitSeed = secondaryState + 123;
                primaryState = exitSeed % 128;
                int exitParity = exitSeed % 2;
                return result;
            }
            // step runs only after a body pass that was neither flagged nor active.
            computeIfPresent(step, context, scope);
        }
        return new ValueHolder(null);
    }
}
