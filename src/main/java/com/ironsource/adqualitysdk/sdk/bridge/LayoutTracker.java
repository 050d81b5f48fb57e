/*
 * Ties tracked ad objects to WebViewJsBridge instances configured from TrackerOptions, finds the
 * web views among each object's views and sends a JSON payload through the base bridge. trackView
 * is the entry point: it creates or reuses a bridge, re-initialises it from the current options,
 * then sends at once, defers the send to the main thread, or waits for layout passes until web
 * views appear. With async set, each tracked object has its own bridge in a weak map; otherwise
 * one shared bridge serves every object. notifyViews, report and getKey read that bridge, so
 * trackView must run for an object before them. Subclasses supply view lookup, view collection and
 * bridge and sink creation.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class LayoutTracker<T> extends BaseBridge {

    /**
     * Shared bridge, used only while options.async is false; created by the first trackView call.
     */
    private WebViewJsBridge adapter;
    private ViewFilter filter;
    /**
     * Per-object bridges, used while options.async is true; a WeakHashMap, so an entry can go away
     * once its tracked object is no longer strongly reachable.
     */
    private Map adapters;
    /**
     * Default options have every flag false and tag and tags null, so trackView sends straight
     * away without a layout check.
     */
    private LayoutTracker<T>.TrackerOptions options;

    /**
     * Anchor view for the layout listener; a null result means no listener is registered.
     */
    abstract View findView(Object obj);
    /**
     * Appends the object's candidate views to the given list; trackView and the layout listener
     * pass a fresh list each time.
     */
    abstract void collectViews(Object obj, List<View> list);
    /**
     * Called once per new bridge; the result becomes that bridge's event sink.
     */
    abstract EventSink createSettings();
    abstract WebViewJsBridge createAdapter();

    public LayoutTracker(ViewFilter filter) {
        this.adapters = new WeakHashMap();
        this.options = new TrackerOptions();
        this.filter = filter;
    }

    
    /**
     * Replaces the filter used in trackView; with null, the web-view candidates become an empty
     * list.
     */
    final void setListener(ViewFilter filter) {
        this.filter = filter;
    }

    
    /**
     * Replaces the whole options object; changes take effect on the next trackView, which re-inits
     * the bridge.
     */
    final void setOptions(LayoutTracker<T>.TrackerOptions trackerOptions) {
        this.options = trackerOptions;
    }

    @Override
    protected final String getKey(Object obj) {
        // Uses the same bridge choice as trackView, so that call must already have made a bridge
        // for obj (or for any object when not async).
        return (this.options.async ? (WebViewJsBridge) this.adapters.get(obj) : this.adapter).getName(obj);
    }


    
    final void trackView(JSONObject jSONObject, Object obj, String bridgeName) {
        WebViewJsBridge webViewJsBridge;
        // Strict mode only counts when a non-empty tag is set, e.g. strictMode true with a null
        // tag gives false.
        boolean strict = this.options.strictMode && !TextUtils.isEmpty(this.options.tag);
        if (this.options.async) {
            webViewJsBridge = (WebViewJsBridge) this.adapters.get(obj);
        } else {
            webViewJsBridge = this.adapter;
        }
        // Lazy creation: the first call for an object (async) or the first call overall (shared)
        // makes the bridge and its event sink; later calls reuse it.
        if (webViewJsBridge == null) {
            webViewJsBridge = createAdapter();
            if (this.options.async) {
                this.adapters.put(obj, webViewJsBridge);
            } else {
                this.adapter = webViewJsBridge;
            }
            webViewJsBridge.setEventSink(createSettings());
        }
        // Release then init on every call, so a bridge that is tracked again picks up the current
        // options and bridge name.
        webViewJsBridge.release();
        webViewJsBridge.init(this.options.tag, this.options.tags, strict, this.options.metricsEnabled, this.options.retry, this.options.retained);
        webViewJsBridge.setBridgeName(bridgeName);
        // Without a layout check, the payload is sent with no web view.
        if (!this.options.layoutCheck) {
            super.send(jSONObject, null, obj);
            return;
        }
        ArrayList collected = new ArrayList();
        collectViews(obj, collected);
        List noWebViews = new ArrayList();
        ViewFilter viewFilter = this.filter;
        // The filter's web views for obj, or an empty list when no filter is set, narrow the
        // collected views; the result's first element is later cast to WebView.
        List<View> webViews = AdSender.filterWebViews(collected, viewFilter != null ? viewFilter.findWebViews(obj) : noWebViews);
        // No web views yet, or verbose mode: a layout listener on the anchor view rechecks later;
        // in verbose mode it also stays attached after views are found.
        if (webViews.isEmpty() || this.options.verbose) {
            View anchorView = findView(obj);
            if (anchorView != null) {
                // Re-checks the views after each layout pass until web views show up
                anchorView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    private static int flowSeed;
                    private static int flowState = 1;
                    private static char[] encoded = {};
                    private static long decodeKey = -4665923372164786682L;

                    private static String decode(int length, int offset, char mask) {
                        synchronized (StringDecodeState.lock) {
                            char[] cs = new char[length];
                            StringDecodeState.position = 0;
                            while (true) {
                                int i = StringDecodeState.position;
                                if (i >= length) {
                                    return new String(cs);
                                }
                                cs[i] = (char) (encoded[offset + i] ^ i * decodeKey ^ mask);
                                i++;
                                StringDecodeState.position = i;
                            }
                        }
                    }

                    @Override
                    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
                        // Each layout pass collects the views again and does nothing until at
                        // least one is present.
                        try {
                            ArrayList views = new ArrayList();
                            LayoutTracker.this.collectViews(obj, views);
                            if (views.isEmpty()) {
                                return;
                            }
                            View trackedView = LayoutTracker.this.findView(obj);
                            if (trackedView != null) {
                                int i9 = flowSeed + 47;
                                flowState = i9 % 128;
                                boolean keepListening = LayoutTracker.this.options.verbose;
                                if (i9 % 2 == 0) {
                                    int i10 = 48 / 0;
                                }
                                // Outside verbose mode the listener removes itself, so it reports
                                // only once after views first appear.
                                if (!keepListening) {
                                    int i11 = flowSeed + 43;
                                    flowState = i11 % 128;
                                    int i12 = i11 % 2;
                                    trackedView.removeOnLayoutChangeListener(this);
                                }
                            }
                            // Same follow-up as the immediate path: attach the views, then hand
                            // the first view to handleWebView with a fresh payload.
                            LayoutTracker.this.notifyViews(obj, views);
                            LayoutTracker.this.handleWebView(new JSONObject(), views.get(0), obj);
                            int i13 = flowState + 9;
                            flowSeed = i13 % 128;
                            int i14 = i13 % 2;
                        } catch (Throwable th) {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            // Any failure during the layout callback is reported with the final
                            // flag false rather than thrown out of the layout pass.
                            ErrorReporter.reportError(decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19,
                                    android.os.Process.myPid() >> 22, (char) KeyEvent.normalizeMetaState(0)).intern(),
                                    decode(View.MeasureSpec.makeMeasureSpec(0, 0) + 23,
                                    19 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (char) View.MeasureSpec.getSize(0)).intern(), th, false);
                        }
                    }
                });
            }
            // Nothing found yet: the payload goes out with no web view and the listener covers
            // later layouts.
            if (webViews.isEmpty()) {
                super.send(jSONObject, null, obj);
                return;
            }
        }
        // Batch mode defers the attach and send to a LayoutTask posted on the main handler;
        // otherwise both happen now with the first web view.
        if (!this.options.batchMode) {
            notifyViews(obj, webViews);
            super.send(jSONObject, (WebView) webViews.get(0), obj);
            return;
        }
        TaskExecutor.getMainHandler().post(new LayoutTask(this, obj, webViews, jSONObject));
    }

    /**
     * Attaches every view in the list to obj's bridge; with cacheEnabled the bridge name becomes
     * the first view's hash in hex (hashCode 255 gives "ff"), so the list must be non-empty and
     * start with a WebView.
     */
    final void notifyViews(Object obj, List<View> list) {
        WebViewJsBridge webViewJsBridge;
        if (this.options.async) {
            webViewJsBridge = (WebViewJsBridge) this.adapters.get(obj);
        } else {
            webViewJsBridge = this.adapter;
        }
        webViewJsBridge.attachAll(list);
        if (this.options.cacheEnabled) {
            if (this.options.async) {
                webViewJsBridge = (WebViewJsBridge) this.adapters.get(obj);
            } else {
                webViewJsBridge = this.adapter;
            }
            webViewJsBridge.setBridgeName(Integer.toHexString(((WebView) list.get(0)).hashCode()));
        }
    }

    /**
     * Sends a report with the web view the bridge currently holds; the bridge must already exist
     * via trackView.
     */
    void report(Object obj) {
        WebView webView;
        if (this.options.async) {
            webView = ((WebViewJsBridge) this.adapters.get(obj)).getWebView();
        } else {
            webView = this.adapter.getWebView();
        }
        sendReport(new JSONObject(), webView, obj);
    }

    void track(Object obj, String bridgeName) {
        trackView(new JSONObject(), obj, bridgeName);
    }

    /**
     * Casts the second argument to WebView (null passes the cast) and forwards everything to
     * dispatch.
     */
    @Override
    public final void send(JSONObject jSONObject, Object obj, Object obj2) {
        super.dispatch(jSONObject, (WebView) obj, obj2);
    }

    /**
     * Inner, non-static options holder, so it is created against a tracker instance; every setter
     * returns this for chaining.
     */
    public class TrackerOptions {
        protected List<String> extras = new ArrayList();
        private boolean async;
        private boolean batchMode;
        private boolean cacheEnabled;
        private boolean layoutCheck;
        private boolean metricsEnabled;
        private boolean retained;
        private boolean retry;
        private boolean strictMode;
        private String tag;
        private List<String> tags;
        private boolean verbose;

        public TrackerOptions() {
        }

        /**
         * A null list is ignored, so extras keeps its previous value and is never set to null
         * here.
         */
        public final LayoutTracker<T>.TrackerOptions setWhitelist(List<String> list) {
            if (list != null) {
                this.extras = list;
            }
            return this;
        }

        /**
         * The tag goes to the bridge's init and, when non-empty, lets strict mode apply.
         */
        public final LayoutTracker<T>.TrackerOptions setTag(String str) {
            this.tag = str;
            return this;
        }

        public final LayoutTracker<T>.TrackerOptions setBlacklist(List<String> list) {
            this.tags = list;
            return this;
        }

        public final LayoutTracker<T>.TrackerOptions setCacheEnabled(boolean z) {
            this.cacheEnabled = z;
            return this;
        }

        public final LayoutTracker<T>.TrackerOptions setMetricsEnabled(boolean z) {
            this.metricsEnabled = z;
            return this;
        }

        public final LayoutTracker<T>.TrackerOptions setLayoutCheck(boolean z) {
            this.layoutCheck = z;
            return this;
        }

        public final LayoutTracker<T>.TrackerOptions setBatchMode(boolean z) {
            this.batchMode = z;
            return this;
        }

        public final LayoutTracker<T>.TrackerOptions setAsync(boolean z) {
            this.async = z;
            return this;
        }

        public final LayoutTracker<T>.TrackerOptions setRetry(boolean z) {
            this.retry = z;
            return this;
        }

        public final LayoutTracker<T>.TrackerOptions setRetained(boolean z) {
            this.retained = z;
            return this;
        }

        public final LayoutTracker<T>.TrackerOptions setStrictMode(boolean z) {
            this.strictMode = z;
            return this;
        }

        public final LayoutTracker<T>.TrackerOptions setVerbose(boolean z) {
            this.verbose = z;
            return this;
        }
    }
}
