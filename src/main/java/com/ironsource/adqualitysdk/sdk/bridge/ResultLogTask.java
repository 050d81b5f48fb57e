/*
 * A task that reports a failed result to its listener. run reads the response's status code, or
 * keeps -1 when the response is null. It then calls onError with the response and a decoded
 * message followed by that code. Messages come from an XOR decoder keyed by a static long, and
 * XorDecoder's shared lock guards its state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;

final class ResultLogTask extends BaseTask {
    private EventCallback listener;
    private EventResponse result;
    /**
     * The multiplier for each position's keystream in decode, so changing it alters every decoded
     * message.
     */
    private static long xorKey = -6739240528225850315L;
    private static int counter = 1;
    private static int sequenceCounter;

    ResultLogTask(final EventResponse result, final EventCallback listener) {
        super();
        this.result = result;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int localCount1 = ResultLogTask.sequenceCounter;
        int localCount2 = localCount1 + 113;
        ResultLogTask.counter = localCount2 % 128;
        if (localCount2 % 2 == 0) {
            throw null;
        }
        // -1 stands in for a null result, so the message still ends in a number while the null
        // response is passed through.
        int statusCode = -1;
        if (this.result != null) {
            int localCount3 = localCount1 + 121;
            ResultLogTask.counter = localCount3 % 128;
            statusCode = localCount3 % 2 == 0 ? this.result.getStatus().getCode() : this.result.getStatus().getCode();
        }
        else {
            int localCount4 = localCount2 % 128 + 79;
            ResultLogTask.sequenceCounter = localCount4 % 128;
            int parity = localCount4 % 2;
        }

        // The code is appended as text; for example, status code 3 yields the decoded message
        // followed by "3".
        this.listener.onError(this.result,
                decode("", 1 - Gravity.getAbsoluteGravity(0, 0)).intern() + statusCode);
    }

    /**
     * XorDecoder.prepare builds the working array from the key, the characters and the seed.
     * position and offset are shared static fields, which is why the loop runs under the lock. At
     * position 5 the offset is 1, so that char is XORed with xorKey*1 and with decoded[1], and the
     * cast keeps only the low 16 bits. An array of length n yields n-4 output characters.
     */
    private static String decode(final String encoded, final int seed) {
        char[] chars = null;
        if (encoded != null)
            chars = encoded.toCharArray();

        synchronized (XorDecoder.lock) {
            char[] decoded = XorDecoder.prepare(ResultLogTask.xorKey, chars, seed);
            XorDecoder.position = 4;

            // The first four characters only seed the XOR of the rest.
            while (XorDecoder.position < decoded.length) {
                XorDecoder.offset = XorDecoder.position - 4;
                decoded[XorDecoder.position] = (char) (decoded[XorDecoder.position] ^
                        ResultLogTask.xorKey * ((long) XorDecoder.offset)
                        ^ (long) decoded[XorDecoder.position % 4]);
                ++XorDecoder.position;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

}
