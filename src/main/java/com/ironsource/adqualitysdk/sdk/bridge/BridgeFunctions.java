/*
 * Static bridge functions that let evaluated callbacks read SDK state and reach SDK services. Each
 * method either reads its inputs from an argument list through the inherited ArgumentReader
 * helpers, or pulls a value from a singleton (SdkManager, TouchListenerManager, ActivityProvider,
 * EventBus) or from the Scope passed in. Methods whose result is only a side effect return null,
 * so the bridge call yields no value. The two static counters are shared by the methods and
 * rewritten on most calls, so each call's branch outcome depends on the calls made before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.List;

import org.json.JSONObject;

public final class BridgeFunctions extends ArgumentReader {
    // Counters that drive the branch conditions below
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * Source characters that decode copies a slice from; params[0] and params[1] pick the offset
     * and length of that slice.
     */
    private static char[] encodedChars = new char[]{};

    /**
     * Logs the first argument, read as a String, under a tag produced by decode.
     */
    public static Object storeValue(List<Object> args) {
        branchSeed = (branchState + 13) % 128;
        Logger.log(decode(false, new int[]{}, "").intern(), get(args, 0, String.class));
        branchSeed = (branchState + 97) % 128;
        return null;
    }

    /**
     * Fetches the cached ConfigData from the TouchListenerManager singleton; getStartTime and
     * getDeviceInfoJson both read their values through here.
     */
    private static ConfigData getCachedConfig() {
        int next = branchSeed + 51;
        branchState = next % 128;
        ConfigData config;
        if (next % 2 != 0) {
            config = TouchListenerManager.getInstance().getCachedInfo();
            int guard = 93 / 0;
        } else {
            config = TouchListenerManager.getInstance().getCachedInfo();
        }
        return config;
    }

    // Decodes a slice of encodedChars using the given offset, length, shift and rotation
    private static String decode(boolean reverse, int[] params, String mask) {
        try {
            // ISO-8859-1 maps each char of the mask to exactly one byte, so maskBytes[i] lines up
            // with chars[i].
            byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
            String result;
            // ArrayDecoder.position is a shared static loop index, so every decode holds this
            // lock; two unlocked decodes would advance each other's index.
            synchronized (ArrayDecoder.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                System.arraycopy(source, offset, chars, 0, length);
                char[] buffer;
                // Each output char is twice the input char plus the mask bit, minus the previous
                // output char; e.g. chars {3,5} with mask {1,0} give 6+1-0=7, then 10-7=3.
                if (maskBytes != null) {
                    buffer = new char[length];
                    char previous = 0;

                    for (ArrayDecoder.position = 0; ArrayDecoder.position < length; ++ArrayDecoder.position) {
                        if (maskBytes[ArrayDecoder.position] == 1) {
                            buffer[ArrayDecoder.position] = (char) ((chars[ArrayDecoder.position] << 1) + 1 - previous);
                        } else {
                            buffer[ArrayDecoder.position] = (char) ((chars[ArrayDecoder.position] << 1) - previous);
                        }

                        previous = buffer[ArrayDecoder.position];
                    }

                    chars = buffer;
                }

                // Moves the first rotation chars to the end; e.g. "abcde" with rotation 2 becomes
                // "cdeab".
                if (rotation > 0) {
                    buffer = new char[length];
                    System.arraycopy(chars, 0, buffer, 0, length);
                    System.arraycopy(buffer, 0, chars, length - rotation, rotation);
                    System.arraycopy(buffer, rotation, chars, 0, length - rotation);
                }

                if (reverse) {
                    buffer = new char[length];

                    for (ArrayDecoder.position = 0; ArrayDecoder.position < length; ++ArrayDecoder.position) {
                        buffer[ArrayDecoder.position] = chars[length - ArrayDecoder.position - 1];
                    }

                    chars = buffer;
                }

                // Subtracts the shift from every char after masking, rotation and reversal, so the
                // order of these steps matters.
                if (shift > 0) {
                    for (ArrayDecoder.position = 0; ArrayDecoder.position < length; ++ArrayDecoder.position) {
                        chars[ArrayDecoder.position] -= params[2];
                    }
                }

                result = new String(chars);
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the erased type T is never checked at runtime, so a checked Throwable escapes
     * undeclared; the RuntimeException return type only lets callers write "throw
     * sneakyThrow(...)".
     */
    private static <T extends Throwable>  RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Reports whether SdkManager holds an active session.
     */
    public static boolean isSessionActive() {
        int next = branchSeed + 99;
        branchState = next % 128;
        if (next % 2 != 0) {
            SdkManager.getInstance().isSessionActive();
            throw null;
        }

        return SdkManager.getInstance().isSessionActive();
    }

    public static boolean isEnabled() {
        branchState = (branchSeed + 75) % 128;
        boolean enabled = SdkManager.getInstance().isEnabled();
        branchState = (branchSeed + 73) % 128;
        return enabled;
    }

    /**
     * Returns SdkManager's current ratio unchanged.
     */
    public static double getRatio() {
        branchState = (branchSeed + 57) % 128;
        double ratio = SdkManager.getInstance().getRatio();
        int next = branchSeed + 15;
        branchState = next % 128;
        if (next % 2 != 0) {
            int guard = 96 / 0;
        }
        return ratio;
    }

    /**
     * Creates a fresh, empty AdMetadata for each call, so callers never share one instance.
     */
    public static AdMetadata createStorage() {
        AdMetadata metadata = new AdMetadata();
        int next = branchState + 89;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return metadata;
    }

    public static BridgeMessage createTracker() {
        BridgeMessage message = new BridgeMessage();
        branchState = (branchSeed + 113) % 128;
        return message;
    }

    /**
     * Returns the configuration JSON held by SdkManager.
     */
    public static JSONObject getConfigJson() {
        branchSeed = (branchState + 53) % 128;
        JSONObject config = SdkManager.getInstance().getConfigJson();
        int next = branchSeed + 89;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return config;
    }

    public static EventCollector createCollector() {
        EventCollector collector = new EventCollector();
        int next = branchState + 117;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            int guard = 13 / 0;
        }
        return collector;
    }

    /**
     * Returns the SDK version string reported by the public SDK entry class.
     */
    public static String getSdkVersion() {
        branchState = (branchSeed + 117) % 128;
        String version = IronSourceAdQuality.getSDKVersion();
        int next = branchState + 119;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return version;
    }

    /**
     * Forwards argument 0 as a message name and argument 1 as a JSONObject payload to the scope's
     * onMessage.
     */
    public static Object sendEvent(Scope scope, List<Object> args) {
        branchSeed = (branchState + 109) % 128;
        scope.onMessage(get(args, 0, String.class), get(args, 1, JSONObject.class));
        branchSeed = (branchState + 19) % 128;
        return null;
    }

    public static Object getContext(Scope scope) {
        branchState = (branchSeed + 5) % 128;
        Context context = scope.getContext();
        branchState = (branchSeed + 87) % 128;
        return context;
    }

    /**
     * Returns the scope's ad unit rather than a separate session object.
     */
    public static Object getSession(Scope scope) {
        int next = branchSeed + 103;
        branchState = next % 128;
        AdUnit adUnit = scope.getAdUnit();
        if (next % 2 != 0) {
            int guard = 61 / 0;
        }
        return adUnit;
    }

    /**
     * Wraps the callback predicate in a CallbackAdapter bound to this scope and context, so later
     * responses run through it; a null predicate registers nothing.
     */
    public final Object registerCallback(Scope scope, List<Object> args, Context2 context) {
        branchSeed = (branchState + 27) % 128;
        Predicate callback = get(args, 0, Predicate.class);
        if (callback != null) {
            scope.sendMessage(new CallbackAdapter(callback, context, scope));
        }

        branchState = (branchSeed + 53) % 128;
        return null;
    }

    public static long getTimestamp() {
        branchSeed = (branchState + 105) % 128;
        // AdSender supplies the timestamp; this method adds no conversion.
        long timestamp = AdSender.getTimestamp();
        int next = branchSeed + 85;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return timestamp;
    }

    /**
     * Reads the start time from the cached config via getCachedConfig.
     */
    public static long getStartTime() {
        int next = branchSeed + 5;
        branchState = next % 128;
        if (next % 2 != 0) {
            getCachedConfig().getStartTime();
            throw null;
        }

        long startTime = getCachedConfig().getStartTime();
        int after = branchSeed + 3;
        branchState = after % 128;
        if (after % 2 != 0) {
            int guard = 21 / 0;
        }
        return startTime;
    }

    /**
     * The app key, URL, placement and session ID getters below all read from the scope's ad unit;
     * getTitle reads from its app state instead.
     */
    public static String getAppKey(Scope scope) {
        branchSeed = (branchState + 111) % 128;
        String appKey = scope.getAdUnit().getAppKey();
        branchState = (branchSeed + 35) % 128;
        return appKey;
    }

    public static String getUrl(Scope scope) {
        branchState = (branchSeed + 1) % 128;
        String url = scope.getAdUnit().getUrl();
        int next = branchSeed + 59;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return url;
    }

    public static String getTitle(Scope scope) {
        branchSeed = (branchState + 35) % 128;
        String title = scope.getAppState().getTitle();
        int next = branchState + 3;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return title;
    }

    public static String getPlacement(Scope scope) {
        branchSeed = (branchState + 51) % 128;
        String placement = scope.getAdUnit().getPlacement();
        branchSeed = (branchState + 93) % 128;
        return placement;
    }

    public static String getSessionId(Scope scope) {
        int next = branchSeed + 117;
        branchState = next % 128;
        String sessionId = scope.getAdUnit().getSessionId();
        if (next % 2 != 0) {
            int guard = 41 / 0;
        }
        branchSeed = (branchState + 41) % 128;
        return sessionId;
    }

    /**
     * Asks the scope to build its default parameter JSON for each call.
     */
    public static JSONObject getParams(Scope scope) {
        branchSeed = (branchState + 79) % 128;
        JSONObject params = scope.buildDefaultParams();
        branchState = (branchSeed + 79) % 128;
        return params;
    }

    /**
     * Sends an event name (argument 0) and value list (argument 1) to EventBus's current listener;
     * with no listener set the event is dropped and nothing is reported.
     */
    public final Object dispatchEvent(List<Object> args) {
        String name = get(args, 0, String.class);
        List values = getList(args, 1);
        EventListener listener = EventBus.getInstance().getListener();
        if (listener != null) {
            branchState = (branchSeed + 105) % 128;
            listener.onEvent(name, values);
        }

        int next = branchSeed + 109;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Maps the integer in argument 0 to an ISAdQualityAdType constant and returns its name in
     * lower case, e.g. a constant named AB_CD yields "ab_cd".
     */
    public static String getAdTypeName(List<Object> args) {
        branchSeed = (branchState + 33) % 128;
        String name = ISAdQualityAdType.fromInt(get(args, 0, Integer.class).intValue()).name().toLowerCase();
        int next = branchSeed + 13;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return name;
    }

    /**
     * Builds a stats JSON from the cached config's hit count, miss count, start time and end time,
     * in that order.
     */
    public static JSONObject getDeviceInfoJson() {
        branchSeed = (branchState + 83) % 128;
        ConfigData config = getCachedConfig();
        JSONObject stats = JsonUtils.buildStatsJson(config.getHits(), config.getMisses(), config.getStartTime(), config.getEndTime());
        int next = branchState + 45;
        branchSeed = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return stats;
    }

    /**
     * Returns the activity currently held by ActivityProvider, which may be whatever it last
     * recorded.
     */
    public static Activity getCurrentActivity() {
        int next = branchSeed + 39;
        branchState = next % 128;
        if (next % 2 != 0) {
            ActivityProvider.getInstance().getActivity();
            throw null;
        }

        Activity activity = ActivityProvider.getInstance().getActivity();
        int after = branchSeed + 95;
        branchState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return activity;
    }

    /**
     * Each call returns a new AdapterLogger.
     */
    public static AdapterLogger createAdapter() {
        AdapterLogger adapter = new AdapterLogger();
        int next = branchSeed + 25;
        branchState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return adapter;
    }
}
