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
    private static String decrypt(boolean codeInputs, int[] iArr, String dataToCode) {
        try {
            byte[] bArr = dataToCode != null ? dataToCode.getBytes("ISO-8859-1") : null;
            synchronized (ArrayDecoder.lock) {
                int i = iArr[0];
                int i2 = iArr[1];
                int i3 = iArr[2];
                int i4 = iArr[3];
                char[] cArr = charTable;
                char[] cArr2 = new char[i2];
                System.arraycopy(cArr, i, cArr2, 0, i2);
                if (bArr != null) {
                    char[] cArr3 = new char[i2];
                    ArrayDecoder.index = 0;
                    char previous = '\0';
                    while (ArrayDecoder.index < i2) {
                        int position = ArrayDecoder.index;
                        if (bArr[position] == 1) {
                            cArr3[position] = (char) ((cArr2[position] << 1) + 1 - previous);
                        } else {
                            cArr3[position] = (char) ((cArr2[position] << 1) - previous);
                        }
                        previous = cArr3[position];
                        ArrayDecoder.index = position + 1;
                    }
                    cArr2 = cArr3;
                }
                if (i4 > 0) {
                    char[] cArr4 = new char[i2];
                    System.arraycopy(cArr2, 0, cArr4, 0, i2);
                    System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                    System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
                }
                if (codeInputs) {
                    char[] cArr5 = new char[i2];
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < i2) {
                        int position = ArrayDecoder.index;
                        cArr5[position] = cArr2[(i2 - position) - 1];
                        ArrayDecoder.index = position + 1;
                    }
                    cArr2 = cArr5;
                }
                if (i3 > 0) {
                    ArrayDecoder.index = 0;
                    while (ArrayDecoder.index < i2) {
                        int position = ArrayDecoder.index;
                        cArr2[position] = (char) (cArr2[position] - iArr[2]);
                        ArrayDecoder.index = position + 1;
                    }
                }
                return new String(cArr2);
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
