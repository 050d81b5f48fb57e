/*
 * An expression-tree node that chooses one of two branches by a condition. evaluate computes the
 * condition through Expression.compute and converts it with asBoolean. It then evaluates either
 * the true branch or the false branch as an Expression2 node. When the condition fails and there
 * is no false branch, it returns a ValueHolder wrapping Boolean.FALSE instead. equals and hashCode
 * treat the three parts in the same order and accept nulls. Two static counters are advanced on
 * many paths; every instance shares them, so they hold no per-node state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

/**
 * Holds a condition, which is an Expression computed for a value, plus two branches, which are
 * Expression2 nodes evaluated for a ValueHolder.
 */
public final class ConditionalExpression extends Expression2 {
    // Counters driven by the obfuscated control flow.
    private static int primaryState = 0;
    private static int secondaryState = 1;
    /**
     * Mixed into every character in decode, together with the per-call key multiplied by the
     * character's position.
     */
    private static long cipherKey = 1667191144176824488L;
    /**
     * evaluate needs this to be non-null; equals, hashCode and toString accept null.
     */
    private Expression condition;
    /**
     * May be null: evaluate then returns a false ValueHolder, and toString leaves out the whole
     * else part.
     */
    private Expression2 falseBranch;
    /**
     * evaluate calls this without a null check, so it must be set whenever the condition can hold.
     */
    private Expression2 trueBranch;

    public ConditionalExpression(Expression condition, Expression2 trueBranch, Expression2 falseBranch) {
        this.condition = condition;
        this.trueBranch = trueBranch;
        this.falseBranch = falseBranch;
    }

    // Decodes an obfuscated string literal.
    private static String decode(String s, int key) {
        // A null s gives a null array, which fails on cs.length inside the lock.
        char[] cs = s != null ? s.toCharArray() : null;
        // The key and index live in shared static fields of StringCipherKeys, so the lock keeps
        // concurrent decodes from overwriting each other's state.
        synchronized (StringCipherKeys.lock) {
            StringCipherKeys.key = key;
            char[] result = new char[cs.length];
            StringCipherKeys.index = 0;
            while (true) {
                int position = StringCipherKeys.index;
                if (position >= cs.length) {
                    return new String(result);
                }
                // Operator precedence makes this input XOR (key times position) XOR cipherKey, cut
                // to a 16-bit char; at position 0 the product is 0, so only cipherKey changes the
                // char.
                result[position] = (char) (int) (cs[position] ^ StringCipherKeys.key * position ^ cipherKey);
                StringCipherKeys.index++;
            }
        }
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true before any field is compared.
        if (this == o) {
            int next = secondaryState + 123;
            primaryState = next % 128;
            int parity = next % 2;
            return true;
        }
        if (o != null) {
            int next = primaryState + 23;
            secondaryState = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            Class<?> otherClass = o.getClass();
            // Requires an exact class match rather than instanceof, so other Expression2 types
            // never compare equal.
            if (ConditionalExpression.class == otherClass) {
                ConditionalExpression other = (ConditionalExpression) o;
                Expression condition = this.condition;
                // Each field is compared null-safely: both null counts as a match, exactly one
                // null as a mismatch.
                if (condition != null) {
                    int conditionSeed = secondaryState + 83;
                    primaryState = conditionSeed % 128;
                    int conditionParity = conditionSeed % 2;
                    if (!condition.equals(other.condition)) {
                        int mismatchSeed = secondaryState + 125;
                        primaryState = mismatchSeed % 128;
                        int mismatchParity = mismatchSeed % 2;
                        return false;
                    }
                } else if (other.condition != null) {
                    return false;
                }
                Expression2 trueBranch = this.trueBranch;
                if (trueBranch != null ? !trueBranch.equals(other.trueBranch) : other.trueBranch != null) {
                    return false;
                }
                Expression2 falseBranch = this.falseBranch;
                if (falseBranch != null) {
                    int branchSeed = secondaryState + 77;
                    primaryState = branchSeed % 128;
                    int branchParity = branchSeed % 2;
                    // The false branch is compared last, so its equals result decides the outcome
                    // once the condition and the true branch match.
                    return falseBranch.equals(other.falseBranch);
                }
                return other.falseBranch == null;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the parts as (c*31 + t)*31 + f, using 0 for null parts; for example, hashes 1, 2
        // and 3 give (31+2)*31+3 = 1026.
        Expression condition = this.condition;
        int falseHash = 0;
        int conditionPart = (condition != null ? condition.hashCode() : 0) * 31;
        Expression2 trueBranch = this.trueBranch;
        int trueHash;
        if (trueBranch != null) {
            trueHash = trueBranch.hashCode();
            int next = secondaryState + 111;
            primaryState = next % 128;
            int parity = next % 2;
        } else {
            trueHash = 0;
        }
        int combined = (conditionPart + trueHash) * 31;
        Expression2 falseBranch = this.falseBranch;
        if (falseBranch != null) {
            falseHash = falseBranch.hashCode();
        } else {
            int next = secondaryState + 125;
            primaryState = next % 128;
            int parity = next % 2;
        }
        return combined + falseHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Separator text is decoded at call time with a key built from a constant and a platform
        // query; intern keeps one shared copy of each result.
        builder.append(decode("", 44959 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern());
        builder.append(condition);
        builder.append(decode("", ExpandableListView.getPackedPositionGroup(0L) + 63277).intern());
        // A Literal true branch selects a different decoded separator than any other node type.
        if (trueBranch instanceof Literal) {
            builder.append(decode("", 10613 - KeyEvent.normalizeMetaState(0)).intern());
        } else {
            builder.append(decode("", KeyEvent.getDeadChar(0, 0) + 7717).intern());
        }
        builder.append(trueBranch);
        Expression2 falseBranch = this.falseBranch;
        // The else separator and the false branch are appended only when a false branch exists.
        if (falseBranch != null) {
            if (!(falseBranch instanceof Literal)) {
                builder.append(decode("", TextUtils.indexOf("", '0', 0, 0) + 7718).intern());
            } else {
                int next = secondaryState + 57;
                primaryState = next % 128;
                builder.append(decode("",
                        next % 2 != 0 ? 11214 << ExpandableListView.getPackedPositionChild(1L)
                        : ExpandableListView.getPackedPositionChild(0L) + 10614).intern());
            }
            builder.append(decode("", 35671 - (ViewConfiguration.getDoubleTapTimeout() >> 16))
                    .intern());
            if (!(this.falseBranch instanceof Literal)) {
                builder.append(decode("", 7716 - ImageFormat.getBitsPerPixel(0)).intern());
            } else {
                int next = primaryState + 99;
                secondaryState = next % 128;
                builder.append((next % 2 == 0 ? decode("", 8040 / (ViewConfiguration.getWindowTouchSlop() * 26))
                        : decode("", 10613 - (ViewConfiguration.getWindowTouchSlop() >> 8))).intern());
            }
            builder.append(this.falseBranch);
        }
        return builder.toString();
    }

    /**
     * Only the chosen branch is evaluated, and its ValueHolder is returned unchanged.
     */
    @Override
    public final ValueHolder evaluate(Context2 context, Scope scope) {
        int next = primaryState + 93;
        secondaryState = next % 128;
        conditionHolds: {
            if (next % 2 == 0) {
                boolean holds = condition.compute(context, scope).asBoolean();
                int trap = 42 / 0;
                if (holds) {
                    break conditionHolds;
                }
            } else if (condition.compute(context, scope).asBoolean()) {
                break conditionHolds;
            }
            // Reached only when the condition is false; a missing false branch yields a false
            // holder rather than null.
            Expression2 falseBranch = this.falseBranch;
            if (falseBranch != null) {
                return falseBranch.evaluate(context, scope);
            }
            return new ValueHolder(Boolean.FALSE);
        }
        // Reached through the labelled break when the condition holds.
        int exitSeed = secondaryState + 61;
        primaryState = exitSeed % 128;
        if (exitSeed % 2 != 0) {
            trueBranch.evaluate(context, scope);
            throw null;
        }
        return trueBranch.evaluate(context, scope);
    }
}
