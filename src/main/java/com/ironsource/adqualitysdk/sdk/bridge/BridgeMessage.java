/*
 * Holds one message's advertising id, token, price, enabled flag, session id and consent, and
 * serves them to a bridge through callMethod. callMethod matches the requested method name against
 * strings rebuilt at runtime by two static decoders, then runs the matching getter, setter,
 * signature builder or JSON export. The two decoders keep their loop positions in static state
 * objects guarded by locks. buildSignature and toJson read the shared fields, so their output
 * depends on which setters ran before them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * castArgument, called unqualified below, pulls a typed value out of the bridge argument list, and
 * callMethod is the single entry point a bridge caller uses.
 */
public class BridgeMessage extends ArgumentCaster implements BridgeHandler {
    // Masks and tables used by the string decoders below
    private static long keyXorLong;
    /**
     * keyXorLong, keyXorInt and keyXorChar are XORed together into every output character of
     * decryptWithKey, so changing any one of them changes every name decoded that way.
     */
    private static int keyXorInt;
    private static char keyXorChar = '\ucb0a';
    private static char[] seedTable = {};
    /**
     * decryptWithSeed multiplies seedMultiplier by the character index, so each output position is
     * masked with a different value.
     */
    private static long seedMultiplier = -1784467456536527071L;

    private String advertisingId;
    /**
     * The token starts empty rather than null because buildSignature appends it directly, and
     * StringBuilder.append(null) would add the literal text "null".
     */
    private String token = "";
    /**
     * -1 marks the price as unset: toJson writes a price only when it is above -1.0.
     */
    private double price = -1;
    /**
     * Consent and enabled both start false until a bridge call sets them.
     */
    private boolean consent = false;
    private String sessionId;
    private boolean enabled;

    // Decodes an obfuscated string from a seed, a key and a cipher text
    private static String decryptWithKey(String seedText, String keyText, int keyOffset, char seedMask, String cipherText) {
        char[] cipher = cipherText != null ? cipherText.toCharArray() : null;
        char[] key = keyText != null ? keyText.toCharArray() : null;
        char[] seed = seedText != null ? seedText.toCharArray() : null;
        // The loop index lives in the static KeyDecoderState.position, which every caller shares,
        // so the lock stops two threads from advancing the same counter mid-decode.
        synchronized (KeyDecoderState.lock) {
            // The decoder works on copies so that the per-call changes to state and carry stay
            // inside this call.
            char[] state = seed.clone();
            char[] carry = key.clone();
            // The mask changes only the first state slot and the offset only the third carry slot,
            // so one seed and key can produce different outputs under different mask and offset
            // arguments.
            state[0] = (char) (seedMask ^ state[0]);
            carry[2] += (char) keyOffset;
            int length = cipher.length;
            char[] result = new char[length];
            KeyDecoderState.position = 0;
            while (true) {
                int pos = KeyDecoderState.position;
                if (pos >= length) {
                    return new String(result);
                }
                // Each step reads slot pos%4 of state and slot (pos+2)%4 of carry, then writes
                // slot (pos+3)%4. For pos 0 that is reading 0 and 2 and writing 3; for pos 1 it is
                // reading 1 and 3 and writing 0, cycling through four slots.
                int next = (pos + 2) % 4;
                int last = (pos + 3) % 4;
                int mixed = state[pos % 4] * 32718;
                char carried = carry[next];
                char value = (char) ((mixed + carried) % 65535);
                KeyDecoderState.current = value;
                // The new carry must be computed from state[last] before the next line overwrites
                // that slot; swapping the two lines would change every later character.
                carry[last] = (char) ((state[last] * 32718 + carried) / 65535);
                state[last] = value;
                int current = KeyDecoderState.position;
                // The output is as long as the cipher text, and each character is the running
                // value XORed with the cipher character and the three static masks.
                result[current] = (char) (value ^ cipher[current] ^ keyXorLong ^ keyXorInt ^ keyXorChar);
                KeyDecoderState.position = current + 1;
            }
        }
    }

    // Decodes an obfuscated string from a slice of the seed table
    private static String decryptWithSeed(int length, int offset, char mask) {
        // This lock guards the shared SeedDecoderState.position in the same way the key decoder's
        // lock guards its counter.
        synchronized (SeedDecoderState.lock) {
            char[] result = new char[length];
            SeedDecoderState.position = 0;
            while (true) {
                int pos = SeedDecoderState.position;
                if (pos >= length) {
                    return new String(result);
                }
                // With offset 5, position 2 reads seedTable[7] and XORs it with 2 * seedMultiplier
                // and the mask. The cast keeps only the low 16 bits, and offset + length must not
                // exceed seedTable.length or the read throws ArrayIndexOutOfBoundsException.
                result[pos] = (char) (seedTable[offset + pos] ^ pos * seedMultiplier ^ mask);
                pos++;
                SeedDecoderState.position = pos;
            }
        }
    }

    /**
     * The double is boxed on return, so an unset price comes back as -1.0 rather than null.
     */
    private Double getPrice() {
        return price;
    }

    /**
     * Joins four parts: a decoded prefix, the current token, a decoded separator, and one of two
     * decoded fragments chosen by the enabled flag. All decoder inputs are computed from platform
     * calls when the method runs.
     */
    private String buildSignature() {
        String enabledText;
        if (!isEnabled()) {
            enabledText = decryptWithKey("", "", 48 - AndroidCharacter.getMirror('0'),
                    (char) (34291 - KeyEvent.normalizeMetaState(0)), "").intern();
        } else {
            int keyOffset = ExpandableListView.getPackedPositionGroup(0L);
            long uptimeMillis = SystemClock.uptimeMillis();
            enabledText = decryptWithKey("", "", keyOffset,
                    (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1), "").intern();
        }
        return new StringBuilder()
                .append(decryptWithKey("", "", View.combineMeasuredStates(0, 0),
                        (char) Drawable.resolveOpacity(0, 0), "").intern())
                .append(token)
                .append(decryptWithKey("", "", (byte) KeyEvent.getModifierMetaStateMask() - 1480851827,
                        (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 45667), "").intern())
                .append(enabledText)
                .toString();
    }

    public final void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    /**
     * Dispatch happens in two stages. The first switch turns the name into an index from 0 to 13,
     * or -1, and the second runs the operation. A null method name throws NullPointerException at
     * hashCode.
     */
    @Override
    public final Object callMethod(String method, List<Object> arguments, CallContext context) {
        // Map the requested method name to a handler index
        int index;
        // The hash only picks a candidate. The equals check against the decoded name then confirms
        // it, so a different name with the same hash gets -1. At most one name is decoded per
        // call.
        switch (method.hashCode()) {
            case -2010356102:
                if (method.equals(decryptWithKey("", "",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1405547108,
                        (char) TextUtils.getTrimmedLength(""), "").intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -1679773410: {
                int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14;
                float pointLength = PointF.length(0.0F, 0.0F);
                if (method.equals(decryptWithSeed(length,
                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 51,
                        (char) (-1 - TextUtils.lastIndexOf("", '0'))).intern())) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            }
            case -1457409854:
                if (method.equals(decryptWithKey("", "",
                        ViewConfiguration.getPressedStateDuration() >> 16,
                        (char) ((byte) KeyEvent.getModifierMetaStateMask() + 43280), "").intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case -1033133001:
                if (method.equals(decryptWithSeed(12 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        22 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (KeyEvent.normalizeMetaState(0) + 16283)).intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case -869156349: {
                int length = 6 - ExpandableListView.getPackedPositionGroup(0L);
                int offset = 127 - AndroidCharacter.getMirror('0');
                float maxVolume = AudioTrack.getMaxVolume();
                if (method.equals(decryptWithSeed(length, offset,
                        (char) (37383 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).intern())) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case -303276684: {
                float maxVolume = AudioTrack.getMaxVolume();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (!method.equals(decryptWithKey("", "",
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                        (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                        "").intern())) {
                    index = -1;
                    break;
                }
                index = 3;
                break;
            }
            case 91962794:
                if (method.equals(decryptWithSeed(62 - AndroidCharacter.getMirror('0'),
                        TextUtils.indexOf("", "", 0) + 65,
                        (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 701278346:
                if (method.equals(decryptWithKey("", "",
                        (ViewConfiguration.getScrollBarSize() >> 8) - 1585388080,
                        (char) (14297 - Color.red(0)), "").intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case 1006114614:
                if (method.equals(decryptWithKey("", "", Color.argb(0, 0, 0, 0),
                        (char) (14626 - Color.red(0)), "").intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case 1009851624: {
                int length = (ViewConfiguration.getScrollBarSize() >> 8) + 22;
                int offset = ViewConfiguration.getTouchSlop() >> 8;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (method.equals(decryptWithSeed(length, offset,
                        (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            }
            case 1314266045:
                if (method.equals(decryptWithKey("", "",
                        -466162773 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                        (char) (TextUtils.indexOf("", '0', 0) + 1), "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            case 1402845873: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (method.equals(decryptWithKey("", "",
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1840359474,
                        (char) (ViewConfiguration.getDoubleTapTimeout() >> 16), "").intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            }
            case 1641431166:
                if (method.equals(decryptWithSeed(16 - TextUtils.indexOf("", '0', 0),
                        33 - ExpandableListView.getPackedPositionChild(0L),
                        (char) (19434 - (ViewConfiguration.getJumpTapTimeout() >> 16))).intern())) {
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 1712841667:
                if (method.equals(decryptWithKey("", "", ExpandableListView.getPackedPositionType(0L),
                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L)), "").intern())) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        // Setter cases break out and reach the final return null, while getters, the signature and
        // the JSON export return their result directly. Unknown names also end at return null.
        switch (index) {
            case 0:
                setAdvertisingId(castArgument(arguments, 0, String.class));
                break;
            case 1:
                return getAdvertisingId();
            case 2:
                setToken(castArgument(arguments, 0, String.class));
                break;
            case 3:
                return getToken();
            case 4:
                // setPrice takes a Double and unboxes it into the primitive field, so a null price
                // argument throws NullPointerException there.
                setPrice(castArgument(arguments, 0, Double.class));
                break;
            case 5:
                return getPrice();
            case 6:
                // booleanValue is called on the cast result, so the flag field only ever holds a
                // primitive true or false.
                setEnabled(castArgument(arguments, 0, Boolean.class).booleanValue());
                break;
            case 7:
                return isEnabled();
            case 8:
                setSessionId(castArgument(arguments, 0, String.class));
                break;
            case 9:
                return getSessionId();
            case 10:
                setConsent(castArgument(arguments, 0, Boolean.class).booleanValue());
                // falls through and returns the new value
            case 11:
                return isConsent();
            case 12:
                return buildSignature();
            case 13:
                return toJson();
            default:
                break;
        }
        return null;
    }

    private boolean isEnabled() {
        return enabled;
    }

    /**
     * Unboxing happens on assignment, so a null argument throws NullPointerException. Any value at
     * or below -1.0 is stored but left out of toJson.
     */
    public final void setPrice(Double price) {
        this.price = price;
    }

    private String getToken() {
        return token;
    }

    private boolean isConsent() {
        return consent;
    }

    private String getAdvertisingId() {
        return advertisingId;
    }

    private void setToken(String token) {
        this.token = token;
    }

    public final void setConsent(boolean consent) {
        this.consent = consent;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private String getSessionId() {
        return sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Builds an outer object whose only possible key is the data entry, for example {data:
     * {advertising id, price, session id, consent}}. If none of the first three values is present,
     * the result is {}.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        JSONObject data = new JSONObject();

        // Putting a null value into an org.json JSONObject removes the key, so a null advertising
        // id or session id adds no entry. A JSONException here skips the remaining puts in this
        // block but is not reported.
        try {
            data.put(JsonKeys.ADVERTISING_ID_KEY, advertisingId);
            // A price of 2.5 is written and -1 is omitted. NaN fails the comparison and is
            // omitted. Infinity passes, put throws JSONException, and the session id put after it
            // is skipped.
            if (price > -1.0) {
                data.put(JsonKeys.PRICE_KEY, price);
            }

            data.put(JsonKeys.SESSION_ID_KEY, sessionId);
        } catch (JSONException e) {
        }

        // Only nest the data object when it holds at least one entry
        if (data.length() > 0) {
            try {
                // Consent is added only inside the non-empty branch, so consent alone never
                // produces a data object, and false consent writes no entry at all.
                if (consent) {
                    data.put(JsonKeys.CONSENT_KEY, true);
                }

                json.put(JsonKeys.DATA_KEY, data);
            } catch (JSONException e) {
                // If the nested put fails, the outer object goes back without a data key.
                return json;
            }
        }

        return json;
    }
}
