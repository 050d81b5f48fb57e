/*
 * Exposes a fixed set of ad-mediation SDK calls and class lookups to the shared BridgeBase
 * machinery by string name. createHandlers builds a map from decoded, interned names to
 * BridgeHandler objects. Each handler takes its single argument from position 0 of the call's
 * list, casts it, and forwards it to a private static helper that calls the SDK. resolveClass
 * turns a name string into one of a fixed set of Class objects, or null. Both derive their lookup
 * names at runtime through decodeXor or decodeBlocks, which run under static locks because they
 * keep their loop index and key in shared static holder fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.device.ads.DTBAdView;
import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayBannerListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoAutomaticListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.OpenUrlActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclass of BridgeBase that supplies the handler table, the SDK version string and the
 * name-to-class mapping; every field and helper here is static, so an instance carries nothing
 * beyond what the constructor hands to the base class.
 */
public final class IronSourceBridge extends BridgeBase {
    // Counters driving the branch checks spread through this class.
    private static int flowCounter;
    private static int flowState = 1;
    /**
     * Mixed into every output char of decodeXor; the expression is evaluated as a long and then
     * cast to char, so only its low 16 bits affect the result.
     */
    private static long xorKey = -6277948158407650661L;
    /**
     * Four 16-bit key words for decodeBlocks: key2 and key3 feed the update of the second char of
     * each block, and key0 and key1 feed the update of the first.
     */
    private static char key0 = '\ua71e';
    private static char key1 = '\u74bd';
    private static char key2 = '\ub063';
    private static char key3 = '\u943d';

    /**
     * Hands the caller's version string straight to BridgeBase; nothing else is set up here.
     */
    public IronSourceBridge(String clientVersion) {
        super(clientVersion);
    }

    /**
     * Reads the name from a Placement, returning null rather than throwing when the placement
     * itself is null, so a missing placement reaches the bridge caller as a null result.
     */
    private static String getPlacementName(Placement placement) {
        if (placement != null) {
            int step = flowState + 69;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                placement.getPlacementName();
                throw null;
            }
            return placement.getPlacementName();
        }
        int step = flowCounter + 125;
        flowState = step % 128;
        int parity = step % 2;
        return null;
    }

    /**
     * Reads the placement name straight from the banner layout; unlike getPlacementName there is
     * no null check, so the caller must pass a non-null layout.
     */
    private static String getBannerPlacementName(IronSourceBannerLayout ironSourceBannerLayout) {
        int step = flowCounter + 119;
        flowState = step % 128;
        int parity = step % 2;
        String placementName = ironSourceBannerLayout.getPlacementName();
        int nextStep = flowState + 71;
        flowCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return placementName;
    }

    /**
     * Returns the JSONObject that the impression record reports through getAllData; the impression
     * must be non-null.
     */
    private static JSONObject getAllData(ImpressionData impressionData) {
        int step = flowState + 13;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            impressionData.getAllData();
            throw null;
        }
        JSONObject allData = impressionData.getAllData();
        int nextStep = flowCounter + 67;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 54 / 0;
        }
        return allData;
    }

    /**
     * Registers the listener with the IronSource static registry; removeImpressionDataListener is
     * its counterpart.
     */
    private static void addImpressionDataListener(ImpressionDataListener impressionDataListener) {
        int step = flowState + 41;
        flowCounter = step % 128;
        int parity = step % 2;
        IronSource.addImpressionDataListener(impressionDataListener);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Unregisters the given listener from the IronSource static registry, the reverse of
     * addImpressionDataListener.
     */
    private static void removeImpressionDataListener(ImpressionDataListener impressionDataListener) {
        int step = flowState + 21;
        flowCounter = step % 128;
        int parity = step % 2;
        IronSource.removeImpressionDataListener(impressionDataListener);
        int nextStep = flowState + 53;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    // Decrypts the string in two-char blocks with a 16-round block cipher.
    private static String decodeBlocks(String str, int length) {
        char[] chars = str != null ? str.toCharArray() : null;
        // The loop position lives in the shared static UnscrambleCharState.index, so the whole
        // decode runs under its lock to keep concurrent calls from moving each other's index.
        synchronized (UnscrambleCharState.lock) {
            char[] result = new char[chars.length];
            UnscrambleCharState.index = 0;
            char[] block = new char[2];
            // Consumes two chars per pass and reads start + 1, so the input length must be even;
            // an odd length would read past the end of the array.
            while (UnscrambleCharState.index < chars.length) {
                int start = UnscrambleCharState.index;
                block[0] = chars[start];
                block[1] = chars[start + 1];
                // Each block starts from the same sum, which drops by 40503 after every round, so
                // every block is decoded with an identical schedule of 16 sums.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char left = block[0];
                    // The second char is undone first, using the first char shifted left by 4 and
                    // right by 5 together with key2 and key3; the char cast wraps the subtraction
                    // to 16 bits.
                    char right = (char) (block[1] - ((left + sum) ^ ((left << 4) + key2) ^ ((left >>> 5) + key3)));
                    block[1] = right;
                    int mixed = (right + sum) ^ ((right << 4) + key0);
                    // The first char is then undone from the freshly computed second char with
                    // key0 and key1, mirroring the previous step in reverse order.
                    block[0] = (char) (left - (((right >>> 5) + key1) ^ mixed));
                    sum -= 40503;
                }
                int position = UnscrambleCharState.index;
                result[position] = block[0];
                result[position + 1] = block[1];
                UnscrambleCharState.index = position + 2;
            }
            // Output is cut to length chars, dropping padding from the last block; length must not
            // exceed the input length or the String constructor throws.
            return new String(result, 0, length);
        }
    }

    // Decrypts the string by XOR with a position-dependent key.
    private static String decodeXor(String str, int key) {
        char[] chars = str != null ? str.toCharArray() : null;
        // Key and index are kept in the static StringCipherKeys holder, so the lock stops callers
        // from overwriting each other's key mid-decode.
        synchronized (StringCipherKeys.lock) {
            StringCipherKeys.key = key;
            char[] result = new char[chars.length];
            StringCipherKeys.index = 0;
            // Unlike decodeBlocks, the output keeps the full input length; the loop exits from
            // inside once the shared index reaches the end.
            while (true) {
                int index = StringCipherKeys.index;
                if (index >= chars.length) {
                    return new String(result);
                }
                // Multiplication binds first, so each char is XORed with key times its position
                // and with xorKey, computed as a long and cut to 16 bits by the cast; at index 0
                // the key term is zero and only xorKey acts, while at index 3 the term is key * 3.
                result[index] = (char) (chars[index] ^ StringCipherKeys.key * index ^ xorKey);
                StringCipherKeys.index++;
            }
        }
    }

    @Override
    final Map createHandlers() {
        HashMap hashMap = new HashMap();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The decode key is a base constant adjusted by the sign of the platform scroll friction;
        // that value is positive, so one is subtracted.
        hashMap.put(decodeXor("", 30030 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(), new BridgeHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.BridgeHandler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return IronSourceBridge.getPlacementName((Placement) list.get(0));
            }
        });
        // View.resolveSize with an UNSPECIFIED (zero) measure spec returns the requested size,
        // here 0, so the key is the base constant unchanged.
        hashMap.put(decodeXor("", 41213 - View.resolveSize(0, 0)).intern(), new BridgeHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.BridgeHandler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return IronSourceBridge.getBannerPlacementName((IronSourceBannerLayout) list.get(0));
            }
        });
        // getPackedPositionChild(0L) returns -1 because a packed position of zero is a group
        // position, so the key passed is 1830 + 1 = 1831.
        hashMap.put(decodeXor("", 1830 - ExpandableListView.getPackedPositionChild(0L)).intern(), new BridgeHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.BridgeHandler
            public final Object invoke(List<Object> list, CallContext callContext) {
                return IronSourceBridge.getAllData((ImpressionData) list.get(0));
            }
        });
        // This handler and the next return null because the listener calls produce no value for
        // the bridge caller.
        hashMap.put(decodeXor("", KeyEvent.getDeadChar(0, 0) + 62851).intern(), new BridgeHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.BridgeHandler
            public final Object invoke(List<Object> list, CallContext callContext) {
                IronSourceBridge.addImpressionDataListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        // This name uses the block decoder instead, with a length of 28, because getOffsetBefore
        // on an empty string at offset 0 returns 0.
        hashMap.put(decodeBlocks("", TextUtils.getOffsetBefore("", 0) + 28).intern(), new BridgeHandler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase.BridgeHandler
            public final Object invoke(List<Object> list, CallContext callContext) {
                IronSourceBridge.removeImpressionDataListener((ImpressionDataListener) list.get(0));
                return null;
            }
        });
        int step = flowState + 15;
        flowCounter = step % 128;
        int parity = step % 2;
        return hashMap;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final String getSdkVersion() {
        int step = flowState + 39;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            IronSourceUtils.getSDKVersion();
            throw null;
        }
        return IronSourceUtils.getSDKVersion();
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BridgeBase
    public final Class resolveClass(String className) {
        int step = flowCounter + 23;
        flowState = step % 128;
        int parity = step % 2;
        // -1 means no match and leads to the default branch, which returns null.
        int index = -1;
        switch (className.hashCode()) {
            case -1879025222:
                // Color.rgb(0, 0, 0) is opaque black, the int -16777216, so the decoded length
                // requested here is 16777225 - 16777216 = 9.
                if (className.equals(decodeBlocks("", Color.rgb(0, 0, 0) + 16777225).intern())) {
                    int caseStep = flowCounter + 35;
                    flowState = caseStep % 128;
                    index = 19;
                }
                break;
            case -1704786309:
                if (className.equals(decodeXor("", (android.os.Process.myPid() >> 22) + 50287).intern())) {
                    index = 4;
                }
                break;
            case -1678289205: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeBlocks("", 49 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern())) {
                    index = 3;
                }
                break;
            }
            case -1627944928:
                if (className.equals(decodeXor("", 5381 - Color.green(0)).intern())) {
                    index = 11;
                }
                break;
            case -1474736959:
                // TextUtils.lastIndexOf on an empty string finds nothing and yields -1, so the
                // decoded length is 22 - 1 = 21.
                if (className.equals(decodeBlocks("", TextUtils.lastIndexOf("", '0') + 22).intern())) {
                    index = 15;
                }
                break;
            case -1406023077: {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                if (className.equals(decodeXor("", (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 31306).intern())) {
                    int caseStep = flowCounter + 117;
                    flowState = caseStep % 128;
                    int caseParity = caseStep % 2;
                    index = 5;
                }
                break;
            }
            case -1323215337:
                if (className.equals(decodeXor("", 41011 - Color.red(0)).intern())) {
                    int caseStep = flowCounter + 117;
                    flowState = caseStep % 128;
                    index = 10;
                }
                break;
            case -1276273849: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeXor("", 50514 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                    int caseStep = flowState + 117;
                    flowCounter = caseStep % 128;
                    int caseParity = caseStep % 2;
                    index = 18;
                }
                break;
            }
            case -1115843213:
                if (className.equals(decodeXor("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 16411).intern())) {
                    int caseStep = flowState + 101;
                    flowCounter = caseStep % 128;
                    index = 17;
                }
                break;
            case -755171110:
                if (className.equals(decodeXor("", ((android.os.Process.getThreadPriority(0) + 20) >> 6) + 50221).intern())) {
                    index = 14;
                }
                break;
            case -643050252:
                if (className.equals(decodeXor("", KeyEvent.normalizeMetaState(0) + 52837).intern())) {
                    int caseStep = flowCounter + 87;
                    flowState = caseStep % 128;
                    int caseParity = caseStep % 2;
                    index = 7;
                }
                break;
            case -559540471:
                // TextUtils.indexOf with an empty needle returns its start of 0, leaving the key
                // at 58427.
                if (className.equals(decodeXor("", TextUtils.indexOf("", "") + 58427).intern())) {
                    index = 24;
                }
                break;
            case -498060603:
                if (className.equals(decodeBlocks("", 9 - TextUtils.getCapsMode("", 0, 0)).intern())) {
                    index = 1;
                }
                break;
            case 30304559:
                if (className.equals(decodeXor("", TextUtils.getOffsetAfter("", 0) + 41611).intern())) {
                    index = 25;
                }
                break;
            case 149942051:
                if (className.equals(decodeXor("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57259).intern())) {
                    index = 16;
                }
                break;
            case 334118616:
                if (className.equals(decodeBlocks("", 23 - View.MeasureSpec.getMode(0)).intern())) {
                    index = 21;
                }
                break;
            case 663296747:
                if (className.equals(decodeBlocks("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18).intern())) {
                    index = 2;
                }
                break;
            case 779287609:
                if (className.equals(decodeBlocks("", ExpandableListView.getPackedPositionChild(0L) + 23).intern())) {
                    index = 8;
                }
                break;
            case 1180349927:
                if (className.equals(decodeXor("", 29009 - TextUtils.getTrimmedLength("")).intern())) {
                    index = 9;
                }
                break;
            case 1297340448:
                // The same -1 from lastIndexOf is subtracted here, giving a key of 25841.
                if (className.equals(decodeXor("", 25840 - TextUtils.lastIndexOf("", '0')).intern())) {
                    int caseStep = flowCounter + 67;
                    flowState = caseStep % 128;
                    index = 13;
                }
                break;
            case 1304950957: {
                float maxVolume = AudioTrack.getMaxVolume();
                if (className.equals(decodeXor("", 58218 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                    index = 0;
                }
                break;
            }
            case 1432059210:
                if (className.equals(decodeBlocks("", (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39).intern())) {
                    index = 23;
                }
                break;
            case 1517126868:
                if (className.equals(decodeXor("", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 63521).intern())) {
                    index = 6;
                }
                break;
            case 1910219460:
                if (className.equals(decodeXor("", 47623 - Gravity.getAbsoluteGravity(0, 0)).intern())) {
                    int caseStep = flowCounter + 57;
                    flowState = caseStep % 128;
                    int caseParity = caseStep % 2;
                    index = 12;
                }
                break;
            case 1955530641:
                if (className.equals(decodeBlocks("", TextUtils.getCapsMode("", 0, 0) + 6).intern())) {
                    index = 26;
                }
                break;
            case 2019413793:
                if (className.equals(decodeXor("", 55579 - View.MeasureSpec.getMode(0)).intern())) {
                    index = 20;
                }
                break;
            case 2019599576:
                if (className.equals(decodeXor("", View.MeasureSpec.getMode(0) + 19889).intern())) {
                    index = 22;
                }
                break;
            default:
                break;
        }
        // Several index pairs (2 and 3, 4 and 5, 6 and 7, 8 and 9, 19 and 20) return the same
        // class, so two different names resolve to one type.
        switch (index) {
            // Each index leads to a single Class literal, so adding a resolvable name means adding
            // both a hash case above and an index case here.
            case 0:
                return AbstractAdapter.class;
            case 1:
                return Placement.class;
            case 2:
            case 3:
                return ControllerActivity.class;
            case 4:
            case 5:
                return InterstitialActivity.class;
            case 6:
            case 7:
                return OpenUrlActivity.class;
            case 8:
            case 9:
                return IronSourceBannerLayout.class;
            case 10: {
                int caseStep = flowState + 117;
                flowCounter = caseStep % 128;
                int caseParity = caseStep % 2;
                return ISBannerSize.class;
            }
            case 11:
                return BannerListener.class;
            case 12:
                return BannerSmashListener.class;
            case 13:
                return InterstitialListener.class;
            case 14:
                return OfferwallListener.class;
            case 15:
                return RewardedVideoListener.class;
            case 16:
                return IronSource.class;
            case 17:
                return ImpressionData.class;
            case 18:
                return ImpressionDataListener.class;
            case 19:
            case 20:
                return DTBAdView.class;
            case 21:
                return LevelPlayBannerListener.class;
            case 22:
                return LevelPlayInterstitialListener.class;
            case 23:
                return LevelPlayRewardedVideoAutomaticListener.class;
            case 24:
                return LevelPlayRewardedVideoListener.class;
            case 25:
                return LevelPlayRewardedVideoManualListener.class;
            case 26:
                return AdInfo.class;
            // Any name not confirmed above, including index -1, yields null rather than an
            // exception.
            default:
                return null;
        }
    }
}
