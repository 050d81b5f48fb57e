/*
 * Exposes a fixed set of Tapjoy SDK accessors to the bridge layer by string key. buildHandlers
 * fills a map whose handlers cast their arguments to a placement, placement-data or split-web-view
 * object and delegate to a static getter or setter pair. classFor turns a class name into one of
 * the Tapjoy class objects. Both methods build their keys and expected names at run time through
 * two private decoders, each synchronized on its own holder-class lock. All accessors share the
 * static counters stateA and stateB, updating them around the SDK call, and several paths throw
 * when a counter sum has a given parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.tapjoy.TJActionRequest;
import com.tapjoy.TJAdUnit;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.TJAdUnitJSBridge;
import com.tapjoy.TJAwardCurrencyListener;
import com.tapjoy.TJContentActivity;
import com.tapjoy.TJCurrency;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementData;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TJSplitWebView;
import com.tapjoy.TJVideoListener;
import com.tapjoy.TJWebView;
import com.tapjoy.Tapjoy;
import com.tapjoy.mraid.view.ActionHandler;
import com.tapjoy.mraid.view.Browser;
import com.tapjoy.mraid.view.MraidView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TapjoyBridge extends BridgeBase {
    /**
     * XOR mask applied to every output char in decodeWithCharKey; the XOR is done in long
     * arithmetic and then cast to char, so only its low 16 bits reach the result.
     */
    private static long charKeyMask = -293730189616849163L;
    /**
     * Together with cipherMaskInt and cipherMaskChar, XORed into every output char of
     * decodeWithCipherState, after the keystream and salt char.
     */
    private static long cipherMaskLong;
    private static int cipherMaskInt;
    private static char cipherMaskChar = '\uf2ae';
    // Rolling counters; their parity selects the branches taken below
    private static int stateA;
    /**
     * stateA starts at 0 and stateB at 1. Every update adds a positive constant to the other
     * counter and takes % 128, so both stay in 0..127.
     */
    private static int stateB = 1;

    /** Decodes a string by XOR with a position-dependent key. */
    private static String decodeWithCharKey(String s, int key) {
        // Each output char is in[i] ^ (key * i) ^ charKeyMask, truncated to char. Char 0 is masked
        // only by charKeyMask. For key 46301 at index 2, key * i is 92602, which becomes 27066
        // after truncation to 16 bits. Empty input gives an empty string.
        final char[] chars = s.toCharArray();
        // The loop index and key live in static fields of CharKeyState rather than locals, so the
        // lock keeps concurrent decodes from overwriting each other's position mid-loop.
        synchronized (CharKeyState.lock) {
            CharKeyState.key = key;
            final char[] out = new char[chars.length];
            for (CharKeyState.index = 0; CharKeyState.index < chars.length; CharKeyState.index++) {
                out[CharKeyState.index] = (char) (chars[CharKeyState.index] ^ (CharKeyState.key * CharKeyState.index) ^ charKeyMask);
            }
            return new String(out);
        }
    }

    /** Decodes a string with a keystream derived from the seed and key strings. */
    private static String decodeWithCipherState(String s, String key, int rotation, char seed, String salt) {
        // The output length comes from salt, not from s. The state arrays are indexed up to 3, so
        // s needs at least four chars and key at least three; otherwise indexing throws
        // ArrayIndexOutOfBoundsException.
        final char[] data = s.toCharArray();
        final char[] keyChars = key.toCharArray();
        final char[] src = data;
        final char[] key2 = keyChars;
        final char[] pad = salt.toCharArray();
        // The running index and the last produced value are static fields of CipherStateA, so the
        // whole keystream run must hold this lock.
        synchronized (CipherStateA.lock) {
            // The clones give the four-slot state and the key slots their own arrays, which the
            // loop below rewrites in place on each step.
            final char[] work = src.clone();
            final char[] keyWork = key2.clone();
            // seed perturbs only the first state slot and rotation only key slot 2 before the
            // first step, so different (rotation, seed) pairs give different keystreams from the
            // same strings.
            work[0] = (char) (work[0] ^ seed);
            keyWork[2] = (char) (keyWork[2] + rotation);
            final int n = pad.length;
            final char[] out = new char[n];
            for (CipherStateA.index = 0; CipherStateA.index < n; CipherStateA.index++) {
                // i2 and i3 walk the four slots in rotation: at index 0 the step reads key slot 2
                // and writes slot 3, at index 1 it reads key slot 3 and writes slot 0, and so on.
                final int i2 = (CipherStateA.index + 2) % 4;
                final int i3 = (CipherStateA.index + 3) % 4;
                // New slot value is (work[i % 4] * 32718 + keyWork[i2]) % 65535. For example, with
                // work[0] = 1 and keyWork[2] = 2 it is 32720.
                CipherStateA.last = (char) ((work[CipherStateA.index % 4] * 32718 + keyWork[i2]) % 65535);
                keyWork[i3] = (char) ((work[i3] * 32718 + keyWork[i2]) / 65535);
                work[i3] = CipherStateA.last;
                out[CipherStateA.index] = (char) (work[i3] ^ pad[CipherStateA.index] ^ cipherMaskLong ^ cipherMaskInt ^ cipherMaskChar);
            }
            return new String(out);
        }
    }

    /**
     * Public wrapper around readVideoListener. The counter updates before and after do not change
     * the returned listener.
     */
    static TJPlacementVideoListener getVideoListener(TJPlacement placement) {
        stateB = (stateA + 19) % 128;
        TJPlacementVideoListener listener = readVideoListener(placement);
        stateB = (stateA + 15) % 128;
        return listener;
    }

    /**
     * Reads the placement's video listener straight from the SDK object. A null placement raises
     * NullPointerException here.
     */
    private static TJPlacementVideoListener readVideoListener(TJPlacement placement) {
        stateA = (stateB + 1) % 128;
        TJPlacementVideoListener listener = placement.getVideoListener();
        stateB = (stateA + 97) % 128;
        return listener;
    }

    /**
     * When stateA + 17 is even (stateA odd), the name is still read but the method then throws
     * NullPointerException via throw null. Otherwise the name is returned.
     */
    static String getName(TJPlacement placement) {
        int i = stateA + 17;
        stateB = i % 128;
        if (i % 2 == 0) {
            readName(placement);
            throw null;
        }
        return readName(placement);
    }

    /**
     * Plain read of TJPlacement.getName() between two counter updates.
     */
    private static String readName(TJPlacement placement) {
        stateB = (stateA + 19) % 128;
        String name = placement.getName();
        stateB = (stateA + 83) % 128;
        return name;
    }

    /**
     * Setter counterpart of getVideoListener. It passes the listener unchanged, including null, to
     * the placement.
     */
    static void setVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        stateB = (stateA + 37) % 128;
        writeVideoListener(placement, listener);
        stateA = (stateB + 121) % 128;
    }

    /**
     * Writes the listener through TJPlacement.setVideoListener. stateA is set twice, and only the
     * second value survives.
     */
    private static void writeVideoListener(TJPlacement placement, TJPlacementVideoListener listener) {
        stateA = (stateB + 109) % 128;
        placement.setVideoListener(listener);
        stateA = (stateB + 83) % 128;
    }

    /**
     * Returns the placement listener only when stateB + 103 is even. Because readListener has just
     * set stateB, the outcome depends on that inner update.
     */
    static TJPlacementListener getListener(TJPlacement placement) {
        stateB = (stateA + 109) % 128;
        TJPlacementListener listener = readListener(placement);
        int i = stateB + 103;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Both parity checks can end in throw null. The listener is returned only when stateB + 11 is
     * even and the following stateA + 111 is odd.
     */
    private static TJPlacementListener readListener(TJPlacement placement) {
        int i = stateB + 11;
        stateA = i % 128;
        if (i % 2 != 0) {
            placement.getListener();
            throw null;
        }
        TJPlacementListener listener = placement.getListener();
        int i1 = stateA + 111;
        stateB = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return listener;
    }

    /**
     * Reads the content URL from placement data. It throws NullPointerException when stateB + 123,
     * computed after readUrl, is odd.
     */
    static String getUrl(TJPlacementData data) {
        stateB = (stateA + 19) % 128;
        String url = readUrl(data);
        int i = stateB + 123;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return url;
    }

    /**
     * Direct read of TJPlacementData.getUrl(). stateA is overwritten, and only the value from
     * stateB + 125 remains.
     */
    private static String readUrl(TJPlacementData data) {
        stateA = (stateB + 79) % 128;
        String url = data.getUrl();
        stateA = (stateB + 125) % 128;
        return url;
    }

    /**
     * Wrapper that always returns readHttpResponse's result unless that call throws.
     */
    static String getHttpResponse(TJPlacementData data) {
        stateB = (stateA + 103) % 128;
        String response = readHttpResponse(data);
        stateB = (stateA + 19) % 128;
        return response;
    }

    /**
     * When stateA + 101 is even, getHttpResponse() is called and then NullPointerException is
     * thrown. Otherwise its value is returned.
     */
    private static String readHttpResponse(TJPlacementData data) {
        int i = stateA + 101;
        stateB = i % 128;
        if (i % 2 == 0) {
            data.getHttpResponse();
            throw null;
        }
        return data.getHttpResponse();
    }

    /**
     * Returns the split web view's last URL. When stateB + 53 is odd, the integer division 33 / 0
     * raises ArithmeticException instead.
     */
    static String getLastUrl(TJSplitWebView view) {
        stateB = (stateA + 5) % 128;
        String lastUrl = readLastUrl(view);
        int i = stateB + 53;
        stateA = i % 128;
        if (i % 2 != 0) {
            int fault = 33 / 0;
        }
        return lastUrl;
    }

    /**
     * Plain read of TJSplitWebView.getLastUrl() between two stateB updates.
     */
    private static String readLastUrl(TJSplitWebView view) {
        stateB = (stateA + 89) % 128;
        String lastUrl = view.getLastUrl();
        stateB = (stateA + 61) % 128;
        return lastUrl;
    }

    /**
     * The outer parity check runs before the inner read. Both checks must pass for the placement
     * name to come back, and stateA is then refreshed from stateB.
     */
    static String getPlacementName(TJPlacementData data) {
        int i = stateA + 9;
        stateB = i % 128;
        if (i % 2 == 0) {
            readPlacementName(data);
            throw null;
        }
        String name = readPlacementName(data);
        stateA = (stateB + 89) % 128;
        return name;
    }

    /**
     * Reads TJPlacementData.getPlacementName(). It throws NullPointerException when stateB + 101
     * is odd.
     */
    private static String readPlacementName(TJPlacementData data) {
        int i = stateB + 101;
        stateA = i % 128;
        if (i % 2 != 0) {
            data.getPlacementName();
            throw null;
        }
        return data.getPlacementName();
    }

    @Override
    final Map buildHandlers() {
        // Raw map from interned key string to handler. A key built twice replaces the earlier
        // handler, since HashMap keeps one value per key.
        Map h = new HashMap();

        // The decoder arguments mix fixed constants with platform values such as the touch slop
        // shifted right 8 bits, so the key is computed when the map is built, not stored.
        h.put(decodeWithCipherState("", "", Color.blue(0) + 1091920839, (char) (ViewConfiguration.getTouchSlop() >> 8), "").intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                // Handlers assume args is non-empty and that element 0 has the cast type.
                // Otherwise List.get or the cast throws before the accessor runs.
                TJPlacement self = (TJPlacement) args.get(0);
                return getName(self);
            }
        });

        // Key for the placement-data name handler. Its integer key is a fixed constant plus
        // Color.blue(0).
        h.put(decodeWithCharKey("", Color.blue(0) + 46301).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                TJPlacementData self = (TJPlacementData) args.get(0);
                return getPlacementName(self);
            }
        });

        // Key for the URL handler. The seed char is 11278 minus the opacity value returned for two
        // zero inputs.
        h.put(decodeWithCipherState("", "", ViewConfiguration.getScrollBarFadeDuration() >> 16, (char) (11278 - Drawable.resolveOpacity(0, 0)), "").intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                TJPlacementData self = (TJPlacementData) args.get(0);
                return getUrl(self);
            }
        });

        // The sign of elapsedRealtime, reduced to -1, 0 or 1, is added to 21066 to form the key
        // argument for the HTTP-response handler.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        h.put(decodeWithCharKey("", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 21066).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                TJPlacementData self = (TJPlacementData) args.get(0);
                return getHttpResponse(self);
            }
        });

        // Key for the placement-listener handler. Its rotation is 670230523 minus the long-press
        // timeout shifted right by 16 bits.
        h.put(decodeWithCipherState("", "", 670230523 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) TextUtils.indexOf("", "", 0), "").intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                TJPlacement self = (TJPlacement) args.get(0);
                return getListener(self);
            }
        });

        // Key for the video-listener getter. It reuses the long-press timeout shift, this time in
        // the seed char.
        h.put(decodeWithCipherState("", "", Drawable.resolveOpacity(0, 0), (char) (15335 - (ViewConfiguration.getLongPressTimeout() >> 16)), "").intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                TJPlacement self = (TJPlacement) args.get(0);
                return getVideoListener(self);
            }
        });

        // Key for the setter handler. Its rotation is the mirror of '0' minus 48.
        h.put(decodeWithCipherState("", "", AndroidCharacter.getMirror('0') - 48, (char) (37719 - (android.os.Process.myTid() >> 22)), "").intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                TJPlacement self = (TJPlacement) args.get(0);
                // The setter reads a second argument, so this handler needs at least two elements
                // in args. A null listener is passed through.
                TJPlacementVideoListener listener = (TJPlacementVideoListener) args.get(1);
                setVideoListener(self, listener);
                // The setter has no result, so the handler reports null to the caller.
                return null;
            }
        });

        // Key for the split-web-view last-URL handler. It is built from 15348 minus the group id
        // for an empty name.
        h.put(decodeWithCharKey("", 15348 - android.os.Process.getGidForName("")).intern(), new BridgeBase.BridgeHandler() {
            @Override
            public final Object invoke(List<Object> args, CallContext context) {
                TJSplitWebView self = (TJSplitWebView) args.get(0);
                return getLastUrl(self);
            }
        });

        // Counter update after all eight puts. It has no effect on the returned map.
        stateB = (stateA + 79) % 128;

        return h;
    }

    @Override
    final Class classFor(String name) {
        // Two-stage lookup. The first switch narrows by hashCode and confirms with equals against
        // a decoded name, leaving an index in match, or -1 when nothing matches. The second switch
        // maps that index to a class.
        stateA = (stateB + 59) % 128;
        // Index of the matched class name; 2 is the value kept when a case breaks early
        int match = 2;
        switch (name.hashCode()) {
            case -1983375197:
                if (name.equals(decodeWithCharKey("", ExpandableListView.getPackedPositionGroup(0L) + 22961).intern())) {
                    int current = stateB;
                    stateA = (current + 123) % 128;
                    stateA = (current + 35) % 128;
                    match = 22;
                    break;
                }
                match = -1;
                break;
            case -1687314074:
                // The rotation subtracts the long-press timeout shifted by 16, and the seed adds
                // to 37597 whatever lastIndexOf returns for an empty string.
                if (name.equals(decodeWithCipherState("", "", -189110418 - (ViewConfiguration.getLongPressTimeout() >> 16), (char) (37597 - TextUtils.lastIndexOf("", '0')), "").intern())) {
                    // Both parity branches assign 8, so the counter update is the only difference
                    // between them.
                    int i = stateA + 69;
                    stateB = i % 128;
                    if (i % 2 == 0) {
                        match = 8;
                        break;
                    }
                    match = 8;
                    break;
                }
                match = -1;
                break;
            case -1640254126: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // The sign is taken against -1 rather than 0. A thread time of -1 therefore yields
                // 0, and any larger value yields 1.
                if (name.equals(decodeWithCipherState("", "", -728977456 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), (char) (ImageFormat.getBitsPerPixel(0) + 4720), "").intern())) {
                    // A match here breaks without assigning, so match stays at its initial 2,
                    // which the second switch maps to TJContentActivity.
                    break;
                }
                match = -1;
                break;
            }
            case -1628534628:
                if (name.equals(decodeWithCharKey("", View.MeasureSpec.getMode(0) + 65381).intern())) {
                    match = 9;
                    break;
                }
                match = -1;
                break;
            case -1429063965:
                if (name.equals(decodeWithCharKey("", 46470 - TextUtils.lastIndexOf("", '0', 0)).intern())) {
                    match = 14;
                    break;
                }
                match = -1;
                break;
            case -1414965228:
                if (name.equals(decodeWithCharKey("", TextUtils.indexOf("", '0') + 9000).intern())) {
                    // The odd branch assigns 5 and then falls through to assign 5 again, so the
                    // result is 5 either way.
                    int i = stateB + 49;
                    stateA = i % 128;
                    if (i % 2 != 0) {
                        match = 5;
                    }
                    match = 5;
                    break;
                }
                match = -1;
                break;
            case -1147119309:
                // Inverted test: a failed equals sets -1, and a match falls through to index 12
                // (TJWebView).
                if (!name.equals(decodeWithCipherState("", "", TextUtils.indexOf("", '0', 0, 0) + 1, (char) (-1 - TextUtils.indexOf("", '0', 0)), "").intern())) {
                    match = -1;
                    break;
                }
                match = 12;
                break;
            case -872754855:
                if (name.equals(decodeWithCharKey("", 43717 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                    match = 4;
                    break;
                }
                match = -1;
                break;
            case -721136035: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction is reduced to its sign and added to 63473 to give the char key
                // for index 13.
                if (name.equals(decodeWithCharKey("", (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 63473).intern())) {
                    match = 13;
                    break;
                }
                match = -1;
                break;
            }
            case -668579974:
                if (name.equals(decodeWithCipherState("", "", (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 2006798687, (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 50560), "").intern())) {
                    match = 10;
                    break;
                }
                match = -1;
                break;
            case -593336436: {
                float maxVolume = AudioTrack.getMaxVolume();
                // The sign of AudioTrack.getMaxVolume() shifts the rotation by -1, 0 or 1 for the
                // TJAwardCurrencyListener name.
                if (name.equals(decodeWithCipherState("", "", (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1598632469, (char) Color.alpha(0), "").intern())) {
                    match = 23;
                    break;
                }
                match = -1;
                break;
            }
            case -217417742:
                // Inverted test like the one for index 12. The seed is the low byte of the
                // modifier meta-state mask plus one.
                if (!name.equals(decodeWithCipherState("", "", 1274577770 - MotionEvent.axisFromString(""), (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1), "").intern())) {
                    match = -1;
                    break;
                }
                match = 6;
                break;
            case 178410181:
                if (name.equals(decodeWithCipherState("", "", -87597849 - AndroidCharacter.getMirror('0'), (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), "").intern())) {
                    match = 25;
                    break;
                }
                match = -1;
                break;
            case 206635148:
                if (name.equals(decodeWithCharKey("", 60647 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern())) {
                    match = 0;
                    break;
                }
                match = -1;
                break;
            case 268330895: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The sign of the process's elapsed CPU time minus 1 forms the rotation, and the
                // seed subtracts the thread id shifted by 22.
                if (name.equals(decodeWithCipherState("", "", (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1, (char) (22514 - (android.os.Process.myTid() >> 22)), "").intern())) {
                    match = 19;
                    break;
                }
                match = -1;
                break;
            }
            case 327820672: {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // The packed child position for (0, 0) is reduced to its sign, and one is added to
                // form the rotation.
                if (name.equals(decodeWithCipherState("", "", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1, (char) (-1 - TextUtils.lastIndexOf("", '0')), "").intern())) {
                    match = 18;
                    break;
                }
                match = -1;
                break;
            }
            case 705136807:
                if (name.equals(decodeWithCipherState("", "", -1 - TextUtils.lastIndexOf("", '0', 0, 0), (char) Color.argb(0, 0, 0, 0), "").intern())) {
                    // Counter update only. match is set to 20 whether or not the update happens.
                    int i = stateA + 15;
                    stateB = i % 128;
                    match = 20;
                    break;
                }
                match = -1;
                break;
            case 741045788:
                if (name.equals(decodeWithCharKey("", 19597 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern())) {
                    match = 1;
                    break;
                }
                match = -1;
                break;
            case 832039888:
                if (name.equals(decodeWithCharKey("", 1008 - TextUtils.indexOf("", '0')).intern())) {
                    match = 16;
                    break;
                }
                match = -1;
                break;
            case 906946425: {
                // rotation comes from the packed child index of 0L offset by a fixed constant, and
                // the seed from 26408 minus a packed-position sign.
                int rotation = ExpandableListView.getPackedPositionChild(0L) - 4796387;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                if (name.equals(decodeWithCipherState("", "", rotation, (char) (26408 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), "").intern())) {
                    match = 15;
                    break;
                }
                match = -1;
                break;
            }
            case 1317517621: {
                int rotation = TextUtils.indexOf("", '0', 0, 0) + 1;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (name.equals(decodeWithCipherState("", "", rotation, (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 51440), "").intern())) {
                    match = 24;
                    break;
                }
                match = -1;
                break;
            }
            case 1504750787:
                // The char key subtracts (thread priority + 20) shifted right by 6 from 38803, so
                // normal priorities leave the key at 38803 or 38802.
                if (name.equals(decodeWithCharKey("", 38803 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    match = 11;
                    break;
                }
                match = -1;
                break;
            case 1519750415:
                if (name.equals(decodeWithCharKey("", 46171 - KeyEvent.getDeadChar(0, 0)).intern())) {
                    match = 21;
                    break;
                }
                match = -1;
                break;
            case 1815593736:
                if (name.equals(decodeWithCharKey("", 1693 - View.MeasureSpec.getMode(0)).intern())) {
                    match = 7;
                    break;
                }
                match = -1;
                break;
            case 1891461874:
                if (name.equals(decodeWithCipherState("", "", 1789593661 - ExpandableListView.getPackedPositionChild(0L), (char) Color.argb(0, 0, 0, 0), "").intern())) {
                    // The counter update sits only on the matching path, just before index 17 (the
                    // ad unit's video listener type).
                    stateA = (stateB + 17) % 128;
                    match = 17;
                    break;
                }
                match = -1;
                break;
            case 2041573826:
                if (name.equals(decodeWithCharKey("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 48353).intern())) {
                    match = 3;
                    break;
                }
                match = -1;
                break;
            default:
                match = -1;
                break;
        }
        // Several index pairs share a class, so two different names can resolve to the same class
        // object. For example, 0 and 1 both give TJAdUnitActivity, and 24 and 25 both give
        // TJSplitWebView.
        switch (match) {
            case 0:
            case 1:
                return TJAdUnitActivity.class;
            case 2:
            case 3:
                return TJContentActivity.class;
            case 4:
                return TJPlacementData.class;
            case 5:
            case 6:
                return ActionHandler.class;
            case 7:
            case 8:
                return Browser.class;
            case 9:
            case 10:
                return MraidView.class;
            case 11:
            case 12:
                return TJWebView.class;
            case 13:
                return TJAdUnit.class;
            case 14:
                return TJPlacementListener.class;
            case 15:
                return TJVideoListener.class;
            case 16:
                return TJAdUnit.TJAdUnitWebViewListener.class;
            case 17:
                return TJAdUnit.TJAdUnitVideoListener.class;
            case 18:
                return TJPlacementVideoListener.class;
            case 19:
                return TJAdUnitJSBridge.class;
            case 20:
                return TJCurrency.class;
            case 21:
                return TJPlacement.class;
            case 22:
                return TJActionRequest.class;
            case 23:
                return TJAwardCurrencyListener.class;
            case 24:
            case 25:
                return TJSplitWebView.class;
            // Unmatched names arrive here as -1 and resolve to null. Callers must handle a null
            // class.
            default:
                return null;
        }
    }

    @Override
    public final String getVersion() {
        // Reports the version string from Tapjoy.getVersion(). It throws NullPointerException
        // instead when stateB + 47 is odd.
        stateB = (stateA + 121) % 128;
        String version = Tapjoy.getVersion();
        int i = stateB + 47;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return version;
    }

    /**
     * Only forwards clientVersion to BridgeBase. The handler map and class lookup are built
     * through the overridden methods.
     */
    public TapjoyBridge(String clientVersion) {
        super(clientVersion);
    }
}
