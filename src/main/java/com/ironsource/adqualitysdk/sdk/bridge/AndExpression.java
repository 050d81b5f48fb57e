package com.ironsource.adqualitysdk.sdk.bridge;

public final class AndExpression extends BinaryExpression {
    // Counters driving the opaque branch checks below.
    private static int flowIndex = 1;
    private static int flowState;
    private static char[] charTable = {'5', 'j'};

    public AndExpression(Expression l, Expression r, EvalEnvironment environment) {
        super(l, r, environment);
    }

    @Override
    public final ValueHolder evaluate(Bindings b, WebBridge bridge) {
        return new ValueHolder(getLeft().eval(b, bridge).asBoolean() && getRight().eval(b, bridge).asBoolean());
    }

    @Override
    public final String getSymbol() {
        flowIndex = (flowState + 9) % 128;
        return (flowIndex % 2 == 0
                ? decrypt(false, new int[]{}, "\u0000\u0000")
                : decrypt(false, new int[]{}, "\u0000\u0000")).intern();
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(boolean reverse, int[] params, String mask) {
        try {
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            synchronized (ArrayDecoder.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    ArrayDecoder.index = 0;
                    char previous = '\0';
                    while (ArrayDecoder.index < length) {
                        int position = ArrayDecoder.index;
                        if (maskBytes[position] == 1) {
                            decoded[position] = (char) ((chars[position] << 1) + 1 - previous);
                        } else {
                            decoded[position] = (char) ((chars[position] << 1) - previous);
                        }
                        previous = decoded[position];
                        ArrayDecoder.index = position + 1;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < length) {
                        int position = ArrayDecoder.index;
                        reversed[position] = chars[(length - position) - 1];
                        ArrayDecoder.index = position + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < length) {
                        int position = ArrayDecoder.index;
                        chars[position] = (char) (chars[position] - params[2]);
                        ArrayDecoder.index = position + 1;
                    }
                }
                return new String(chars);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
