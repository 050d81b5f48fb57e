/*
 * Runnable posted by ConnectivityChangeListener that calls EventManager.access$3100 on the owner.
 * If that call throws anything, the task logs the error with two decoded strings and calls
 * access$3200 instead. decodeString derives a keystream from seed and key chars while holding
 * StringCipherState's shared lock, then XORs it into the cipher text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.view.KeyEvent;

final class DelayedRetryTask extends BaseTask {
    /**
     * The three masks are XORed into every decoded char along with the keystream.
     */
    private static long longMask;
    private static int intMask;
    private static char charMask = 2638;
    private static int counter;
    private static int cursor = 1;
    private ConnectivityChangeListener parent;

    DelayedRetryTask(ConnectivityChangeListener parent) {
        
        super();
        this.parent = parent;
    }

    /**
     * Produces one output char per cipher char by XOR with a keystream that evolves over four seed
     * slots and four key slots.
     */
    private static String decodeString(String seedText,
                                       String keyText,
                                       int keyOffset,
                                       char seedMask,
                                       String cipherText) {
        // Initialization of decryption components

        char[] charArray = cipherText != null ? cipherText.toCharArray() : null;

        char[] modifier = keyText != null ? keyText.toCharArray() : null;

        char[] finalEncrypted = seedText != null ? seedText.toCharArray() : null;

        synchronized (StringCipherState.lock) {
            // The loop rewrites slots in place, so it works on clones and the caller's arrays stay
            // untouched.
            char[] input = finalEncrypted.clone();

            char[] encryption = modifier.clone();

            // Seed slot 0 and key slot 2 are changed by seedMask and keyOffset before the loop, so
            // the same seed and key texts give different streams for different arguments.
            input[0] = (char) (input[0] ^ seedMask);

            // Adjust encryption characters based on provided remix parameters
            encryption[2] = (char) (encryption[2] + keyOffset);

            int length = charArray.length;

            // Create a character array to hold the decrypted text

            char[] output = new char[length];
            StringCipherState.index = 0;
            while (StringCipherState.index < length) {
                // Calculate the indexes for the encrypted and remixed characters

                int encryptedIndex = (StringCipherState.index + 2) % 4;
                int remixedIndex = (StringCipherState.index + 3) % 4;
                // Perform the decryption operations
                StringCipherState.state =
                    (char) ((((input[StringCipherState.index % 4] * 32718)
                              + encryption[encryptedIndex])
                             % 65535));

                // Key slot (i+3)%4 gets the quotient by 65535 of seed slot (i+3)%4 times 32718
                // plus the same addend; the next step reads it as its addend.
                encryption[remixedIndex] =
                    (char) (((input[remixedIndex] * 32718) + encryption[encryptedIndex]) / 65535);

                // Seed slot (i+3)%4 now holds the new keystream char, and the loop reads it as the
                // seed three steps later.
                input[remixedIndex] = StringCipherState.state;
                output[StringCipherState.index] = (char) (charArray[StringCipherState.index]
                        ^ StringCipherState.state ^ longMask ^ intMask ^ charMask);
                StringCipherState.index++;
            }

            return new String(output);
        }
    }

    @Override
    public final void run() {
        int next = counter + 93;
        cursor = next % 128;
        int parity = next % 2;
        try {
            EventManager.access$3100(parent.owner);
        }
        catch (Throwable error) {
            // Catches any Throwable from access$3100, Errors included.
            String decoded = decodeString("", "", 873851732 - (byte) KeyEvent.getModifierMetaStateMask(),
                    (char) (KeyEvent.getMaxKeyCode() >> 16),
                    "")
                    .intern();
            float minVolume = AudioTrack.getMinVolume();
            Logger.logError(decoded,
                    decodeString("", "",
                            548977205 + ((minVolume > 0.0F) ? 1 : ((minVolume == 0.0F) ? 0 : (-1))),
                            (char) (12112 - Drawable.resolveOpacity(0, 0)), "").intern(),
                    error);

            // After the log entry, access$3200 runs as the fallback path.
            EventManager.access$3200(parent.owner);
            return;
        }
        int after = cursor + 101;
        counter = after % 128;
        if (after % 2 != 0) {
            int crash = 64 / 0;
        }
    }
}
