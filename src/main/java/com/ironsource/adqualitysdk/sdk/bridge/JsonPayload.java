/*
 * Pairs a JSON payload with an id, which defaults to a random UUID string, and can write both into
 * a new two-field JSON object. The field names for toJson come from decodeText, which maps
 * characters through a static table under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;
import android.view.KeyEvent;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonPayload {

    private String id;
    private JSONObject payload;
    private static char[] decodeTable = new char[]{};
    private static int charOffset = 47;
    private static boolean useCharInput = true;
    private static boolean useByteInput = true;
    private static int flowCounter = 0;
    private static int flowIndex = 1;

    // Maps the reversed codes of mask, text or codes through decodeTable.
    private static String decodeText(int[] codes, String text, int offset, String mask)
            throws UnsupportedEncodingException {
        byte[] maskBytes = null;
        char[] textChars;

        if (mask != null)
            maskBytes = mask.getBytes("");

        if (text != null)
            textChars = text.toCharArray();
        else
            textChars = null;
        // UnscrambleState's length and position are static, so the lock keeps concurrent decodes
        // from sharing them.
        synchronized (UnscrambleState.lock) {
            char[] table = decodeTable;
            int base = charOffset;

            // Static flags pick the input: mask bytes when useByteInput is set, otherwise text
            // chars when useCharInput is set, otherwise codes. With both flags true as
            // initialized, only the mask is read, so text and codes may be null, as toJson passes
            // them.
            if (useByteInput) {
                UnscrambleState.length = maskBytes.length;
                char[] result = new char[UnscrambleState.length];
                // The input is read back to front. For length 3, output position 0 uses mask byte
                // 2 plus offset as the table index, and then charOffset is subtracted.
                for (UnscrambleState.position = 0; UnscrambleState.position < UnscrambleState.length;
                     UnscrambleState.position++)
                    result[UnscrambleState.position] =
                            (char) (table[maskBytes[UnscrambleState.length - 1 -
                                    UnscrambleState.position] + offset] - base);
                return new String(result);
            }
            if (useCharInput) {
                UnscrambleState.length = textChars.length;
                char[] result = new char[UnscrambleState.length];
                // This branch subtracts the offset from the char code instead of adding it.
                for (UnscrambleState.position = 0; UnscrambleState.position < UnscrambleState.length;
                     UnscrambleState.position++)
                    result[UnscrambleState.position] =
                            (char) (table[textChars[UnscrambleState.length - 1 -
                                    UnscrambleState.position] - offset] - base);
                return new String(result);
            }
            UnscrambleState.length = codes.length;
            char[] result = new char[UnscrambleState.length];
            for (UnscrambleState.position = 0; UnscrambleState.position < UnscrambleState.length;
                 UnscrambleState.position++)
                result[UnscrambleState.position] =
                        (char) (table[codes[UnscrambleState.length - 1 -
                                UnscrambleState.position] - offset]
                                - base);
            return new String(result);
        }
    }

    JsonPayload(JSONObject payload) {
        // Each payload built this way gets its own random UUID string as id.
        this(payload, UUID.randomUUID().toString());
    }

    /**
     * Keeps the given object and id as they are, without copying the JSON.
     */
    JsonPayload(JSONObject payload, String id) {
        this.payload = payload;
        this.id = id;
    }

    public final String getId() {
        int next = flowCounter + 61;
        flowIndex = next % 128;
        String id;
        if (next % 2 == 0) {
            id = this.id;
            int j = 77 / 0;
        } else {
            id = this.id;
        }

        return id;

    }

    public final JSONObject getPayload() {
        int next = flowIndex + 119;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.payload;
    }

    public final JSONObject toJson() throws UnsupportedEncodingException, JSONException {
        JSONObject json = new JSONObject();
        // The offset is 127 minus getAbsoluteGravity(0, 0), which is 127 because a zero gravity
        // carries no bits to resolve.
        json.put
                (decodeText(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                        "").intern(), this.payload);
        // normalizeMetaState(0) gives 0, so this key is decoded with offset 127 as well.
        json.put(decodeText(null, null, 127 - KeyEvent.normalizeMetaState(0),
                "").intern(), this.id);
        // Advances the static counters; the returned object does not depend on them.
        int next = flowIndex + 93;
        flowCounter = next % 128;

        return json;
    }
}
