package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebBridge {

    private final static char[] keyTable = {};

    private final static char keyMulA = (char) 30480;
    private final static char keyMulB = (char) 7627;
    private final static char keyMulC = (char) 45806;
    private final static char keyMulD = (char) 46288;
    private final static char xorKey  = (char) 7;

    // Counters stepped throughout the class; their parity selects between the branches below.
    static int switchIndex = 1;
    static int switchCounter = 0;

    private EventSession eventSession;
    private JSONObject config;
    private ActivityLifecycleAdapter lifecycleListener = null;
    private ClassScope appState;
    Bindings bridgeHandler;
    private ObjectInvoker settings;
    private AdRequest2 adQualityParams;
    private CallContext messageHandler;
    private SdkInfo sdkContext;
    private JsRegistry jsRegistry;

    protected WebBridge(SdkInfo sdkContext, ObjectInvoker settings, AdRequest2 adQualityParams, ClassScope appState, Bindings parentBindings) {
        this.appState = appState;
        (bridgeHandler = new Bindings(new HashMap(), parentBindings, true)).putAll(getAppState().getVariables());
        parentBindings.put(appState.getName(), this);
        this.settings = settings;
        this.adQualityParams = adQualityParams;
        messageHandler = createMessageHandler();
        this.sdkContext = sdkContext;
        jsRegistry = new JsRegistry();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        registerListeners(decodePairs((byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 44),
                "",
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 27).intern(), new ArrayList<>());
        registerDefaultHandlers();
    }

    private String resolveClassName(String key) {
        switchIndex = (switchCounter + 121) % 128;
        Class<?> clazz;
        if (switchIndex % 2 == 0) {
            clazz = getAdQualityParams().find(StringUtils.removeSuffix(key,
                    decodePairs((byte) (83 >>> (ViewConfiguration.getDoubleTapTimeout() << 104)),
                    "", 106 % ExpandableListView.getPackedPositionType(0L)).intern()));
            if (clazz != null) {
                return clazz.getName();
            }
        } else {
            clazz = getAdQualityParams().find(StringUtils.removeSuffix(key,
                    decodePairs((byte) (38 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                    "", 6 - ExpandableListView.getPackedPositionType(0L)).intern()));
            if (clazz != null) {
                return clazz.getName();
            }
        }
        switchIndex = (switchCounter + 21) % 128;
        return null;
    }

    // Decodes char pairs with a 16-round block cipher keyed by keyMulA..keyMulD.
    private static String decodeBlocks(String text, int length) {
        char[] input = text != null ? text.toCharArray() : null;
        synchronized (BlockCipherState.lock) {
            char[] output = new char[input.length];
            BlockCipherState.index = 0;
            char[] block = new char[2];
            while (true) {
                int index = BlockCipherState.index;
                if (index >= input.length) {
                    return new String(output, 0, length);
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = block[1];
                    char first = block[0];
                    char newSecond = (char) (second - (first + sum ^ (first << 4) + keyMulA ^ (first >>> 5) + keyMulC));
                    block[1] = newSecond;
                    int mixed = newSecond + sum ^ (newSecond << 4) + keyMulD;
                    block[0] = (char) (first - ((newSecond >>> 5) + keyMulB ^ mixed));
                    sum -= 40503;
                }
                int position = BlockCipherState.index;
                output[position] = block[0];
                output[position + 1] = block[1];
                BlockCipherState.index = position + 2;
            }
        }
    }

    private JSONObject prepareParams(JSONObject params) {
        String prefix = params.optString(decodePairs((byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 124),
                "", 8 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
        params.remove(decodePairs((byte) (TextUtils.getTrimmedLength("") + 124), "",
                8 - View.resolveSize(0, 0)).intern());
        sessionCheck: {
            float length = PointF.length(0.0F, 0.0F);
            if (params.optBoolean(decodeBlocks("",
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 8).intern())) {
                switchCounter = (switchIndex + 99) % 128;
                SecureConfig sessionConfig;
                if (switchCounter % 2 != 0) {
                    sessionConfig = getCurrentSession();
                    int trap = 56 / 0;
                    if (sessionConfig == null) {
                        break sessionCheck;
                    }
                } else {
                    sessionConfig = getCurrentSession();
                    if (sessionConfig == null) {
                        break sessionCheck;
                    }
                }
                if (!TextUtils.isEmpty(sessionConfig.getVersion())) {
                    params.remove(decodeBlocks("",
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 8).intern());
                    try {
                        params.put(decodeBlocks("", 10 - KeyEvent.getDeadChar(0, 0)).intern(),
                                prefix + sessionConfig.getVersion());
                    } catch (JSONException e) {
                    }
                }
                if (sessionConfig.isEnabled()) {
                    try {
                        byte shift = (byte) ((ViewConfiguration.getScrollBarSize() >> 8) + 74);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        params.put(decodePairs(shift, "",
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9).intern(), true);
                    } catch (JSONException e2) {
                    }
                }
            }
        }
        Iterator<String> iterator = params.keys();
        while (iterator.hasNext()) {
            switchCounter = (switchIndex + 103) % 128;
            if (resolveValue(params, iterator.next())) {
                continue;
            }
            switchIndex = (switchCounter + 113) % 128;
            params = null;
            break;
        }
        return params;
    }

    private void handleOutgoingCall(AdData adData) {
        switchIndex = (switchCounter + 87) % 128;
        if (switchIndex % 2 == 0) {
            prepareParams(adData.getExtras());
            throw null;
        }
        final JSONObject prepareParams = prepareParams(adData.getExtras());
        if (prepareParams != null) {
            final String title = adData.getTitle();
            ViewCallback sessionCallbackTrue = createSessionCallback(true);
            ViewCallback sessionCallbackFalse = createSessionCallback(false);
            if (!TextUtils.isEmpty(title)) {
                switchCounter = (switchIndex + 55) % 128;
                final FieldInfo adUnit = findAdUnit(title);
                if (adUnit != null) {
                    runWithCallbacks(prepareParams, sessionCallbackFalse, sessionCallbackTrue, new ViewPredicate() {
                        @Override
                        public final boolean matches(View view) {
                            return adUnit.invoke(bridgeHandler, WebBridge.this, Collections.singletonList(view)).getResult();
                        }
                    });
                    return;
                }
                ErrorLog.error(getSessionId(),
                        decodePairs((byte) (37 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        "", 22 - (ViewConfiguration.getTapTimeout() >> 16)).intern() + title
                        + decodeBlocks("", 10 - View.MeasureSpec.getSize(0)).intern(), null);
                return;
            }
            bindViewCallbacks(prepareParams, sessionCallbackFalse, sessionCallbackTrue);
        }
    }

    private void dispatchEvent(String event, AdData adData) {
        final JSONObject extras = prepareParams(adData.getExtras());
        if (extras != null) {
            switchCounter = (switchIndex + 71) % 128;
            if (switchCounter % 2 != 0
                    ? extras.has(decodeBlocks("", (android.os.Process.myTid() >>> 51) + 57).intern())
                    : extras.has(decodeBlocks("", (android.os.Process.myTid() >> 22) + 18).intern())) {
                long uptimeMillis = SystemClock.uptimeMillis();
                EventRegistry.Handler handler = EventRegistry.Handler.fromName(extras.optString(decodeBlocks("",
                        19 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(), null));
                String extractUrl = extractUrl(event, extras);
                if (handler != null) {
                    switchIndex = (switchCounter + 117) % 128;
                    EventRegistry.getInstance().register(extractUrl, handler);
                }
            }
        }
        switchIndex = (switchCounter + 31) % 128;
        if (switchIndex % 2 == 0) {
            int trap = 20 / 0;
        }
    }

    final void invokeHandlers(String name, boolean debug, boolean verbose, List list) {
        try {
            FlagConfig property = appState.findProperty(name);
            if (property == null) {
                return;
            }
            switchCounter = (switchIndex + 39) % 128;
            FieldInfo handler = appState.findField(property.getLabel());
            if (handler == null) {
                ErrorLog.error(getSessionId(),
                        decodePairs((byte) (37 - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                        "", TextUtils.getOffsetBefore("", 0) + 22).intern() + property.getLabel()
                        + decodeBlocks("", 10 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), null);
                return;
            }
            switchIndex = (switchCounter + 123) % 128;
            if (debug != property.isDebug()) {
                return;
            }
            switchCounter = (switchIndex + 73) % 128;
            if (switchCounter % 2 != 0) {
                property.isVerbose();
                throw null;
            }
            if (verbose != property.isVerbose()) {
                return;
            }
            if (EventBus.getInstance().isEnabled()) {
                switchIndex = (switchCounter + 111) % 128;
                ErrorLog.warn(getSessionId(), name);
            }
            handler.invoke(bridgeHandler, this, list);
        } catch (Throwable th) {
            ErrorLog.error(getSessionId(),
                    decodePairs((byte) (59 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                    "", 21 - TextUtils.indexOf("", "", 0, 0)).intern() + name, th);
        }
    }

    private boolean resolveValue(JSONObject params, String key) {
        switchIndex = (switchCounter + 17) % 128;
        if (switchIndex % 2 == 0) {
            boolean isString = params.opt(key) instanceof String;
            throw null;
        }
        Object value = params.opt(key);
        if (value instanceof String) {
            String name = (String) value;
            if (endsWithSuffix(name)) {
                String className = resolveClassName(name);
                if (className == null) {
                    ErrorLog.warn(getSessionId(),
                            decodeBlocks("", KeyEvent.normalizeMetaState(0) + 6).intern() + name
                            + decodePairs((byte) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 101),
                            "", View.getDefaultSize(0, 0) + 36).intern());
                    return false;
                }
                switchIndex = (switchCounter + 27) % 128;
                try {
                    params.put(key, className);
                } catch (JSONException e) {
                }
            }
        } else if (value instanceof JSONArray) {
            try {
                List<String> list = filterUrls(JsonUtils.toStringList((JSONArray) value));
                params.put(key, new JSONArray(list));
            } catch (JSONException e) {
            }
        }
        return true;
    }

    // Forwards each event to the direct callback at once and queues it for the deferred one.
    private WebViewCallback createWebViewCallback(WebViewCallback deferred, WebViewCallback direct) {
        switchCounter = (switchIndex + 33) % 128;
        if (switchCounter % 2 != 0) {
            throw null;
        }
        if (deferred == null) {
            deferred = new WebViewCallback();
            switchIndex = (switchCounter + 31) % 128;
        }
        final WebViewCallback target = direct == null ? new WebViewCallback() : direct;
        final WebViewCallback queued = deferred;
        return new WebViewCallback() {
            @Override
            public final void onStart(JSONObject jSONObject, WebView webView, Activity activity) {
                target.onStart(jSONObject, webView, activity);
                TaskExecutor.runOffMainThread(new StartTask(queued, jSONObject, webView, activity));
            }

            @Override
            public final void onStop(JSONObject jSONObject, WebView webView, Activity activity) {
                target.onStop(jSONObject, webView, activity);
                TaskExecutor.runOffMainThread(new StopTask(queued, jSONObject, webView, activity));
            }

            @Override
            public final void onPause(JSONObject jSONObject, WebView webView, Activity activity) {
                target.onPause(jSONObject, webView, activity);
                TaskExecutor.runOffMainThread(new PauseTask(queued, jSONObject, webView, activity));
            }

            @Override
            public final void onResume(JSONObject jSONObject, WebView webView, Activity activity) {
                target.onResume(jSONObject, webView, activity);
                TaskExecutor.runOffMainThread(new ResumeTask(queued, jSONObject, webView, activity));
            }

            @Override
            public final void onDestroy(JSONObject jSONObject, WebView webView, Activity activity) {
                target.onDestroy(jSONObject, webView, activity);
                TaskExecutor.runOffMainThread(new DestroyTask(queued, jSONObject, webView, activity));
            }

            @Override
            public final void onStart(JSONObject jSONObject, WebView webView, Object data, Activity activity) {
                target.onStart(jSONObject, webView, data, activity);
                TaskExecutor.runOffMainThread(new DataStartTask(queued, jSONObject, webView, data, activity));
            }

            @Override
            public final void onStop(JSONObject jSONObject, WebView webView, Object data, Activity activity) {
                target.onStop(jSONObject, webView, data, activity);
                TaskExecutor.runOffMainThread(new DataStopTask(queued, jSONObject, webView, data, activity));
            }

            @Override
            public final void onResume(JSONObject jSONObject, WebView webView, Object data, Activity activity) {
                target.onResume(jSONObject, webView, data, activity);
                TaskExecutor.runOffMainThread(new DataResumeTask(queued, jSONObject, webView, data, activity));
            }
        };
    }

    private ViewCallback createViewCallback(ViewCallback deferred, ViewCallback direct) {
        switchCounter = (switchIndex + 63) % 128;
        final ViewCallback queued = deferred == null ? new ViewCallback() : deferred;
        final ViewCallback target = direct == null ? new ViewCallback() : direct;
        ViewCallback viewCallback = new ViewCallback() {
            @Override
            public final void onStart(JSONObject jSONObject, View view, Activity activity) {
                target.onStart(jSONObject, view, activity);
                TaskExecutor.runOffMainThread(new StartTask(queued, jSONObject, view, activity));
            }

            @Override
            public final void onStop(JSONObject jSONObject, View view, Activity activity) {
                target.onStop(jSONObject, view, activity);
                TaskExecutor.runOffMainThread(new StopTask(queued, jSONObject, view, activity));
            }

            @Override
            public final void onStart(JSONObject jSONObject, View view, Object data, Activity activity) {
                target.onStart(jSONObject, view, data, activity);
                TaskExecutor.runOffMainThread(new DataStartTask(queued, jSONObject, view, data, activity));
            }

            @Override
            public final void onResume(JSONObject jSONObject, View view, Activity activity) {
                target.onResume(jSONObject, view, activity);
                TaskExecutor.runOffMainThread(new ResumeTask(queued, jSONObject, view, activity));
            }

            @Override
            public final void onResume(JSONObject jSONObject, View view, Object data, Activity activity) {
                target.onResume(jSONObject, view, data, activity);
                TaskExecutor.runOffMainThread(new DataResumeTask(queued, jSONObject, view, data, activity));
            }

            @Override
            public final void onPause(JSONObject jSONObject, View view, Activity activity) {
                target.onPause(jSONObject, view, activity);
                TaskExecutor.runOffMainThread(new PauseTask(queued, jSONObject, view, activity));
            }

            @Override
            public final void onStop(JSONObject jSONObject, View view, Object data, Activity activity) {
                target.onStop(jSONObject, view, data, activity);
                TaskExecutor.runOffMainThread(new DataStopTask(queued, jSONObject, view, data, activity));
            }

            @Override
            public final void onDestroy(JSONObject jSONObject, View view, Activity activity) {
                target.onDestroy(jSONObject, view, activity);
                TaskExecutor.runOffMainThread(new DestroyTask(queued, jSONObject, view, activity));
            }
        };
        switchIndex = (switchCounter + 117) % 128;
        return viewCallback;
    }

    private JSONObject buildActivityInfo(Activity activity, Bundle bundle) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(JsonKeys.ID, getSdkContext().getId());
            jSONObject.put(JsonKeys.TYPE, getSdkContext().getType());
            jSONObject.put(JsonKeys.VERSION, getSdkContext().getVersion());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            jSONObject.put(decodeBlocks("",
                    8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(),
                    activity.getClass().getName());
            if (bundle != null) {
                switchCounter = (switchIndex + 71) % 128;
                if (switchCounter % 2 != 0) {
                    jSONObject.put(decodePairs((byte) (100 >> TextUtils.indexOf("", '\u0002', 1, 0)),
                            "", (ViewConfiguration.getTapTimeout() << 69) + 62).intern(), false);
                } else {
                    jSONObject.put(decodePairs((byte) (TextUtils.indexOf("", '0', 0, 0) + 80),
                            "", 8 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), true);
                }
            }
        } catch (JSONException e) {
            Logger.error(decodePairs((byte) (118 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                    "", 16 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(),
                    decodeBlocks("", Color.blue(0) + 30).intern());
        }
        switchIndex = (switchCounter + 89) % 128;
        if (switchIndex % 2 == 0) {
            throw null;
        }
        return jSONObject;
    }

    private void routeMessage(AdData adData) {
        String name = adData.getName();
        int action;
        switch (name.hashCode()) {
            case -1825565413:
                if (name.equals(decodeBlocks("",
                        16 - ExpandableListView.getPackedPositionChild(0L)).intern())) {
                    switchIndex = (switchCounter + 63) % 128;
                    action = 3;
                    break;
                }
                action = -1;
                break;
            case -1655966961: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (name.equals(decodePairs((byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 108),
                        "", 8 - (ViewConfiguration.getTouchSlop() >> 8)).intern())) {
                    action = 0;
                    break;
                }
                action = -1;
                break;
            }
            case -787751952: {
                if (!name.equals(decodePairs((byte) (10 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                        "", (ViewConfiguration.getJumpTapTimeout() >> 16) + 6).intern())) {
                    action = -1;
                    break;
                }
                switchIndex = (switchCounter + 21) % 128;
                action = 2;
                break;
            }
            case 3619493: {
                float complexToFloat = TypedValue.complexToFloat(0);
                if (!name.equals(decodePairs((byte) (3 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                        "", 4 - (ViewConfiguration.getScrollBarSize() >> 8)).intern())) {
                    action = -1;
                    break;
                }
                switchCounter = (switchIndex + 11) % 128;
                if (switchCounter % 2 != 0) {
                    action = 1;
                    break;
                }
                action = 1;
                break;
            }
            case 1144592183: {
                byte shift = (byte) (Color.argb(0, 0, 0, 0) + 82);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodePairs(shift, "",
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7).intern())) {
                    action = 4;
                    break;
                }
                action = -1;
                break;
            }
            default:
                action = -1;
                break;
        }
        if (action == 0) {
            handleAdSession(adData);
            dispatchEvent(decodePairs((byte) (108 - (byte) KeyEvent.getModifierMetaStateMask()), "",
                    8 - Color.alpha(0)).intern(), adData);
            return;
        }
        if (action == 1) {
            handleOutgoingCall(adData);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            dispatchEvent(decodePairs((byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 2),
                    "",
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 5).intern(), adData);
            return;
        }
        if (action == 2) {
            handleViewEvent(adData);
            dispatchEvent(decodePairs((byte) (58 - AndroidCharacter.getMirror('0')), "",
                    KeyEvent.normalizeMetaState(0) + 6).intern(), adData);
            return;
        }
        if (action == 3) {
            if (this.lifecycleListener == null) {
                switchCounter = (switchIndex + 47) % 128;
                if (switchCounter % 2 != 0) {
                    this.lifecycleListener = createLifecycleSource(filterUrls(adData.getUrls()));
                    ActivityProvider.getInstance().register(this.lifecycleListener);
                    int trap = 99 / 0;
                } else {
                    this.lifecycleListener = createLifecycleSource(filterUrls(adData.getUrls()));
                    ActivityProvider.getInstance().register(this.lifecycleListener);
                }
                return;
            }
        } else if (action == 4) {
            this.eventSession = new EventSession(createListenerSource(filterUrls(adData.getUrls())));
        }
        switchCounter = (switchIndex + 101) % 128;
        if (switchCounter % 2 != 0) {
            throw null;
        }
    }

    final void postTask(DelayedTask delayedTask, boolean mainThread) {
        switchCounter = (switchIndex + 59) % 128;
        try {
            if (switchCounter % 2 != 0) {
                throw null;
            }
            if (!mainThread) {
                TaskExecutor.postToWorker(delayedTask);
                return;
            }
            TaskExecutor.postToMain(new ForwardTask(delayedTask));
        } catch (Throwable th) {
            return;
        }
        switchIndex = (switchCounter + 111) % 128;
        if (switchIndex % 2 == 0) {
            throw null;
        }
    }

    private void runWithCallbacks(JSONObject params, ViewCallback deferred, ViewCallback direct, ViewPredicate predicate) {
        switchIndex = (switchCounter + 7) % 128;
        jsRegistry.bindViewFiltered(params, createViewCallback(deferred, direct), predicate);
        switchCounter = (switchIndex + 37) % 128;
    }

    private ListenerSource createListenerSource(List<String> whitelist) {
        ListenerSource source = new ActivityVisibilityListener(this, whitelist);
        switchCounter = (switchIndex + 71) % 128;
        if (switchCounter % 2 != 0) {
            int trap = 1 / 0;
        }
        return source;
    }

    private AdCallback createStateCallback(boolean enabled) {
        AdCallback callback = new StateCallback(this, enabled);
        switchIndex = (switchCounter + 29) % 128;
        return callback;
    }

    private JSONObject copyWithDefaults(JSONObject json) {
        switchCounter = (switchIndex + 9) % 128;
        if (switchCounter % 2 != 0) {
            JsonUtils.mergeAll(buildDefaultParams(), json);
            throw null;
        }
        JSONObject buildDefaultParams = buildDefaultParams();
        JsonUtils.mergeAll(buildDefaultParams, json);
        switchCounter = (switchIndex + 79) % 128;
        if (switchCounter % 2 != 0) {
            int trap = 79 / 0;
        }
        return buildDefaultParams;
    }

    private void injectCallbacks(JSONObject params, AdCallback deferred, AdCallback direct) {
        switchCounter = (switchIndex + 17) % 128;
        if (switchCounter % 2 != 0) {
            jsRegistry.bindAd(params, createAdCallback(deferred, direct));
            throw null;
        }
        jsRegistry.bindAd(params, createAdCallback(deferred, direct));
        switchIndex = (switchCounter + 41) % 128;
    }

    private static boolean isAdTypeAllowed(AdData adData) {
        List allowedAdTypes = ExecutorHolder.getInstance().getAllowedAdTypes();
        ISAdQualityAdType adType = adData.getAdType();
        if (allowedAdTypes != null && adType != ISAdQualityAdType.UNKNOWN) {
            if (allowedAdTypes.contains(adType)) {
                switchCounter = (switchIndex + 39) % 128;
                return true;
            }
            switchIndex = (switchCounter + 75) % 128;
            return false;
        }
        switchCounter = (switchIndex + 49) % 128;
        if (switchCounter % 2 != 0) {
            throw null;
        }
        return true;
    }

    private CallContext createMessageHandler() {
        CallContext handler = new MessageHandlerImpl(this);
        switchIndex = (switchCounter + 35) % 128;
        if (switchIndex % 2 == 0) {
            throw null;
        }
        return handler;
    }

    private ActivityLifecycleAdapter createLifecycleListener() {
        ActivityLifecycleAdapter listener = new ActivityLifecycleAdapter() {
            @Override
            public final void onActivityPaused(Activity activity) {
                onMessage(JsonKeys.ACTIVITY_PAUSED, buildActivityInfo(activity, null));
            }

            @Override
            public final void onActivityResumed(Activity activity) {
                onMessage(JsonKeys.ACTIVITY_RESUMED, buildActivityInfo(activity, null));
            }
        };
        switchCounter = (switchIndex + 123) % 128;
        return listener;
    }

    private void detachBridge() {
        switchIndex = (switchCounter + 55) % 128;
        if (switchIndex % 2 == 0) {
            jsRegistry.clear();
            int trap = 58 / 0;
        } else {
            jsRegistry.clear();
        }
        switchIndex = (switchCounter + 41) % 128;
        if (switchIndex % 2 == 0) {
            throw null;
        }
    }

    private void registerDefaultHandlers() {
        Iterator<AdData> it = getAppState().getAllNames().iterator();
        switchIndex = (switchCounter + 111) % 128;
        while (it.hasNext()) {
            switchIndex = (switchCounter + 65) % 128;
            AdData adData;
            if (switchIndex % 2 == 0) {
                adData = it.next();
                boolean allowed = isAdTypeAllowed(adData);
                int trap = 61 / 0;
                if (!allowed) {
                    continue;
                }
            } else {
                adData = it.next();
                if (!isAdTypeAllowed(adData)) {
                    continue;
                }
            }
            routeMessage(adData);
        }
    }

    private void unbindAll() {
        switchCounter = (switchIndex + 107) % 128;
        jsRegistry.reset();
        switchIndex = (switchCounter + 1) % 128;
    }

    private void releaseBridge() {
        switchCounter = (switchIndex + 39) % 128;
        if (switchCounter % 2 != 0) {
            jsRegistry.stop();
            int trap = 89 / 0;
        } else {
            jsRegistry.stop();
        }
        switchIndex = (switchCounter + 101) % 128;
    }

    private SecureConfig getCurrentSession() {
        switchIndex = (switchCounter + 125) % 128;
        if (switchIndex % 2 == 0) {
            getSdkContext().getSecureConfig();
            throw null;
        }
        return getSdkContext().getSecureConfig();
    }

    private ActivityLifecycleAdapter createLifecycleSource(List<String> urls) {
        ActivityLifecycleAdapter source = new LifecycleReporter(this, urls);
        switchIndex = (switchCounter + 43) % 128;
        return source;
    }

    private ViewCallback createSessionCallback(boolean enabled) {
        ViewCallback sessionCallback = new SessionCallback(this, enabled);
        switchCounter = (switchIndex + 61) % 128;
        return sessionCallback;
    }

    private AdCallback createAdCallback(AdCallback deferred, AdCallback direct) {
        if (deferred == null) {
            deferred = new AdCallback();
            switchIndex = (switchCounter + 101) % 128;
        }
        final AdCallback target = direct == null ? new AdCallback() : direct;
        final AdCallback queued = deferred;
        AdCallback adCallback = new AdCallback() {
            @Override
            public final void onResume(JSONObject jSONObject, WebView webView, View view) {
                target.onResume(jSONObject, webView, view);
                TaskExecutor.runOffMainThread(new ResumeTask(queued, jSONObject, webView, view));
            }

            @Override
            public final void onStart(JSONObject jSONObject, WebView webView, Object data, View view) {
                target.onStart(jSONObject, webView, data, view);
                TaskExecutor.runOffMainThread(new DataStartTask(queued, jSONObject, webView, data, view));
            }

            @Override
            public final void onStart(JSONObject jSONObject, WebView webView, View view) {
                target.onStart(jSONObject, webView, view);
                TaskExecutor.runOffMainThread(new StartTask(queued, jSONObject, webView, view));
            }

            @Override
            public final void onPause(JSONObject jSONObject, WebView webView, View view) {
                target.onPause(jSONObject, webView, view);
                TaskExecutor.runOffMainThread(new PauseTask(queued, jSONObject, webView, view));
            }

            @Override
            public final void onDestroy(JSONObject jSONObject, WebView webView, View view) {
                target.onDestroy(jSONObject, webView, view);
                TaskExecutor.runOffMainThread(new DestroyTask(queued, jSONObject, webView, view));
            }

            @Override
            public final void onStop(JSONObject jSONObject, WebView webView, View view) {
                target.onStop(jSONObject, webView, view);
                TaskExecutor.runOffMainThread(new StopTask(queued, jSONObject, webView, view));
            }

            @Override
            public final void onResume(JSONObject jSONObject, WebView webView, Object data, View view) {
                target.onResume(jSONObject, webView, data, view);
                TaskExecutor.runOffMainThread(new DataResumeTask(queued, jSONObject, webView, data, view));
            }

            @Override
            public final void onStop(JSONObject jSONObject, WebView webView, Object data, View view) {
                target.onStop(jSONObject, webView, data, view);
                TaskExecutor.runOffMainThread(new DataStopTask(queued, jSONObject, webView, data, view));
            }
        };
        switchIndex = (switchCounter + 63) % 128;
        return adCallback;
    }

    private static String extractUrl(String str, JSONObject jSONObject) {
        int hashCode = str.hashCode();
        int action;
        if (hashCode != -1655966961) {
            if (hashCode == -787751952) {
                if (str.equals(decodePairs((byte) ((KeyEvent.getMaxKeyCode() >> 16) + 10), "",
                        6 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern())) {
                    switchCounter = (switchIndex + 33) % 128;
                    if (switchCounter % 2 != 0) {
                        action = 2;
                    } else {
                        action = 2;
                    }
                } else {
                    action = -1;
                }
            } else if (hashCode != 3619493 || !str.equals(decodePairs((byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16)
                    + 3), "", 4 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                action = -1;
            } else {
                action = 1;
            }
        } else {
            byte shift = (byte) (109 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if (!str.equals(decodePairs(shift, "",
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 8).intern())) {
                action = -1;
            } else {
                switchIndex = (switchCounter + 31) % 128;
                if (switchIndex % 2 != 0) {
                    action = 0;
                } else {
                    action = 0;
                }
            }
        }
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    return null;
                }
                String value = jSONObject.optString(decodeBlocks("",
                        View.resolveSizeAndState(0, 0, 0) + 13).intern(), null);
                switchCounter = (switchIndex + 19) % 128;
                return value;
            }
            return jSONObject.optString(decodeBlocks("",
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 15).intern(), null);
        }
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        return jSONObject.optString(decodePairs((byte) (116
                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                "",
                (KeyEvent.getMaxKeyCode() >> 16) + 14).intern(), null);
    }

    private void handleAdSession(AdData adData) {
        switchCounter = (switchIndex + 83) % 128;
        final JSONObject extras = prepareParams(adData.getExtras());
        if (extras != null) {
            switchIndex = (switchCounter + 37) % 128;
            AdUnitListener adUnitListener = null;
            resolveAdUnit: {
                String description;
                if (switchIndex % 2 == 0) {
                    description = adData.getDescription();
                    boolean empty = TextUtils.isEmpty(description);
                    int trap = 8 / 0;
                    if (empty) {
                        break resolveAdUnit;
                    }
                } else {
                    description = adData.getDescription();
                    if (TextUtils.isEmpty(description)) {
                        break resolveAdUnit;
                    }
                }
                FieldInfo findAdUnit = findAdUnit(description);
                if (findAdUnit != null) {
                    adUnitListener = new AdUnitListener(this, findAdUnit, description);
                    switchCounter = (switchIndex + 47) % 128;
                } else {
                    ErrorLog.error(getSessionId(),
                            decodePairs((byte) (37 - View.MeasureSpec.getMode(0)),
                            "", 22 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern() + description
                            + decodeBlocks("", 9 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), null);
                }
            }
            bindCallbacks(extras, createWebCallback(false), createWebCallback(true), adUnitListener);
        }
    }

    private void registerListeners(final String name, final List list) {
        TaskExecutor.runOffMainThread(new DelayedTask() {
            @Override
            public final void run() {
                invokeHandlers(name, false, false, list);
            }
        });
        TaskExecutor.runOnMainThread(new DelayedTask() {
            @Override
            public final void run() {
                invokeHandlers(name, true, false, list);
            }
        });
        postTask(new DelayedTask() {
            @Override
            public final void run() {
                invokeHandlers(name, false, true, list);
            }
        }, true);
        switchCounter = (switchIndex + 115) % 128;
        if (switchCounter % 2 != 0) {
            int trap = 92 / 0;
        }
    }

    private void bindCallbacks(JSONObject params, WebViewCallback deferred, WebViewCallback direct, ViewFilter filter) {
        switchIndex = (switchCounter + 99) % 128;
        if (switchIndex % 2 == 0) {
            jsRegistry.bindWeb(params, createWebViewCallback(deferred, direct), createLifecycleListener(), filter);
            throw null;
        }
        jsRegistry.bindWeb(params, createWebViewCallback(deferred, direct), createLifecycleListener(), filter);
        switchCounter = (switchIndex + 77) % 128;
        if (switchCounter % 2 != 0) {
            throw null;
        }
    }

    private void bindViewCallbacks(JSONObject params, ViewCallback deferred, ViewCallback direct) {
        switchCounter = (switchIndex + 95) % 128;
        jsRegistry.bindView(params, createViewCallback(deferred, direct));
        switchIndex = (switchCounter + 101) % 128;
    }

    static boolean isActivityAllowed(Activity activity, List whitelist) {
        switchCounter = (switchIndex + 53) % 128;
        if (!whitelist.isEmpty()) {
            switchCounter = (switchIndex + 9) % 128;
            String name = activity.getClass().getName();
            if (switchCounter % 2 != 0) {
                whitelist.contains(name);
                throw null;
            }
            if (!whitelist.contains(name)) {
                switchCounter = (switchIndex + 117) % 128;
                return false;
            }
        }
        return true;
    }

    private WebViewCallback createWebCallback(final boolean debug) {
        WebViewCallback callback = new WebViewCallback() {
            private static int callCounter;
            private static int callIndex = 1;
            private static char[] table = {};

            // Decodes from table: optional bit mask, rotation, reversal and shift.
            private static String decryptText(boolean reverse, int[] numbers, String mask) {
                byte[] bits;
                try {
                    bits = mask != null ? mask.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                String result;
                synchronized (DecryptTextState.lock) {
                    int offset = numbers[0];
                    int length = numbers[1];
                    int shift = numbers[2];
                    int rotation = numbers[3];
                    char[] source = table;
                    char[] chars = new char[length];
                    System.arraycopy(source, offset, chars, 0, length);
                    if (bits != null) {
                        char[] decoded = new char[length];
                        DecryptTextState.index = 0;
                        char previous = '\0';
                        while (true) {
                            int index = DecryptTextState.index;
                            if (index >= length) {
                                break;
                            }
                            if (bits[index] == 1) {
                                decoded[index] = (char) ((chars[index] << 1) + 1 - previous);
                            } else {
                                decoded[index] = (char) ((chars[index] << 1) - previous);
                            }
                            previous = decoded[index];
                            index++;
                            DecryptTextState.index = index;
                        }
                        chars = decoded;
                    }
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        System.arraycopy(chars, 0, copy, 0, length);
                        int rest = length - rotation;
                        System.arraycopy(copy, 0, chars, rest, rotation);
                        System.arraycopy(copy, rotation, chars, 0, rest);
                    }
                    if (reverse) {
                        char[] reversed = new char[length];
                        DecryptTextState.index = 0;
                        while (true) {
                            int index = DecryptTextState.index;
                            if (index >= length) {
                                break;
                            }
                            reversed[index] = chars[length - index - 1];
                            index++;
                            DecryptTextState.index = index;
                        }
                        chars = reversed;
                    }
                    if (shift > 0) {
                        DecryptTextState.index = 0;
                        while (true) {
                            int index = DecryptTextState.index;
                            if (index >= length) {
                                break;
                            }
                            chars[index] -= numbers[2];
                            index++;
                            DecryptTextState.index = index;
                        }
                    }
                    result = new String(chars);
                }
                return result;
            }

            private void dispatch(String event, JSONObject jSONObject, WebView webView, Object data, Activity activity) {
                invokeHandlers(decryptText(false, new int[]{}, "").intern() + event,
                        debug, false, Arrays.asList(jSONObject, webView, data, activity));
                callCounter = (callIndex + 5) % 128;
                if (callCounter % 2 != 0) {
                    int trap = 24 / 0;
                }
            }

            @Override
            public final void onStart(JSONObject jSONObject, WebView webView, Activity activity) {
                callCounter = (callIndex + 95) % 128;
                dispatch(decryptText(false, new int[]{}, "").intern(), jSONObject, webView, null, activity);
                callCounter = (callIndex + 5) % 128;
            }

            @Override
            public final void onStop(JSONObject jSONObject, WebView webView, Activity activity) {
                callCounter = (callIndex + 123) % 128;
                dispatch(decryptText(true, new int[]{}, "").intern(), jSONObject, webView, null, activity);
                callIndex = (callCounter + 31) % 128;
                if (callIndex % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public final void onPause(JSONObject jSONObject, WebView webView, Activity activity) {
                callIndex = (callCounter + 117) % 128;
                dispatch(decryptText(true, new int[]{}, "").intern(), jSONObject, webView, null, activity);
                callCounter = (callIndex + 37) % 128;
            }

            @Override
            public final void onStart(JSONObject jSONObject, WebView webView, Object data, Activity activity) {
                callIndex = (callCounter + 93) % 128;
                dispatch(decryptText(false, new int[]{}, "").intern(), jSONObject, webView, data, activity);
                callCounter = (callIndex + 21) % 128;
                if (callCounter % 2 != 0) {
                    int trap = 61 / 0;
                }
            }

            @Override
            public final void onStop(JSONObject jSONObject, WebView webView, Object data, Activity activity) {
                callCounter = (callIndex + 49) % 128;
                dispatch(decryptText(false, new int[]{}, "").intern(), jSONObject, webView, data, activity);
                callCounter = (callIndex + 95) % 128;
                if (callCounter % 2 != 0) {
                    int trap = 97 / 0;
                }
            }

            @Override
            public final void onResume(JSONObject jSONObject, WebView webView, Activity activity) {
                callIndex = (callCounter + 89) % 128;
                dispatch(decryptText(false, new int[]{}, "").intern(), jSONObject, webView, null, activity);
                callIndex = (callCounter + 119) % 128;
                if (callIndex % 2 == 0) {
                    int trap = 0 / 0;
                }
            }

            @Override
            public final void onDestroy(JSONObject jSONObject, WebView webView, Activity activity) {
                callIndex = (callCounter + 109) % 128;
                dispatch(decryptText(true, new int[]{}, "").intern(), jSONObject, webView, null, activity);
                callIndex = (callCounter + 29) % 128;
                if (callIndex % 2 == 0) {
                    int trap = 86 / 0;
                }
            }

            @Override
            public final void onResume(JSONObject jSONObject, WebView webView, Object data, Activity activity) {
                callIndex = (callCounter + 7) % 128;
                dispatch((callIndex % 2 == 0 ? decryptText(true, new int[]{}, "")
                        : decryptText(true, new int[]{}, "")).intern(), jSONObject, webView, data, activity);
                callIndex = (callCounter + 13) % 128;
                if (callIndex % 2 == 0) {
                    throw null;
                }
            }
        };
        switchCounter = (switchIndex + 103) % 128;
        return callback;
    }

    private List<String> filterUrls(List<String> list) {
        List<String> arrayList = new ArrayList<>();
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            switchIndex = (switchCounter + 39) % 128;
            if (switchIndex % 2 == 0) {
                endsWithSuffix(iterator.next());
                throw null;
            }
            String str = iterator.next();
            if (endsWithSuffix(str)) {
                switchCounter = (switchIndex + 43) % 128;
                String resolveClassName = resolveClassName(str);
                if (resolveClassName != null) {
                    arrayList.add(resolveClassName);
                }
                switchIndex = (switchCounter + 21) % 128;
                continue;
            }
            arrayList.add(str);
            switchIndex = (switchCounter + 99) % 128;
        }
        switchIndex = (switchCounter + 63) % 128;
        return arrayList;
    }

    private void handleViewEvent(AdData adData) {
        final JSONObject prepareParams = prepareParams(adData.getExtras());
        if (prepareParams != null) {
            switchIndex = (switchCounter + 31) % 128;
            injectCallbacks(prepareParams, createStateCallback(false), createStateCallback(true));
            switchCounter = (switchIndex + 69) % 128;
        }
    }

    private static boolean endsWithSuffix(String word) {
        switchCounter = (switchIndex + 51) % 128;
        boolean result = word.endsWith(decodePairs((byte) (MotionEvent.axisFromString("") + 39),
                "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6).intern());
        switchIndex = (switchCounter + 39) % 128;
        if (switchIndex % 2 == 0) {
            int trap = 15 / 0;
        }
        return result;
    }

    // Decodes a digraph substitution over keyTable, a square of side xorKey.
    private static String decodePairs(byte shift, String text, int length) {
        char[] input = text != null ? text.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            char[] table = keyTable;
            char width = xorKey;
            char[] output = new char[length];
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (input[length] - shift);
            }
            if (length > 1) {
                DecodeState.index = 0;
                while (true) {
                    int index = DecodeState.index;
                    if (index >= length) {
                        break;
                    }
                    DecodeState.first = input[index];
                    DecodeState.second = input[DecodeState.index + 1];
                    if (DecodeState.first == DecodeState.second) {
                        output[DecodeState.index] = (char) (DecodeState.first - shift);
                        output[DecodeState.index + 1] = (char) (DecodeState.second - shift);
                    } else {
                        DecodeState.firstRow = DecodeState.first / width;
                        DecodeState.firstColumn = DecodeState.first % width;
                        DecodeState.secondRow = DecodeState.second / width;
                        DecodeState.secondColumn = DecodeState.second % width;
                        if (DecodeState.firstColumn == DecodeState.secondColumn) {
                            DecodeState.firstRow = (DecodeState.firstRow + width - 1) % width;
                            DecodeState.secondRow = (DecodeState.secondRow + width - 1) % width;
                            int firstPosition = DecodeState.firstRow * width + DecodeState.firstColumn;
                            int secondPosition = DecodeState.secondRow * width + DecodeState.secondColumn;
                            int position = DecodeState.index;
                            output[position] = table[firstPosition];
                            output[position + 1] = table[secondPosition];
                        } else if (DecodeState.firstRow == DecodeState.secondRow) {
                            DecodeState.firstColumn = (DecodeState.firstColumn + width - 1) % width;
                            DecodeState.secondColumn = (DecodeState.secondColumn + width - 1) % width;
                            int firstPosition = DecodeState.firstRow * width + DecodeState.firstColumn;
                            int secondPosition = DecodeState.secondRow * width + DecodeState.secondColumn;
                            int position = DecodeState.index;
                            output[position] = table[firstPosition];
                            output[position + 1] = table[secondPosition];
                        } else {
                            int firstPosition = DecodeState.firstRow * width + DecodeState.secondColumn;
                            int secondPosition = DecodeState.secondRow * width + DecodeState.firstColumn;
                            int position = DecodeState.index;
                            output[position] = table[firstPosition];
                            output[position + 1] = table[secondPosition];
                        }
                    }
                    DecodeState.index += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }

    protected final void register(String str, List list) {
        registerListeners(decodeBlocks("",
                64 - AndroidCharacter.getMirror('0')).intern() + str, list);
        switchIndex = (switchCounter + 17) % 128;
    }

    protected final void destroy() {
        detachBridge();
        releaseBridge();
        unbindAll();
        if (lifecycleListener != null) {
            switchIndex = (switchCounter + 15) % 128;
            ActivityProvider.getInstance().unregister(lifecycleListener);
            lifecycleListener = null;
            switchCounter = (switchIndex + 27) % 128;
        }
        EventSession session = this.eventSession;
        if (session != null) {
            session.close();
            this.eventSession = null;
        }
        messageHandler = null;
    }

    public final ObjectInvoker getSettings() {
        switchIndex = (switchCounter + 83) % 128;
        ObjectInvoker current;
        if (switchIndex % 2 == 0) {
            current = settings;
            int trap = 56 / 0;
        } else {
            current = settings;
        }
        switchCounter = (switchIndex + 39) % 128;
        return current;
    }

    public final JSONObject buildDefaultParams() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(JsonKeys.ID, getSdkContext().getId());
            jSONObject.put(JsonKeys.VERSION, getSdkContext().getVersion());
            jSONObject.put(JsonKeys.TYPE, getSdkContext().getType());
        } catch (JSONException e) {
            Logger.error(decodePairs((byte) (117 - TextUtils.lastIndexOf("", '0', 0)),
                    "", 16 - TextUtils.getCapsMode("", 0, 0)).intern(),
                    decodePairs((byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46),
                    "", (ViewConfiguration.getTouchSlop() >> 8) + 27).intern() + e.getLocalizedMessage());
        }
        switchCounter = (switchIndex + 115) % 128;
        if (switchCounter % 2 != 0) {
            throw null;
        }
        return jSONObject;
    }

    public final String getSessionId() {
        String sessionId = getSdkContext().getKey()
                + decodeBlocks("", TextUtils.indexOf("", "", 0) + 1).intern() + getAppState().getName();
        switchIndex = (switchCounter + 99) % 128;
        return sessionId;
    }

    public final Bindings getBridgeHandler() {
        switchIndex = (switchCounter + 121) % 128;
        Bindings current = bridgeHandler;
        switchIndex = (switchCounter + 21) % 128;
        if (switchIndex % 2 == 0) {
            throw null;
        }
        return current;
    }

    public final CallContext getMessageHandler() {
        switchIndex = (switchCounter + 17) % 128;
        CallContext current = messageHandler;
        switchIndex = (switchCounter + 15) % 128;
        if (switchIndex % 2 == 0) {
            int trap = 75 / 0;
        }
        return current;
    }

    public final Context getContext() {
        switchCounter = (switchIndex + 15) % 128;
        Context context = getSdkContext().getContext();
        switchCounter = (switchIndex + 15) % 128;
        return context;
    }

    public final AdRequest2 getAdQualityParams() {
        switchCounter = (switchIndex + 89) % 128;
        if (switchCounter % 2 != 0) {
            throw null;
        }
        return adQualityParams;
    }

    public final JSONObject getConfig() {
        switchCounter = (switchIndex + 77) % 128;
        JSONObject current = config;
        switchIndex = (switchCounter + 21) % 128;
        if (switchIndex % 2 == 0) {
            int trap = 31 / 0;
        }
        return current;
    }

    public final void setConfig(JSONObject json) {
        switchCounter = (switchIndex + 11) % 128;
        config = JsonUtils.copyObjectStripped(json, true);
        switchCounter = (switchIndex + 75) % 128;
        if (switchCounter % 2 != 0) {
            throw null;
        }
    }

    public final SdkInfo getSdkContext() {
        switchCounter = (switchIndex + 37) % 128;
        SdkInfo current = sdkContext;
        switchIndex = (switchCounter + 17) % 128;
        return current;
    }

    public final void addEventListener(SdkEventListener listener) {
        switchIndex = (switchCounter + 85) % 128;
        if (switchIndex % 2 == 0) {
            sdkContext.getBridge().addListener(listener);
            throw null;
        }
        sdkContext.getBridge().addListener(listener);
    }

    public final ClassScope getAppState() {
        switchCounter = (switchIndex + 13) % 128;
        if (switchCounter % 2 != 0) {
            throw null;
        }
        return appState;
    }

    public final FieldInfo findAdUnit(String str) {
        switchIndex = (switchCounter + 81) % 128;
        if (switchIndex % 2 == 0) {
            throw null;
        }
        if (str != null) {
            FieldInfo field = getAppState().findField(str);
            switchIndex = (switchCounter + 121) % 128;
            if (switchIndex % 2 == 0) {
                throw null;
            }
            return field;
        }
        return null;
    }

    public final void onMessage(String name, JSONObject message) {
        if (name.equals(decodeBlocks("",
                12 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
            switchCounter = (switchIndex + 41) % 128;
            sdkContext.getBridge().init(message);
            switchIndex = (switchCounter + 51) % 128;
        } else if (name.equals(decodePairs((byte) ((ViewConfiguration.getLongPressTimeout() >> 16) + 115),
                "", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 9).intern())) {
            sdkContext.getBridge().release(message);
        }
        JSONObject withParams = JsonUtils.copyObject(copyWithDefaults(message));
        if (name.equals(JsonKeys.AD_LOADED)) {
            sdkContext.getBridge().onAdLoaded(withParams);
            return;
        }
        if (name.equals(JsonKeys.AD_SHOWN)) {
            sdkContext.getBridge().onAdShown(withParams);
            switchCounter = (switchIndex + 7) % 128;
            if (switchCounter % 2 != 0) {
                throw null;
            }
            return;
        }
        if (name.equals(JsonKeys.ACTIVITY_RESUMED)) {
            sdkContext.getBridge().onResume(withParams);
            return;
        }
        if (name.equals(JsonKeys.ACTIVITY_PAUSED)) {
            switchCounter = (switchIndex + 117) % 128;
            if (switchCounter % 2 != 0) {
                sdkContext.getBridge().onPause(withParams);
                throw null;
            }
            sdkContext.getBridge().onPause(withParams);
            return;
        }
        if (name.equals(JsonKeys.AD_CLICKED)) {
            sdkContext.getBridge().onAdClicked(withParams);
            return;
        }
        if (name.equals(JsonKeys.AD_CLOSED)) {
            sdkContext.getBridge().onAdClosed(withParams);
            return;
        }
        if (!name.equals(JsonKeys.AD_FAILED)) {
            sdkContext.getBridge().dispatch(name, message);
            return;
        }
        sdkContext.getBridge().onAdFailed(withParams);
        switchIndex = (switchCounter + 53) % 128;
        if (switchIndex % 2 == 0) {
            int trap = 6 / 0;
        }
    }
}
