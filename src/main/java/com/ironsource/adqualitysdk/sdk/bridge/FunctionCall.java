/*
 * Represents a named call with argument expressions. Evaluation first evaluates every argument in
 * order, then compares the name with a decoded built-in name; a match logs the first argument with
 * the session id and yields a null value. Otherwise it calls the ScriptFunction bound under the
 * name; if that throws, it tries an ad unit of that name from the app state, and after that
 * Settings.invoke. equals and hashCode compare the name and the argument array element by element.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FunctionCall extends Expression {
    // Counters driving the opaque branch checks below.
    private static int flowIndex = 1;
    private static int flowState;

    /**
     * Used twice by decrypt: once as the key passed to XorDecoder.decrypt and again, multiplied by
     * the offset, in the per-char XOR.
     */
    private static long cipherKey = -4077133954574067667L;
    private Expression[] args;
    private String name;

    @Override
    public int hashCode() {
        flowIndex = (flowState + 75) % 128;
        int nameHash;
        if (this.name != null) {
            flowIndex = (flowState + 7) % 128;
            nameHash = this.name.hashCode();
        } else {
            nameHash = 0;
        }
        // A name hash of 3 and an args hash of 10 give 3 * 31 + 10 = 103.
        int result = (nameHash * 31) + Arrays.hashCode(this.args);
        flowState = (flowIndex + 15) % 128;
        return result;
    }

    public FunctionCall(String name, List<Expression> args, EvalEnvironment environment) {
        super(environment);
        // Although the name is interned, equals still compares names with equals, not by identity.
        this.name = StringPool.intern(name);
        // Copies the list into a fixed array, so later changes to the caller's list do not affect
        // this call.
        this.args = new Expression[args.size()];
        args.toArray(this.args);
    }

    final Expression[] getArgs() {
        flowState = (flowIndex + 83) % 128;
        if (flowState % 2 != 0) {
            throw null;
        }
        Expression[] expressionArr = this.args;
        flowIndex = (flowState + 85) % 128;
        return expressionArr;
    }

    @Override
    public boolean equals(Object object) {
        flowState = (flowIndex + 45) % 128;
        if (this == object) {
            flowIndex = (flowState + 77) % 128;
            return true;
        } else if (object == null || getClass() != object.getClass()) {
            return false;
        } else {
            FunctionCall call = (FunctionCall) object;
            if (this.name.equals(call.name)) {
                // Arrays.equals checks length and then each pair of argument expressions with
                // their own equals.
                boolean equals = Arrays.equals(this.args, call.args);
                flowState = (flowIndex + 3) % 128;
                if (flowState % 2 != 0) {
                    throw null;
                }
                return equals;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        flowIndex = (flowState + 15) % 128;
        if (flowIndex % 2 == 0) {
            format(this.args);
            throw null;
        }
        return format(this.args);
    }

    @Override
    public ValueHolder evaluate(Bindings bindings, WebBridge bridge) {
        flowIndex = (flowState + 21) % 128;
        boolean evenBranch = flowIndex % 2 == 0;
        // Arguments are evaluated before the name is checked, so their side effects happen on
        // every path, including the built-in one.
        List<Object> arguments = evaluateArgs(bindings, bridge);
        boolean isBuiltin;
        if (evenBranch) {
            isBuiltin = getName().equals(decrypt("", 1 >>> ViewConfiguration.getWindowTouchSlop() * 113).intern());
        } else {
            isBuiltin = getName().equals(decrypt("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 1).intern());
        }
        if (isBuiltin) {
            // Reads arguments.get(0), so the built-in call needs at least one argument.
            Logger.log(decrypt("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1).intern() + bridge.getSessionId(),
                    String.valueOf(arguments.get(0)));
            return new ValueHolder(null);
        }
        ValueHolder valueHolder;
        try {
            // A binding that is not a ScriptFunction, or any exception raised by the call itself,
            // lands in the catch and starts the fallbacks.
            valueHolder = new ValueHolder(((ScriptFunction) bindings.get(getName())).call(bindings, bridge, arguments));
        } catch (Exception e) {
            // First fallback: an ad unit found under the same name; its result is marked inactive
            // before it is returned.
            if (bridge.getAppState().findAdUnit(getName()) != null) {
                ValueHolder result = bridge.getAppState().findAdUnit(getName()).call(bindings, bridge, arguments).setActive(false);
                flowState = (flowIndex + 111) % 128;
                return result;
            }
            Settings settings = bridge.getSettings();
            String functionName = getName();
            // prepareCall runs just before the Settings.invoke fallback; this is the last
            // fallback, and nothing catches its exceptions.
            bridge.prepareCall();
            return new ValueHolder(settings.invoke(bridge, functionName, arguments, bindings));
        }
        flowIndex = (flowState + 23) % 128;
        return valueHolder;
    }

    /**
     * Builds the name, a decoded string, the arguments joined by Expression.joinArgs, then a
     * second decoded string.
     */
    String format(Object[] arguments) {
        String result = this.name + decrypt("", 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()
                + Expression.joinArgs(arguments) + decrypt("", 1 - View.combineMeasuredStates(0, 0)).intern();
        flowState = (flowIndex + 49) % 128;
        return result;
    }

    final String getName() {
        flowIndex = (flowState + 43) % 128;
        String name = this.name;
        flowIndex = (flowState + 93) % 128;
        if (flowIndex % 2 == 0) {
            int trap = 48 / 0;
        }
        return name;
    }

    /**
     * Evaluates each argument in order and stores the unwrapped value; both loop branches do the
     * same work, so the order and count match args.
     */
    final List evaluateArgs(Bindings b, WebBridge bridge) {
        List<Object> evaluatedArgs = new ArrayList<>();
        Expression[] expressions = this.args;
        flowState = (flowIndex + 63) % 128;
        int index = 0;
        while (index < expressions.length) {
            flowIndex = (flowState + 85) % 128;
            if (flowIndex % 2 == 0) {
                evaluatedArgs.add(expressions[index].eval(b, bridge).getValue());
                index++;
                continue;
            }
            evaluatedArgs.add(expressions[index].eval(b, bridge).getValue());
            index++;
        }
        return evaluatedArgs;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(String data, int offset) {
        // XorDecoder.decrypt returns a buffer whose first four chars act as a repeating key; each
        // later char at position p is XORed with the char at p % 4 and with (p - 4) * cipherKey
        // cut to a char, so p = 6 uses the char at 2 and 2 * cipherKey.
        char[] charArray = data != null ? data.toCharArray() : null;
        // XorDecoder.index and offset are static, so the loop must run under the shared lock.
        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.decrypt(cipherKey, charArray, offset);
            XorDecoder.index = 4;
            while (XorDecoder.index < decoded.length) {
                XorDecoder.offset = XorDecoder.index - 4;
                int position = XorDecoder.index;
                decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ XorDecoder.offset * cipherKey);
                XorDecoder.index++;
            }
            // The four leading key chars are left out of the returned string.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

}
