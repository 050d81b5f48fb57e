/*
 * Exposes a fixed set of FairBid SDK types and accessors to a bridge that works by name.
 * createFunctionMap binds string keys to BridgeHandler objects, resolveClass turns a string into
 * one of the SDK classes, and getSdkVersion reads the SDK version by reflection. Each handler
 * casts its first argument to the expected SDK type and calls a package-level access* method,
 * which in turn calls a private helper that makes the single SDK call. Every key and comparison
 * name is built at run time by decodeString or decodePairs, and both keep their loop position in
 * static state guarded by a lock. Most methods also advance the static counters stateIndex and
 * stateSeed modulo 128, and those counters are shared by all instances and threads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.fyber.FairBid;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.Interstitial;
import com.fyber.fairbid.ads.PlacementType;
import com.fyber.fairbid.ads.Rewarded;
import com.fyber.fairbid.ads.ShowOptions;
import com.fyber.fairbid.ads.interstitial.InterstitialListener;
import com.fyber.fairbid.ads.rewarded.RewardedListener;
import com.fyber.fairbid.common.lifecycle.EventStream;
import com.fyber.fairbid.internal.Constants;
import com.fyber.fairbid.mediation.MediationManager;
import com.fyber.fairbid.mediation.abstr.CachedAd;
import com.fyber.fairbid.mediation.abstr.NetworkAdapter;
import com.fyber.fairbid.mediation.adapter.AdapterConfiguration;
import com.fyber.fairbid.mediation.adapter.AdapterPool;
import com.fyber.fairbid.mediation.config.MediationConfig;
import com.fyber.fairbid.sdk.placements.Placement;
import com.fyber.fairbid.sdk.placements.PlacementsHandler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge that exposes FairBid SDK classes and accessors by name.
 */
public final class FairBidAdapter extends BridgeBase {

    /**
     * One of two shared counters. Methods set it to the other counter plus a constant, then take %
     * 128. Because both counters start non-negative and only positive constants are added, it
     * stays within 0 to 127. For example, accessParseAdType with stateSeed 0 sets it to 15.
     */
    private static int stateIndex = 1;
    /**
     * Partner of stateIndex. The two are usually written alternately, each new value derived from
     * the other, and neither is ever reset. Their current values therefore depend on the whole
     * sequence of earlier calls, from any thread.
     */
    private static int stateSeed = 0;
    /**
     * Multiplier used by decodeString. Character i of a slice is XORed with i * keyDigest, a long
     * product of which only the low 16 bits survive the cast to char. At position 0 the product is
     * 0, so that position is unaffected by this value.
     */
    private static long keyDigest = -8891503012037966863L;
    /**
     * Source characters for decodeString. Each call reads the contiguous slice from its offset
     * argument up to offset + length - 1, so that range has to lie inside this array.
     */
    private static char[] keyData = new char[]{};
    /**
     * Four constants mixed into every decodePairs round. The third and fourth feed the update of
     * the second character of a pair, and the first and second feed the update of the first
     * character.
     */
    private static char decoderParam1 = '\u6622';
    private static char decoderParam2 = '\u9ff1';
    private static char decoderParam3 = '\u5a1e';
    private static char decoderParam4 = '\u5bc3';

    /**
     * Hands the SDK name straight to BridgeBase. This class keeps no per-instance state of its
     * own, since every field it declares is static.
     */
    public FairBidAdapter(String sdkName) {
        super(sdkName);
    }

    /**
     * Package-level entry for parseAdType, called by the matching bridge handler. It sets
     * stateIndex from stateSeed + 15 before the call and from stateSeed + 59 after it. It returns
     * whatever parseAdType produced, including null for a name it does not recognise.
     */
    static Constants.AdType accessParseAdType(String name) {
        int step = stateSeed + 15;
        stateIndex = step % 128;
        int parity = step % 2;
        Constants.AdType type = parseAdType(name);
        int nextStep = stateSeed + 59;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return type;
    }

    /**
     * Reads the placements handler from the given MediationManager. The counters move in a chain:
     * stateSeed = (stateIndex + 65) % 128, then stateIndex = (stateSeed + 85) % 128. For example,
     * stateIndex 1 gives stateSeed 66 and then stateIndex (66 + 85) % 128 = 23. A null manager
     * throws NullPointerException at the getter call.
     */
    private static PlacementsHandler placementsHandlerFrom(MediationManager mediationManager) {
        int step = stateIndex + 65;
        stateSeed = step % 128;
        int parity = step % 2;
        PlacementsHandler placementsHandler = mediationManager.getPlacementsHandler();
        int nextStep = stateSeed + 85;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return placementsHandler;
    }

    // XOR-decodes a slice of keyData into a string.
    private static String decodeString(int length, int offset, char key) {
        // The lock is required because the loop position lives in the static
        // CharDecodeState2.index rather than in a local variable. Without it, two threads decoding
        // at once would advance the same counter and corrupt each other's output.
        synchronized (CharDecodeState2.lock) {
            char[] chars = new char[length];
            // The shared index is reset because the previous call leaves it equal to that call's
            // length.
            CharDecodeState2.index = 0;
            while (true) {
                int i = CharDecodeState2.index;
                // This is the only exit from the loop. A length of 0 returns at once without
                // reading keyData at all.
                if (i >= length) {
                    return new String(chars);
                }
                // Java precedence evaluates i * keyDigest first, as a long, before the two XORs.
                // The cast to char keeps only the low 16 bits of the combined value. For i = 0 the
                // product is 0, so the first character is just keyData[offset] ^ key.
                chars[i] = (char) (keyData[offset + i] ^ i * keyDigest ^ key);
                i++;
                // Writing the incremented value back to the shared field is what advances the
                // loop, since i is reloaded from it at the top of each pass.
                CharDecodeState2.index = i;
            }
        }
    }

    /**
     * Forwards to getAppId and steps the counters around it. Starting from stateSeed 0, stateIndex
     * becomes 81, getAppId then changes both counters, and finally stateSeed is set to (stateIndex
     * + 73) % 128. If stateIndex were 81 at that point, stateSeed would become (81 + 73) % 128 =
     * 26.
     */
    static String accessGetAppId(FairBid.AdsConfig adsConfig) {
        int step = stateSeed + 81;
        stateIndex = step % 128;
        int parity = step % 2;
        String appId = getAppId(adsConfig);
        int nextStep = stateIndex + 73;
        stateSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return appId;
    }

    /**
     * Returns the demand source recorded in the impression data, as given by getDemandSource.
     * stateIndex is set from stateSeed + 63 before the call.
     */
    static String accessGetDemandSource(ImpressionData impressionData) {
        int step = stateSeed + 63;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            getDemandSource(impressionData);
            throw null;
        }
        return getDemandSource(impressionData);
    }

    /**
     * Reports whether the FairBid SDK has started, via isSdkStarted. It takes no argument, so its
     * bridge handler ignores the argument list it receives.
     */
    static boolean accessIsSdkStarted() {
        int step = stateIndex + 113;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            isSdkStarted();
            throw null;
        }
        return isSdkStarted();
    }

    /**
     * Obtains the MediationManager singleton through its Kotlin companion object. stateIndex is
     * written twice, from stateSeed + 59 and then stateSeed + 13, and stateSeed is not changed, so
     * only the second write remains.
     */
    private static MediationManager getMediationManager() {
        int step = stateSeed + 59;
        stateIndex = step % 128;
        int parity = step % 2;
        MediationManager instance = MediationManager.Companion.getInstance();
        int nextStep = stateSeed + 13;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return instance;
    }

    /**
     * Reads the public appId field of the given ads configuration. A null configuration throws
     * NullPointerException at this read.
     */
    private static String getAppId(FairBid.AdsConfig adsConfig) {
        int step = stateSeed + 13;
        stateIndex = step % 128;
        int parity = step % 2;
        String appId = adsConfig.appId;
        if (parity == 0) {
            throw null;
        }
        int nextStep = stateIndex + 61;
        stateSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return appId;
    }

    /**
     * Package-level wrapper that returns the rendering SDK version recorded in the impression
     * data, unchanged from getRenderingSdkVersion.
     */
    static String accessGetRenderingSdkVersion(ImpressionData impressionData) {
        int step = stateIndex + 7;
        stateSeed = step % 128;
        int parity = step % 2;
        String renderingSdkVersion = getRenderingSdkVersion(impressionData);
        int nextStep = stateSeed + 121;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return renderingSdkVersion;
    }

    /**
     * Package-level wrapper that returns the placement name from getPlacementName. stateIndex is
     * set from stateSeed + 61 before the call, and stateSeed is set from stateIndex + 63 after it.
     */
    static String accessGetPlacementName(Placement placement) {
        int step = stateSeed + 61;
        stateIndex = step % 128;
        int parity = step % 2;
        String name = getPlacementName(placement);
        int nextStep = stateIndex + 63;
        stateSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * Returns the mediation config's adapter configurations as a raw List, so the element type is
     * not checked at this point.
     */
    private static List getAdapterConfigurations(MediationConfig mediationConfig) {
        int step = stateSeed + 59;
        stateIndex = step % 128;
        int parity = step % 2;
        List adapterConfigurations = mediationConfig.getAdapterConfigurations();
        int nextStep = stateIndex + 93;
        stateSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return adapterConfigurations;
    }

    /**
     * Returns the placement type carried by an impression. By contrast, accessPlacementTypeOf
     * derives a placement type from an ad type constant.
     */
    static PlacementType accessGetPlacementType(ImpressionData impressionData) {
        int step = stateSeed + 105;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            getPlacementType(impressionData);
            throw null;
        }
        PlacementType placementType = getPlacementType(impressionData);
        int nextStep = stateIndex + 69;
        stateSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return placementType;
    }

    /**
     * Converts a FairBid ad type constant into its placement type by calling the constant's own
     * getPlacementType. A null adType throws NullPointerException.
     */
    private static PlacementType placementTypeOf(Constants.AdType adType) {
        int step = stateSeed + 29;
        stateIndex = step % 128;
        int parity = step % 2;
        PlacementType placementType = adType.getPlacementType();
        int nextStep = stateIndex + 121;
        stateSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return placementType;
    }

    /**
     * Package-level wrapper returning the ad type that a Placement reports, through adTypeOf.
     */
    static Constants.AdType accessAdTypeOf(Placement placement) {
        int step = stateSeed + 85;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            adTypeOf(placement);
            throw null;
        }
        return adTypeOf(placement);
    }

    /**
     * Bridge entry for the manager singleton. stateSeed is never changed on this path, so the
     * final stateIndex equals (stateSeed + 123) % 128 whatever getMediationManager wrote in
     * between. With stateSeed 0 the final value is 123.
     */
    static MediationManager accessGetMediationManager() {
        int step = stateSeed + 113;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            getMediationManager();
            throw null;
        }
        MediationManager mediationManager = getMediationManager();
        int nextStep = stateSeed + 123;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return mediationManager;
    }

    /**
     * Package-level wrapper for getStore. stateSeed is set from stateIndex + 63 before the store
     * field is read.
     */
    static String accessGetStore(FairBid.AdsConfig adsConfig) {
        int step = stateIndex + 63;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            getStore(adsConfig);
            throw null;
        }
        return getStore(adsConfig);
    }

    /**
     * Package-level wrapper returning the adapter configuration list of a MediationConfig. The
     * counters move before and after the call.
     */
    static List accessGetAdapterConfigurations(MediationConfig mediationConfig) {
        int step = stateIndex + 11;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            getAdapterConfigurations(mediationConfig);
            throw null;
        }
        List adapterConfigurations = getAdapterConfigurations(mediationConfig);
        int nextStep = stateIndex + 107;
        stateSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return adapterConfigurations;
    }

    /**
     * Installs the given listener as FairBid's interstitial listener. The bridge handler returns
     * null after this call because there is no result to give back.
     */
    static void accessSetInterstitialListener(InterstitialListener interstitialListener) {
        int step = stateIndex + 49;
        stateSeed = step % 128;
        int parity = step % 2;
        setInterstitialListener(interstitialListener);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Registers the listener through the static Rewarded entry point. Because the call is static,
     * the registration is not tied to this adapter instance.
     */
    private static void setRewardedListener(RewardedListener rewardedListener) {
        int step = stateSeed + 121;
        stateIndex = step % 128;
        int parity = step % 2;
        Rewarded.setRewardedListener(rewardedListener);
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Reads the store field of the ads configuration. stateIndex is written twice here, and only
     * the second write remains: with stateSeed 0 it is first 59, then 79.
     */
    private static String getStore(FairBid.AdsConfig adsConfig) {
        int step = stateSeed + 59;
        stateIndex = step % 128;
        int parity = step % 2;
        String store = adsConfig.store;
        int nextStep = stateSeed + 79;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return store;
    }

    /**
     * Package-level wrapper returning the variant id recorded in the impression, via getVariantId.
     */
    static String accessGetVariantId(ImpressionData impressionData) {
        int step = stateSeed + 43;
        stateIndex = step % 128;
        int parity = step % 2;
        String variantId = getVariantId(impressionData);
        int nextStep = stateIndex + 75;
        stateSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 98 / 0;
        }
        return variantId;
    }

    /**
     * Returns the placement's name as FairBid reports it. stateSeed is set from stateIndex + 25,
     * then stateIndex is set from the new stateSeed + 87.
     */
    private static String getPlacementName(Placement placement) {
        int step = stateIndex + 25;
        stateSeed = step % 128;
        int parity = step % 2;
        String name = placement.getName();
        int nextStep = stateSeed + 87;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    /**
     * Sets the interstitial listener through the static Interstitial entry point. The listener is
     * passed on exactly as received.
     */
    private static void setInterstitialListener(InterstitialListener interstitialListener) {
        int step = stateIndex + 5;
        stateSeed = step % 128;
        int parity = step % 2;
        Interstitial.setInterstitialListener(interstitialListener);
        if (parity != 0) {
            throw null;
        }
    }

    /**
     * Package-level wrapper for setRewardedListener. After the call, stateSeed is recomputed from
     * stateIndex + 11.
     */
    static void accessSetRewardedListener(RewardedListener rewardedListener) {
        int step = stateIndex + 61;
        stateSeed = step % 128;
        int parity = step % 2;
        setRewardedListener(rewardedListener);
        int nextStep = stateIndex + 11;
        stateSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * Package-level wrapper for placementTypeOf, used by the handler that takes a Constants.AdType
     * argument.
     */
    static PlacementType accessPlacementTypeOf(Constants.AdType adType) {
        int step = stateSeed + 41;
        stateIndex = step % 128;
        int parity = step % 2;
        PlacementType placementType = placementTypeOf(adType);
        if (parity == 0) {
            int trap = 54 / 0;
        }
        return placementType;
    }

    /**
     * Package-level wrapper for placementsHandlerFrom. The final stateIndex is taken from the
     * stateSeed value that placementsHandlerFrom left behind, plus 75.
     */
    static PlacementsHandler accessPlacementsHandlerFrom(MediationManager mediationManager) {
        int step = stateSeed + 3;
        stateIndex = step % 128;
        int parity = step % 2;
        PlacementsHandler placementsHandler = placementsHandlerFrom(mediationManager);
        int nextStep = stateSeed + 75;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 73 / 0;
        }
        return placementsHandler;
    }

    /**
     * Package-level wrapper returning the rendering SDK name recorded in the impression, via
     * getRenderingSdk.
     */
    static String accessGetRenderingSdk(ImpressionData impressionData) {
        int step = stateSeed + 43;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            getRenderingSdk(impressionData);
            throw null;
        }
        return getRenderingSdk(impressionData);
    }

    // Decrypts character pairs with a 16-round TEA-style cipher.
    private static String decodePairs(String data, int length) {
        // Input characters are copied into a local array before the lock is taken, so only the
        // decoding loop itself needs the lock.
        char[] chars = data != null ? data.toCharArray() : null;
        // The lock guards CharPairState.index, the shared position the loop uses in place of a
        // local counter.
        synchronized (CharPairState.lock) {
            char[] result = new char[chars.length];
            CharPairState.index = 0;
            // A two-element buffer holds the current pair while it goes through the rounds. It is
            // reused for every pair.
            char[] pair = new char[2];
            while (true) {
                int i = CharPairState.index;
                if (i >= chars.length) {
                    // The result is cut to the requested length, so any decoded characters beyond
                    // it are dropped. length must therefore not exceed the input length.
                    return new String(result, 0, length);
                }
                pair[0] = chars[i];
                i++;
                pair[1] = chars[i];
                // Every pair starts from the same sum, which drops by 40503 each round. For
                // example, the second round uses 58224 - 40503 = 17721.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // The second character is updated first, using the old first character. The
                    // arithmetic runs in int and the cast back to char wraps the result modulo
                    // 65536.
                    char decoded = (char) (second - (first + sum ^ (first << 4) + decoderParam3 ^ (first >>> 5) + decoderParam4));
                    pair[1] = decoded;
                    // The first character's update uses the newly decoded second character, so the
                    // two statements must stay in this order.
                    int mixed = decoded + sum ^ (decoded << 4) + decoderParam1;
                    pair[0] = (char) (first - ((decoded >>> 5) + decoderParam2 ^ mixed));
                    sum -= 40503;
                }
                // The shared index still holds this pair's starting position, so both decoded
                // characters go back into the same slots they were read from. The index is then
                // advanced by two.
                int position = CharPairState.index;
                result[position] = pair[0];
                result[position + 1] = pair[1];
                CharPairState.index = position + 2;
            }
        }
    }

    /**
     * Returns the creative id that the impression reports. stateSeed is set from stateIndex + 111.
     */
    private static String getCreativeId(ImpressionData impressionData) {
        int step = stateIndex + 111;
        stateSeed = step % 128;
        int parity = step % 2;
        String creativeId = impressionData.getCreativeId();
        if (parity != 0) {
            int trap = 29 / 0;
        }
        return creativeId;
    }

    /**
     * Returns the campaign id that the impression reports.
     */
    private static String getCampaignId(ImpressionData impressionData) {
        int step = stateIndex + 9;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            impressionData.getCampaignId();
            throw null;
        }
        return impressionData.getCampaignId();
    }

    /**
     * Returns the advertiser domain that the impression reports.
     */
    private static String getAdvertiserDomain(ImpressionData impressionData) {
        int step = stateIndex + 101;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            impressionData.getAdvertiserDomain();
            throw null;
        }
        return impressionData.getAdvertiserDomain();
    }

    /**
     * Returns the rendering SDK version from the impression. stateSeed is set from stateIndex +
     * 23, then stateIndex from the new stateSeed + 111.
     */
    private static String getRenderingSdkVersion(ImpressionData impressionData) {
        int step = stateIndex + 23;
        stateSeed = step % 128;
        int parity = step % 2;
        String renderingSdkVersion = impressionData.getRenderingSdkVersion();
        int nextStep = stateSeed + 111;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return renderingSdkVersion;
    }

    /**
     * Returns the variant id from the impression. Both counter writes go to stateIndex, so only
     * the second one, stateSeed + 7, remains.
     */
    private static String getVariantId(ImpressionData impressionData) {
        int step = stateSeed + 63;
        stateIndex = step % 128;
        int parity = step % 2;
        String variantId = impressionData.getVariantId();
        int nextStep = stateSeed + 7;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return variantId;
    }

    /**
     * Returns the name of the rendering SDK that the impression reports.
     */
    private static String getRenderingSdk(ImpressionData impressionData) {
        int step = stateSeed + 61;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            impressionData.getRenderingSdk();
            throw null;
        }
        return impressionData.getRenderingSdk();
    }

    /**
     * Net payout is a primitive double, so unlike the string getters this value cannot be null.
     */
    private static double getNetPayout(ImpressionData impressionData) {
        int step = stateIndex + 51;
        stateSeed = step % 128;
        double netPayout;
        if (step % 2 != 0) {
            netPayout = impressionData.getNetPayout();
            int trap = 99 / 0;
        } else {
            netPayout = impressionData.getNetPayout();
        }
        return netPayout;
    }

    /**
     * Returns the boolean result of FairBid.assertStarted. After the call, stateIndex is set from
     * stateSeed + 69.
     */
    private static boolean isSdkStarted() {
        int step = stateIndex + 61;
        stateSeed = step % 128;
        boolean assertStarted;
        if (step % 2 != 0) {
            assertStarted = FairBid.assertStarted();
            int trap = 74 / 0;
        } else {
            assertStarted = FairBid.assertStarted();
        }
        int nextStep = stateSeed + 69;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return assertStarted;
    }

    /**
     * Returns the demand source from the impression. stateIndex is written twice, and only the
     * second write, stateSeed + 77, remains.
     */
    private static String getDemandSource(ImpressionData impressionData) {
        int step = stateSeed + 83;
        stateIndex = step % 128;
        int parity = step % 2;
        String demandSource = impressionData.getDemandSource();
        int nextStep = stateSeed + 77;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return demandSource;
    }

    /**
     * Returns the impression's placement type. stateSeed is set from stateIndex + 9, then
     * stateIndex from the new stateSeed + 37.
     */
    private static PlacementType getPlacementType(ImpressionData impressionData) {
        int step = stateIndex + 9;
        stateSeed = step % 128;
        int parity = step % 2;
        PlacementType placementType = impressionData.getPlacementType();
        int nextStep = stateSeed + 37;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return placementType;
    }

    /**
     * Package-level wrapper returning the campaign id through getCampaignId.
     */
    static String accessGetCampaignId(ImpressionData impressionData) {
        int step = stateIndex + 119;
        stateSeed = step % 128;
        int parity = step % 2;
        String campaignId = getCampaignId(impressionData);
        int nextStep = stateSeed + 109;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return campaignId;
    }

    /**
     * Package-level wrapper returning the net payout through getNetPayout.
     */
    static double accessGetNetPayout(ImpressionData impressionData) {
        int step = stateIndex + 121;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            getNetPayout(impressionData);
            throw null;
        }
        return getNetPayout(impressionData);
    }

    /**
     * Maps an ad type name to a FairBid constant in two stages. The switch on the name's hash code
     * picks a candidate case, and an equals check against a decoded name confirms it and sets
     * index. The if-chain at the end then turns index into the constant. Any other hash, or a
     * failed equals, leaves index at -1, which yields null. A null name throws at hashCode.
     */
    private static Constants.AdType parseAdType(String name) {
        // Different strings can share a hash code, so every case also compares the full string
        // before accepting a match.
        int hashCode = name.hashCode();
        // index starts at 0. The 433141802 case only assigns -1 on a mismatch, so on a match it
        // keeps 0 and the method returns UNKNOWN.
        int index = 0;
        switch (hashCode) {
            case -1372958932:
                {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    // The length argument is 13 plus the sign (-1, 0 or 1) of a packed list
                    // position computed at run time.
                    if (!name.equals(decodePairs("",
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 13).intern())) {
                        index = -1;
                        break;
                    }
                    int i2 = stateSeed + 37;
                    int i3 = stateIndex = i2 % 128;
                    // Both branches assign 2, so a match in this case always leads to
                    // INTERSTITIAL. Only the counter updates follow the parity test.
                    if (i2 % 2 == 0) {
                        index = 2;
                    } else {
                        index = 2;
                    }
                    int i4 = i3 + 3;
                    stateSeed = i4 % 128;
                    int i5 = i4 % 2;
                    break;
                }
            case 433141802:
                if (!name.equals(decodePairs("",
                        TextUtils.indexOf("", "", 0, 0) + 7).intern())) {
                    index = -1;
                }
                break;
            case 543046670:
                {
                    // The length, offset and key for this decoded name come from platform calls at
                    // run time. They include the sign of AudioTrack's maximum volume and the
                    // process id shifted right by 22.
                    int i2 = 7 - TextUtils.lastIndexOf("", '0', 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    if (name.equals(decodeString(i2, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 331,
                            (char) (android.os.Process.myPid() >> 22)).intern())) {
                        int i3 = stateIndex + 121;
                        stateSeed = i3 % 128;
                        int i4 = i3 % 2;
                        // A match in this case selects REWARDED.
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                }
            case 1951953708:
                {
                    int i2 = 6 - (ViewConfiguration.getLongPressTimeout() >> 16);
                    int i3 = TextUtils.getTrimmedLength("") + 326;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    // The key passed here is the sign (-1, 0 or 1) of a fraction value computed at
                    // run time, cast to char.
                    if (name.equals(decodeString(i2, i3, (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                            .intern())) {
                        int i4 = stateSeed + 35;
                        stateIndex = i4 % 128;
                        int i5 = i4 % 2;
                        // A match in this case selects BANNER.
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                }
            default:
                index = -1;
                break;
        }
        // The nested checks read from the outside in: 0 gives UNKNOWN, 1 BANNER, 2 INTERSTITIAL
        // and 3 REWARDED.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return null;
                    }
                    return Constants.AdType.REWARDED;
                }
                return Constants.AdType.INTERSTITIAL;
            }
            return Constants.AdType.BANNER;
        }
        return Constants.AdType.UNKNOWN;
    }

    /**
     * Package-level wrapper returning the advertiser domain through getAdvertiserDomain.
     */
    static String accessGetAdvertiserDomain(ImpressionData impressionData) {
        int step = stateSeed + 75;
        stateIndex = step % 128;
        int parity = step % 2;
        String advertiserDomain = getAdvertiserDomain(impressionData);
        int nextStep = stateSeed + 105;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 73 / 0;
        }
        return advertiserDomain;
    }

    /**
     * Package-level wrapper returning the creative id through getCreativeId.
     */
    static String accessGetCreativeId(ImpressionData impressionData) {
        int step = stateSeed + 39;
        stateIndex = step % 128;
        int parity = step % 2;
        String creativeId = getCreativeId(impressionData);
        int nextStep = stateIndex + 67;
        stateSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 53 / 0;
        }
        return creativeId;
    }

    /**
     * Returns the ad type that the Placement itself reports.
     */
    private static Constants.AdType adTypeOf(Placement placement) {
        int step = stateIndex + 25;
        stateSeed = step % 128;
        int parity = step % 2;
        Constants.AdType adType = placement.getAdType();
        int nextStep = stateSeed + 109;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return adType;
    }

    /**
     * Builds a new HashMap from interned decoded names to BridgeHandler instances, one per exposed
     * accessor. Each handler takes its input from element 0 of the argument list and casts it to
     * the SDK type its accessor needs. A wrong type therefore raises ClassCastException, and an
     * empty list raises IndexOutOfBoundsException. No handler uses the call context. If two keys
     * decoded to the same string, the later put would replace the earlier handler.
     */
    @Override
    final Map createFunctionMap() {
        Map map = new HashMap();
        FairBidAdapter fairBidAdapter = this;
        // The name arguments are computed from ViewConfiguration values at run time. This first
        // entry maps to the manager accessor, which ignores its argument list.
        int i = (ViewConfiguration.getPressedStateDuration() >> 16) + 27;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        map.put(decodeString(i, 121 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                (char) (1 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1))).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidAdapter.accessGetMediationManager();
            }
        });
        int i2 = 22 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        int i3 = 147 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        float complexToFloat = TypedValue.complexToFloat(0);
        map.put(decodeString(i2, i3, (char) (36907 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))).intern(),
                new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The argument must be a Constants.AdType, and the handler returns that type's
                // placement type.
                return FairBidAdapter.accessPlacementTypeOf((Constants.AdType) list.get(0));
            }
        });
        map.put(decodePairs("",
                (ViewConfiguration.getTouchSlop() >> 8) + 30).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // This handler and several after it share one shape: cast element 0 to
                // ImpressionData and return a single field of it.
                return FairBidAdapter.accessGetPlacementType((ImpressionData) list.get(0));
            }
        });
        float scrollFriction2 = ViewConfiguration.getScrollFriction();
        map.put(decodePairs("",
                (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 28).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidAdapter.accessGetRenderingSdk((ImpressionData) list.get(0));
            }
        });
        map.put(decodePairs("",
                36 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidAdapter.accessGetRenderingSdkVersion((ImpressionData) list.get(0));
            }
        });
        map.put(decodePairs("",
                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 29).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidAdapter.accessGetDemandSource((ImpressionData) list.get(0));
            }
        });
        map.put(decodePairs("",
                26 - TextUtils.getCapsMode("", 0, 0)).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidAdapter.accessGetVariantId((ImpressionData) list.get(0));
            }
        });
        map.put(decodePairs("",
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 26).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // invoke returns Object, so the net payout is returned boxed as a Double.
                return FairBidAdapter.accessGetNetPayout((ImpressionData) list.get(0));
            }
        });
        map.put(decodeString(TextUtils.indexOf("", "", 0, 0) + 27, 169 - (KeyEvent.getMaxKeyCode() >> 16),
                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidAdapter.accessGetCreativeId((ImpressionData) list.get(0));
            }
        });
        map.put(decodeString(32 - ExpandableListView.getPackedPositionChild(0L), 196 - Drawable.resolveOpacity(0, 0),
                (char) (53438 - (ViewConfiguration.getTapTimeout() >> 16))).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidAdapter.accessGetAdvertiserDomain((ImpressionData) list.get(0));
            }
        });
        map.put(decodePairs("",
                ImageFormat.getBitsPerPixel(0) + 28).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidAdapter.accessGetCampaignId((ImpressionData) list.get(0));
            }
        });
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        map.put(decodePairs("",
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // This handler and the next take a FairBid.AdsConfig instead of impression data.
                return FairBidAdapter.accessGetAppId((FairBid.AdsConfig) list.get(0));
            }
        });
        map.put(decodePairs("",
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidAdapter.accessGetStore((FairBid.AdsConfig) list.get(0));
            }
        });
        map.put(decodeString(TextUtils.lastIndexOf("", '0', 0) + 25, 229 - View.MeasureSpec.getMode(0),
                (char) (View.MeasureSpec.getSize(0) + 6011)).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Returns the raw adapter configuration list of the MediationConfig argument.
                return FairBidAdapter.accessGetAdapterConfigurations((MediationConfig) list.get(0));
            }
        });
        map.put(decodeString(18 - Color.green(0), (ViewConfiguration.getEdgeSlop() >> 16) + 253,
                (char) (15668 - (ViewConfiguration.getKeyRepeatDelay() >> 16))).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Expects a Placement and returns its ad type, which can in turn be passed to the
                // placement type handler above.
                return FairBidAdapter.accessAdTypeOf((Placement) list.get(0));
            }
        });
        float scrollFriction3 = ViewConfiguration.getScrollFriction();
        map.put(decodePairs("",
                (scrollFriction3 > 0.0F ? 1 : scrollFriction3 == 0.0F ? 0 : -1) + 15).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                return FairBidAdapter.accessGetPlacementName((Placement) list.get(0));
            }
        });
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodePairs("",
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 21).intern(),
                new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Expects a MediationManager, such as the one returned by the first handler in
                // this map.
                return FairBidAdapter.accessPlacementsHandlerFrom((MediationManager) list.get(0));
            }
        });
        map.put(decodeString(13 - (ViewConfiguration.getPressedStateDuration() >> 16), 271 - View.resolveSize(0, 0),
                (char) TextUtils.getTrimmedLength("")).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Hands a String to parseAdType. An unrecognised name reaches the bridge caller as
                // null.
                return FairBidAdapter.accessParseAdType((String) list.get(0));
            }
        });
        map.put(decodeString((ViewConfiguration.getFadingEdgeLength() >> 16) + 23, 284 - Color.green(0),
                (char) (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // The listener setters return null because invoke must return a value even when
                // the call has none.
                FairBidAdapter.accessSetInterstitialListener((InterstitialListener) list.get(0));
                return null;
            }
        });
        int i4 = TextUtils.lastIndexOf("", '0') + 20;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        map.put(decodeString(i4, 308 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), (char) (59927 - Color.red(0)))
                .intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                FairBidAdapter.accessSetRewardedListener((RewardedListener) list.get(0));
                return null;
            }
        });
        map.put(decodePairs("",
                13 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), new BridgeHandler() {
            @Override
            public final Object invoke(List<Object> list, CallContext callContext) {
                // Ignores its arguments and returns the started flag boxed as a Boolean.
                return FairBidAdapter.accessIsSdkStarted();
            }
        });
        // Before the map is returned, stateIndex is moved on from stateSeed + 91.
        int i5 = stateSeed + 91;
        stateIndex = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 43 / 0;
        }
        return map;
    }

    /**
     * Turns a class name string into one of the FairBid SDK classes, using the same two-step
     * scheme as parseAdType. A switch on hashCode picks a candidate, and an equals check against a
     * decoded name sets typeIndex. A second switch then maps typeIndex 0 through 18 to a class
     * literal. A name that fails either step gives typeIndex -1 and a null result. A null name
     * throws at hashCode.
     */
    @Override
    public final Class resolveClass(String className) {
        int step = stateIndex + 111;
        stateSeed = step % 128;
        if (step % 2 != 0) {
            className.hashCode();
            throw null;
        }
        int typeIndex;
        // Cases here are keyed by hash value, not by typeIndex. Exposing another class means
        // adding a case here and a matching entry in the switch below.
        switch (className.hashCode()) {
            case -2041833493:
                {
                    int i3 = 11 - (android.os.Process.myPid() >> 22);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    if (className.equals(decodeString(i3, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 109,
                            (char) ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                        int i4 = stateSeed + 11;
                        stateIndex = i4 % 128;
                        typeIndex = 16;
                        break;
                    }
                    // Setting -1 on a mismatch sends the second switch to its default branch,
                    // which returns null even though the hash matched.
                    typeIndex = -1;
                    break;
                }
            case -1598046662:
                if (className.equals(decodeString(Color.red(0) + 15, TextUtils.lastIndexOf("", '0') + 1,
                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 52790)).intern())) {
                    int i3 = stateSeed + 55;
                    stateIndex = i3 % 128;
                    int i4 = i3 % 2;
                    typeIndex = 4;
                    break;
                }
                typeIndex = -1;
                break;
            case -1115843213:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int i3 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13;
                    // The offset adds a large constant to Color.rgb(0, 0, 0). That call returns an
                    // int with the alpha bits set, so the sum depends on Java int wrap-around.
                    int i4 = Color.rgb(0, 0, 0) + 16777268;
                    float minVolume = AudioTrack.getMinVolume();
                    if (className.equals(decodeString(i3, i4, (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern())) {
                        int i5 = stateIndex + 89;
                        stateSeed = i5 % 128;
                        int i6 = i5 % 2;
                        typeIndex = 9;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
            case -847426041:
                if (className.equals(decodePairs("",
                        View.resolveSize(0, 0) + 20).intern())) {
                    typeIndex = 17;
                    break;
                }
                typeIndex = -1;
                break;
            case -498060603:
                if (className.equals(decodePairs("",
                        9 - View.resolveSizeAndState(0, 0, 0)).intern())) {
                    int i3 = stateIndex + 87;
                    stateSeed = i3 % 128;
                    int i4 = i3 % 2;
                    typeIndex = 6;
                    break;
                }
                typeIndex = -1;
                break;
            case -368841467:
                if (className.equals(decodeString(TextUtils.indexOf("", "", 0) + 8, Gravity.getAbsoluteGravity(0, 0) + 87,
                        (char) (TextUtils.getTrimmedLength("") + 44744)).intern())) {
                    typeIndex = 14;
                    break;
                }
                typeIndex = -1;
                break;
            case -174936018:
                if (className.equals(decodeString(8 - (ViewConfiguration.getFadingEdgeLength() >> 16), Color.rgb(0, 0, 0) + 16777295,
                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 28739)).intern())) {
                    typeIndex = 12;
                    break;
                }
                typeIndex = -1;
                break;
            case 99044255:
                if (!className.equals(decodeString(13 - Color.alpha(0), 66 - (android.os.Process.myTid() >> 22),
                        (char) View.MeasureSpec.makeMeasureSpec(0, 0)).intern())) {
                    typeIndex = -1;
                    break;
                }
                typeIndex = 11;
                break;
            case 438795617:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decodeString(14 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            View.combineMeasuredStates(0, 0) + 95, (char) View.resolveSize(0, 0)).intern())) {
                        typeIndex = 15;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
            case 578208537:
                if (className.equals(decodePairs("",
                        7 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    typeIndex = 0;
                    break;
                }
                typeIndex = -1;
                break;
            case 769047372:
                if (className.equals(decodePairs("",
                        View.MeasureSpec.getMode(0) + 12).intern())) {
                    typeIndex = 10;
                    break;
                }
                typeIndex = -1;
                break;
            case 806552769:
                if (className.equals(decodePairs("",
                        11 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())) {
                    typeIndex = 13;
                    break;
                }
                typeIndex = -1;
                break;
            case 1062384924:
                if (className.equals(decodeString(TextUtils.lastIndexOf("", '0', 0, 0) + 18, 15 - (ViewConfiguration.getEdgeSlop() >> 16),
                        (char) (43561 - TextUtils.getCapsMode("", 0, 0))).intern())) {
                    typeIndex = 5;
                    break;
                }
                typeIndex = -1;
                break;
            case 1212533506:
                if (!className.equals(decodePairs("",
                        View.combineMeasuredStates(0, 0) + 16).intern())) {
                    typeIndex = -1;
                    break;
                }
                typeIndex = 8;
                break;
            case 1297340448:
                if (className.equals(decodeString(View.MeasureSpec.getMode(0) + 20, 32 - Color.blue(0),
                        (char) (-1 - MotionEvent.axisFromString(""))).intern())) {
                    typeIndex = 7;
                    break;
                }
                typeIndex = -1;
                break;
            case 1775008410:
                if (className.equals(decodePairs("",
                        11 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    typeIndex = 18;
                    break;
                }
                typeIndex = -1;
                break;
            case 1884304309:
                if (className.equals(decodePairs("",
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 16).intern())) {
                    typeIndex = 1;
                    break;
                }
                typeIndex = -1;
                break;
            case 1955869213:
                {
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    if (className.equals(decodePairs("",
                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5).intern())) {
                        int i3 = stateIndex + 83;
                        stateSeed = i3 % 128;
                        int i4 = i3 % 2;
                        typeIndex = 2;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
            case 1969669106:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if (className.equals(decodePairs("",
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8).intern())) {
                        typeIndex = 3;
                        break;
                    }
                    typeIndex = -1;
                    break;
                }
            default:
                typeIndex = -1;
                break;
        }
        // typeIndex is the only link between the two switches. For example, a match in the
        // 578208537 case sets 0, and this switch returns FairBid.class.
        switch (typeIndex) {
            case 0:
                return FairBid.class;
            case 1:
                return MediationManager.class;
            case 2:
                return Constants.AdType.class;
            case 3:
                return FairBid.AdsConfig.class;
            case 4:
                return MediationConfig.class;
            case 5:
                return PlacementsHandler.class;
            case 6:
                return Placement.class;
            case 7:
                return InterstitialListener.class;
            case 8:
                return RewardedListener.class;
            case 9:
                return ImpressionData.class;
            case 10:
                return Interstitial.class;
            case 11:
                {
                    // The counter update on this path does not affect the class that is returned.
                    Class<PlacementType> cls = PlacementType.class;
                    int i3 = stateSeed + 59;
                    stateIndex = i3 % 128;
                    int i4 = i3 % 2;
                    return cls;
                }
            case 12:
                return Rewarded.class;
            case 13:
                return ShowOptions.class;
            case 14:
                return CachedAd.class;
            case 15:
                {
                    Class<NetworkAdapter> cls = NetworkAdapter.class;
                    int i3 = stateIndex + 49;
                    stateSeed = i3 % 128;
                    int i4 = i3 % 2;
                    return cls;
                }
            case 16:
                return AdapterPool.class;
            case 17:
                return AdapterConfiguration.class;
            case 18:
                return EventStream.class;
            default:
                return null;
        }
    }

    /**
     * Reads the SDK version string from a static FairBid field whose name is decoded at run time.
     * It returns null if neither the direct reflection read nor the fallback helper succeeds.
     */
    @Override
    public final String getSdkVersion() {
        int step = stateSeed + 117;
        stateIndex = step % 128;
        int parity = step % 2;
        String version;
        try {
            // get(null) works only because the field is static. getDeclaredField also finds
            // private fields, but reading one without changing its accessibility throws, and
            // control then passes to the catch below.
            version = (String) FairBid.class
                    .getDeclaredField(decodePairs("",
                    TextUtils.indexOf("", "", 0, 0) + 11).intern()).get(null);
        } catch (Exception e) {
            // Fall back to the reflection helper when the field cannot be read directly.
            try {
                // The fallback asks the shared ReflectionProvider for the static value, using a
                // second decoded name with its own length argument.
                return ReflectionProvider.getInstance().getReflection()
                        .getStaticValue(FairBid.class,
                        decodePairs("",
                        Color.alpha(0) + 23).intern());
            } catch (Exception e2) {
                // Any exception from the fallback ends in null rather than propagating to the
                // caller.
                return null;
            }
        }
        // The counters advance only on the direct-field path, because both fallback exits return
        // before reaching this point.
        int nextStep = stateIndex + 31;
        stateSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 95 / 0;
        }
        return version;
    }
}
