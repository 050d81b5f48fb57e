/*
 * Base for background work: run calls the subclass's execute and sends any Throwable to
 * reportError, so no failure ever leaves run, not even one thrown by reportError itself.
 * reportError passes the failing class name and the throwable to ErrorReporter and writes two
 * Logger entries. The private decode builds its texts by running XorDecoder.transform and then
 * XORing every character from index 4 onward.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public abstract class Task implements Runnable {
    /**
     * Key given to XorDecoder.transform and multiplied into the per-position XOR in decode.
     */
    private static long key;
    private static int state;
    private static int flag;
    static {
        key = -2010124079686354875L;
        flag = 1;
    }

    public abstract void execute() throws UnsupportedEncodingException, JSONException;

    /**
     * Holds XorDecoder.lock because position and index are shared static fields on that class.
     */
    private static String decode(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        synchronized (XorDecoder.lock) {
            char[] charBufferTransform = XorDecoder.transform(key, charArray, i);
            XorDecoder.position = 4;
            while (true) {
                int i3 = XorDecoder.position;
                if (i3 >= charBufferTransform.length) {
                    // The first four characters only act as a repeating mask and are left out of
                    // the result.
                    return new String(charBufferTransform, 4, charBufferTransform.length - 4);
                }
                XorDecoder.index = i3 - 4;

                // Each character is XORed with one of the first four, chosen by position % 4, and
                // with (position - 4) * key, keeping the low 16 bits.
                charBufferTransform[XorDecoder.position] = (char) (charBufferTransform[XorDecoder.position] ^ charBufferTransform[XorDecoder.position % 4] ^ (XorDecoder.index * key));
                XorDecoder.position++;
            }


        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = state + 119;
        flag = i % 128;
        int i1 = i % 2;
        try {
            execute();
        } catch (Throwable th) {
            try {
                reportError(th);
            } catch (Throwable unused) {
            }
            return;
        }

        // Reached only when execute finishes without throwing.
        int i2 = flag + 69;
        state = i2 % 128;
        int i3 = i2 % 2;
    }

    public void reportError(Throwable th) {

        // Every key expression here is 1 for its constant arguments; for example resolveOpacity(0,
        // 0) returns 0, giving 1 - 0 = 1.
        ErrorReporter.report(decode("", 1 - Drawable.resolveOpacity(0, 0)).intern(), new StringBuilder(decode("", 1 - View.resolveSize(0, 0)).intern()).append(getClass().getName()).toString(), new StringBuilder(decode("", AndroidCharacter.getMirror('0') - '/').intern()).append(getClass().getName()).append(decode("", AndroidCharacter.getMirror('0') - '/').intern()).toString(), th);
        Logger.log(decode("", TextUtils.getTrimmedLength("") + 1).intern(), new StringBuilder(decode("", -TextUtils.lastIndexOf("", '0', 0, 0)).intern()).append(getClass().getName()).toString());

        float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
        // complexToFraction(0, 0, 0) is 0, so the sign term is 0 and the key is 1, the same as the
        // calls above.
        Logger.log(decode("", (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 1).intern(), decode("", -TextUtils.lastIndexOf("", '0')).intern(), th);


        int i = flag + 121;
        state = i % 128;
        int i1 = i % 2;
    }
}
