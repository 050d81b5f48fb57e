package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewJsBridge<T> extends BaseBridge implements View.OnLayoutChangeListener {
    private static char gridSize = '\u0006';
    private static char[] gridChars = {};
    private List<String> urlPrefixes;
    private String bridgeName;
    private boolean trackingEnabled;
    private boolean debugMode;
    private boolean active;
    private WebViewTracker primaryTracker;
    private TrackingConfig config;
    private Map<WebView, WebViewTracker> trackers = new WeakHashMap<>();
    private List<WebViewListener> listeners = new ArrayList<>();

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            if (!(v instanceof WebView)) {
                return;
            }
            WebView webView = (WebView) v;
            if (!trackers.containsKey(webView)) {
                return;
            }
            updateView(webView);
        } catch (Throwable th) {
            byte shift = (byte) (KeyEvent.keyCodeFromString("") + 63);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.reportError(decodeString(shift, "",
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15).intern(),
                    decodeString((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 17),
                    "",
                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23).intern(), th, false);
        }
    }

    public final void attach(WebView webView) {
        if (webView == null || trackers.containsKey(webView)) {
            return;
        }
        WebViewTracker tracker = WebViewTracker.create(webView,
                decodeString((byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 32),
                "",
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9).intern(), debugMode);
        if (primaryTracker == null) {
            primaryTracker = tracker;
        }
        trackers.put(webView, tracker);
        WebViewListener listener = createListener();
        listeners.add(listener);
        tracker.addListener(listener);
        updateView(webView);
        webView.addOnLayoutChangeListener(this);
    }

    public final void attachAll(List<WebView> list) {
        if (list != null) {
            for (WebView webView : list) {
                attach(webView);
            }
        }
    }

    public final void init(String configName, List<String> prefixes, boolean trackingEnabled, boolean debugMode,
                           boolean active, boolean configEnabled) {
        this.trackingEnabled = trackingEnabled;
        this.debugMode = debugMode;
        this.config = new TrackingConfig(configName, configEnabled);
        this.active = active;
        this.urlPrefixes = prefixes;
    }

    public final void setName(String name) {
        this.bridgeName = name;
    }

    public final void release() {
        for (WebView webView : trackers.keySet()) {
            webView.removeOnLayoutChangeListener(this);
            WebViewTracker webViewTracker = trackers.get(webView);
            for (WebViewListener webViewListener : listeners) {
                webViewTracker.removeListener(webViewListener);
            }
        }
        listeners.clear();
        this.primaryTracker = null;
        this.trackers.clear();
    }

    public final WebView getWebView() {
        if (this.primaryTracker != null) {
            return this.primaryTracker.getWebView();
        }
        return null;
    }

    public final void dispatch(JSONObject jsonObject, WebView webView, T t) {
        putWindowAttached(jsonObject, webView);
        super.postEvent(jsonObject, webView, t);
    }

    @Override
    public final void postEvent(JSONObject jsonObject, Object webView, Object key) {
        dispatch(jsonObject, (WebView) webView, (T) key);
    }

    private void updateView(WebView webView) {
        WebViewTracker webViewTracker = this.trackers.get(webView);
        if (this.trackingEnabled && webViewTracker.isReady()) {
            if (!WebViewHooks.isHooked(webView)) {
                webViewTracker.prepare();
            }
            refreshView(webView);
        }
    }

    private void refreshView(WebView webView) {
        this.config.apply(webView);
    }

    private WebViewListener createListener() {
        return new WebViewListener() {
            private static long mask = -7294510191808839212L;
            private static char[] table = {};
            private static long step = -7408153713891236248L;

            // Decodes an obfuscated string from the character table.
            private static String decodeChars(int length, int offset, char key) {
                synchronized (CharCipherState.LOCK) {
                    char[] out = new char[length];
                    CharCipherState.index = 0;
                    while (true) {
                        int index = CharCipherState.index;
                        if (index >= length) {
                            return new String(out);
                        }
                        out[index] = (char) (int) (table[offset + index] ^ index * step ^ key);
                        index++;
                        CharCipherState.index = index;
                    }
                }
            }

            // Decodes an obfuscated string with a position-dependent XOR key.
            private static String decodeXor(String s, int key) {
                char[] cs = s != null ? s.toCharArray() : null;
                synchronized (XorCipherState.LOCK) {
                    XorCipherState.key = key;
                    char[] out = new char[cs.length];
                    XorCipherState.index = 0;
                    while (true) {
                        int index = XorCipherState.index;
                        if (index >= cs.length) {
                            return new String(out);
                        }
                        out[index] = (char) (int) (cs[index] ^ XorCipherState.key * index ^ mask);
                        XorCipherState.index++;
                    }
                }
            }

            private void reportUrl(WebView webView, String url, boolean flag) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(JsonKeys.URL, url);
                    jsonObject.put(JsonKeys.TYPE,
                            decodeChars(Drawable.resolveOpacity(0, 0) + 3, 26 - Color.green(0),
                            (char) ExpandableListView.getPackedPositionType(0L)).intern());
                    jsonObject.put(JsonKeys.ORIGINAL_URL, webView.getOriginalUrl());
                    if (flag) {
                        jsonObject.put(JsonKeys.URL_FLAG, true);
                    }
                } catch (JSONException e) {
                    Logger.logError(decodeChars(16 - Color.red(0), ExpandableListView.getPackedPositionGroup(0L) + 29,
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 3546)).intern(),
                            new StringBuilder()
                            .append(decodeChars(27 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            44 - TextUtils.indexOf("", '0', 0, 0), (char) (Color.blue(0) + 23680)).intern())
                            .append(e.getLocalizedMessage()).toString());
                }
                WebViewJsBridge.this.dispatchWithSession(jsonObject, webView, WebViewJsBridge.this.getSession(),
                        WebViewJsBridge.this.getSessionKey(webView));
            }

            // Messages arrive as "command?params".
            @Override
            public final void onMessage(WebView webView, String str, String message) {
                String command = message.substring(0, message.indexOf(63));
                String params = message.substring(message.indexOf(63) + 1);
                if (command.equals(decodeXor("",
                        (ViewConfiguration.getTapTimeout() >> 16) + 36653).intern())) {
                    WebViewJsBridge.this.updateView(webView);
                    return;
                }
                if (command.equals(decodeXor("",
                        TextUtils.lastIndexOf("", '0', 0, 0) + 28002).intern())) {
                    JSONObject jsonObject = parseJson(params);
                    WebViewJsBridge.this.dispatch(jsonObject, webView, (T) WebViewJsBridge.this.getSessionKey(webView));
                    return;
                }
                if (command.equals(decodeXor("",
                        20959 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern())) {
                    JSONObject jsonObject = parseJson(params);
                    WebViewJsBridge.this.processWithSession(jsonObject, webView, WebViewJsBridge.this.getSession(),
                            WebViewJsBridge.this.getSessionKey(webView));
                    return;
                }
                int commandLength = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                if (command.equals(decodeChars(commandLength,
                        packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1,
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    JSONObject jsonObject = parseJson(params);
                    jsonObject.remove(JsonKeys.STRIPPED_KEY);
                    WebViewJsBridge.this.process(jsonObject, webView, WebViewJsBridge.this.getSessionKey(webView));
                    return;
                }
                float pointLength = PointF.length(0.0F, 0.0F);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                if (command.equals(decodeChars(6 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        7 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        (char) (1 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1)))
                        .intern())) {
                    JSONObject jsonObject = parseJson(params);
                    int firstLength = 3 - Color.blue(0);
                    int firstOffset = 12 - (android.os.Process.myPid() >> 22);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    String first = jsonObject.optString(decodeChars(firstLength, firstOffset,
                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 33246)).intern());
                    String second = jsonObject.optString(decodeChars(Color.alpha(0) + 5,
                            15 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (char) (android.os.Process.myTid() >> 22)).intern());
                    long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
                    ErrorReporter.reportDetails(first, second,
                            jsonObject.optString(decodeChars(7
                            - (zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 20,
                            (char) View.resolveSizeAndState(0, 0, 0)).intern()),
                            jsonObject.optString(decodeXor("",
                            62921 - View.MeasureSpec.getMode(0)).intern()));
                }
            }

            @Override
            public final void onUrlEvent(WebView webView, String url, boolean flag) {
                if (WebViewJsBridge.this.active) {
                    if (WebViewJsBridge.this.urlPrefixes == null || WebViewJsBridge.this.urlPrefixes.isEmpty()) {
                        reportUrl(webView, url, flag);
                        return;
                    }
                    for (String prefix : WebViewJsBridge.this.urlPrefixes) {
                        if (url.startsWith(prefix)) {
                            reportUrl(webView, url, flag);
                            return;
                        }
                    }
                }
            }

            @Override
            public final void onViewChanged(WebView webView) {
                WebViewJsBridge.this.updateView(webView);
            }

            @Override
            public final void onPageEvent(WebView webView, String value) {
                try {
                    JSONObject payload = new JSONObject();
                    payload.put(JsonKeys.VALUE, value);
                    payload.put(JsonKeys.EVENT_KIND, JsonKeys.EVENT_KIND_VALUE);
                    JSONObject event = new JSONObject();
                    event.put(JsonKeys.PAYLOAD, payload);
                    WebViewJsBridge.this.reportWithListener(event, webView, this,
                            WebViewJsBridge.this.getSessionKey(webView));
                } catch (Exception e) {
                    int tagLength = View.resolveSizeAndState(0, 0, 0) + 16;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    String tag = decodeChars(tagLength,
                            29 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) (3546 - Color.alpha(0))).intern();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ErrorReporter.reportError(tag,
                            decodeChars(30 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 71,
                            (char) TextUtils.indexOf("", "", 0, 0)).intern(), e, false);
                }
            }
        };
    }

    @Override
    public final String getName(Object obj) {
        return this.bridgeName;
    }

    private TrackingSession getSession() {
        if (this.primaryTracker != null) {
            return this.primaryTracker.getSession();
        }
        return null;
    }

    private static JSONObject parseJson(String encoded) {
        JSONObject json = new JSONObject();
        try {
            String decoded = URLDecoder.decode(encoded,
                    decodeString((byte) ((KeyEvent.getMaxKeyCode() >> 16) + 19), "",
                    5 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
            if (!TextUtils.isEmpty(decoded)) {
                json = new JSONObject(decoded);
            }
        } catch (Exception e) {
            Logger.logException(decodeString((byte) (63 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                    "",
                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 16).intern(),
                    decodeString((byte) (100 - ExpandableListView.getPackedPositionGroup(0L)),
                    "",
                    18 - View.MeasureSpec.getSize(0)).intern(), e);
        }
        return json;
    }

    // Decodes an obfuscated string by swapping character pairs through the character grid.
    private static String decodeString(byte shift, String s, int length) {
        char[] cs = s != null ? s.toCharArray() : null;
        String result;
        synchronized (GridCipherState.LOCK) {
            char[] grid = WebViewJsBridge.gridChars;
            char size = WebViewJsBridge.gridSize;
            char[] out = new char[length];
            if (length % 2 != 0) {
                length--;
                out[length] = (char) (cs[length] - shift);
            }
            if (length > 1) {
                GridCipherState.index = 0;
                while (true) {
                    int index = GridCipherState.index;
                    if (index >= length) {
                        break;
                    }
                    GridCipherState.first = cs[index];
                    GridCipherState.second = cs[GridCipherState.index + 1];
                    if (GridCipherState.first == GridCipherState.second) {
                        out[GridCipherState.index] = (char) (GridCipherState.first - shift);
                        out[GridCipherState.index + 1] = (char) (GridCipherState.second - shift);
                    } else {
                        GridCipherState.firstRow = GridCipherState.first / size;
                        GridCipherState.firstCol = GridCipherState.first % size;
                        GridCipherState.secondRow = GridCipherState.second / size;
                        GridCipherState.secondCol = GridCipherState.second % size;
                        if (GridCipherState.firstCol == GridCipherState.secondCol) {
                            GridCipherState.firstRow = (GridCipherState.firstRow + size - 1) % size;
                            GridCipherState.secondRow = (GridCipherState.secondRow + size - 1) % size;
                            int firstIndex = GridCipherState.firstRow * size + GridCipherState.firstCol;
                            int secondIndex = GridCipherState.secondRow * size + GridCipherState.secondCol;
                            int pos = GridCipherState.index;
                            out[pos] = grid[firstIndex];
                            out[pos + 1] = grid[secondIndex];
                        } else if (GridCipherState.firstRow == GridCipherState.secondRow) {
                            GridCipherState.firstCol = (GridCipherState.firstCol + size - 1) % size;
                            GridCipherState.secondCol = (GridCipherState.secondCol + size - 1) % size;
                            int firstIndex = GridCipherState.firstRow * size + GridCipherState.firstCol;
                            int secondIndex = GridCipherState.secondRow * size + GridCipherState.secondCol;
                            int pos = GridCipherState.index;
                            out[pos] = grid[firstIndex];
                            out[pos + 1] = grid[secondIndex];
                        } else {
                            int firstIndex = GridCipherState.firstRow * size + GridCipherState.secondCol;
                            int secondIndex = GridCipherState.secondRow * size + GridCipherState.firstCol;
                            int pos = GridCipherState.index;
                            out[pos] = grid[firstIndex];
                            out[pos + 1] = grid[secondIndex];
                        }
                    }
                    GridCipherState.index += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }

    private static void putWindowAttached(JSONObject jsonObject, WebView webView) {
        if (webView != null) {
            try {
                jsonObject.put(JsonKeys.WINDOW_ATTACHED, webView.getWindowToken() != null);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public final void report(JSONObject jsonObject, Object webView, Object key) {
        reportEvent(jsonObject, (WebView) webView, key);
    }

    private void reportEvent(JSONObject jsonObject, WebView webView, Object obj) {
        jsonObject.remove(JsonKeys.STRIPPED_KEY);
        super.report(jsonObject, webView, (T) obj);
    }

    abstract Object getSessionKey(WebView webView);
}
