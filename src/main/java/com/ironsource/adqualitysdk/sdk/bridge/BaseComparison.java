/*
 * Evaluates a binary comparison by resolving both operands, trying a numeric comparison first, and
 * falling back to string or object matching. Subclasses supply the three match predicates that
 * turn each outcome into a boolean.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.math.BigDecimal;

public abstract class BaseComparison extends BinaryExpression {

    abstract boolean matchesObjects(Object left, Object right);
    abstract boolean matchesResult(int result);
    abstract boolean matchesStrings(String left, String right);
    public BaseComparison(Expression left, Expression right, EvalEnvironment environment) {
        super(left, right, environment);
    }

    @Override
    public final ValueHolder evaluate(Bindings bindings, WebBridge bridge) {
        Object lhsValue = getLeft().resolve(bindings, bridge).getValue();
        Object rhsValue = getRight().resolve(bindings, bridge).getValue();
        try {
            // Both values go through toString into BigDecimal, and compareTo ignores scale, so "2"
            // and 2.0 give 0. A null operand or non-numeric text throws here and lands in the
            // fallback.
            int cv = new BigDecimal(lhsValue.toString()).compareTo(
                    new BigDecimal(rhsValue.toString()));
            return new ValueHolder(matchesResult(cv));
        } catch (Exception e) {
            if ((lhsValue instanceof String) && (rhsValue instanceof String)) {
                return new ValueHolder(matchesStrings((String)lhsValue, (String)rhsValue));
            } else {
                return new ValueHolder(matchesObjects(lhsValue, rhsValue));
            }
        }
    }
}
