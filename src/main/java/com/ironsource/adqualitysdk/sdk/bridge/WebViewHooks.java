/*
 * Finds the WebViewClient and WebChromeClient attached to a WebView, either through the platform
 * getters on API 26 and later or by searching the WebView's fields by reflection. Each getter
 * first checks, once per process, whether the platform getter returns the same instance that was
 * set. If it does not, the getter uses a reflective search. That search needs a path (direct
 * field, or one object deeper) learned once by attaching known wrapper clients to a throwaway
 * WebView. Static flags and two ProbeState objects carry these one-time results between calls. The
 * class also loads a URL built around encoded text and launches intent-scheme URLs as activities.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Build;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.List;

public final class WebViewHooks {
    private static boolean webViewClientSupported;
    /**
     * Until initClientStates replaces it, this default state is neither hooked nor checked, so
     * findHolder returns null for WebViewClient lookups.
     */
    private static ProbeState webViewClientState = new ProbeState();
    private static boolean webChromeClientSupported;
    private static ProbeState webChromeClientState = new ProbeState();
    /**
     * True means the support check has not run yet; the first call to checkWebViewClientSupport
     * clears it.
     */
    private static boolean webViewClientChecked;
    private static boolean webChromeClientChecked;
    /**
     * True until initClientStates runs once; it guards against building the throwaway WebView
     * again.
     */
    private static boolean viewClientsInitialized;

    static {
        // Must run before any decode call, because decodeString and decodeCharSeq read the keys
        // and table set here.
        initCipherKeys();
        viewClientsInitialized = true;
        webViewClientChecked = true;
        webChromeClientChecked = true;
        webViewClientSupported = false;
        webChromeClientSupported = false;
    }

    public static void loadSafeUrl(WebView aAdView, String aAdUrl) {
        // A null view, or one with neither handler nor root view, is skipped silently; a null
        // aAdUrl would still throw at getBytes.
        if (aAdView != null && (aAdView.getHandler() != null || aAdView.getRootView() != null)) {
            String encoded = ByteEncoder.encode(aAdUrl.getBytes());
            // The second argument of each decode call is the output length.
            // TextUtils.getTrimmedLength("") is 0, giving 22, and a touch slop under 256 shifts to
            // 0, giving 4.
            String fullUrl = decodeString("", 22 + TextUtils.getTrimmedLength("")).intern() + encoded + decodeString("", 4 - (ViewConfiguration.getTouchSlop() >> 8)).intern();
            aAdView.loadUrl(fullUrl);
        }
    }

    public static WebViewClient getWebViewClient(WebView aView) {
        WebViewClient currentClient;
        // The platform getter is trusted only when all three conditions hold: API 26 or later,
        // enabled in config, and the one-time identity check passed. Otherwise the field is found
        // by reflection.
        if (Build.VERSION.SDK_INT >= 26 && getConfig().isViewHookEnabled() && checkWebViewClientSupport(aView.getContext())) {
            currentClient = aView.getWebViewClient();
        } else {
            Subject holder = findWebViewClientHolder(aView);
            if (holder == null) {
                // A null holder, from unlearned state or a reflection failure, becomes a
                // RuntimeException, so callers of this method and isWebViewClientHooked must
                // expect it.
                throw new RuntimeException(decodeString("", 33 + (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern());
            }
            currentClient = (WebViewClient) holder.getValue();
        }
        return currentClient;
    }

    public static boolean isWebViewClientHooked(WebView aView) {
        // A failed lookup throws rather than returning false.
        return getWebViewClient(aView) instanceof WebViewClientWrapper;
    }

    // Checks once whether WebView.getWebViewClient() hands back the client that was set
    private static boolean checkWebViewClientSupport(Context aContext) {
        // The flag is cleared before probing, so a probe that throws is never retried and later
        // calls return the default false.
        if (webViewClientChecked) {
            webViewClientChecked = false;
            WebView webView = new WebView(aContext);
            WebViewClient webViewClient = new WebViewClient() {
            };
            WebViewClientWrapper wrapper = new WebViewClientWrapper(null, webViewClient);
            webView.setWebViewClient(wrapper);
            WebViewClient wvc = webView.getWebViewClient();
            // Uses an identity comparison, so a getter that returns any object other than the
            // wrapper counts as unsupported.
            webViewClientSupported = wrapper == wvc;
        }
        return webViewClientSupported;
    }

    public static WebChromeClient getWebChromeClient(WebView aView) {
        WebChromeClient currentClient;
        // Uses the same three-part gate as getWebViewClient, but with the chrome-specific config
        // switch and support check.
        if (Build.VERSION.SDK_INT >= 26 && getConfig().isChromeHookEnabled() && checkWebChromeClientSupport(aView.getContext())) {
            currentClient = aView.getWebChromeClient();
        } else {
            Subject holder = findWebChromeClientHolder(aView);
            if (holder == null) {
                throw new RuntimeException(decodeCharSeq(35 + Color.blue(0), 12 + View.resolveSize(0, 0), (char) Color.argb(0, 0, 0, 0)).intern());
            }
            currentClient = (WebChromeClient) holder.getValue();
        }
        return currentClient;
    }

    // Checks once whether WebView.getWebChromeClient() hands back the client that was set
    private static boolean checkWebChromeClientSupport(Context aContext) {
        // Same run-once pattern as checkWebViewClientSupport: clearing first means a failed probe
        // leaves the result false.
        if (webChromeClientChecked) {
            webChromeClientChecked = false;
            WebView webView = new WebView(aContext);
            WebChromeClient webChromeClient = new WebChromeClient() {
            };
            WebChromeClientWrapper wrapper = new WebChromeClientWrapper(null, webChromeClient);
            webView.setWebChromeClient(wrapper);
            WebChromeClient wcc = webView.getWebChromeClient();
            webChromeClientSupported = wrapper == wcc;
        }
        return webChromeClientSupported;
    }

    private static Subject findWebChromeClientHolder(WebView aView) {
        // The states must be learned before searching; the first call pays for building a
        // throwaway WebView.
        initClientStates(aView.getContext());
        return findHolder(aView, createWebChromeClientMatcher(), webChromeClientState);
    }

    private static Subject findWebViewClientHolder(WebView aView) {
        initClientStates(aView.getContext());
        return findHolder(aView, createWebViewClientMatcher(), webViewClientState);
    }

    // Finds the field holding the client, looking one level deeper when the client sits inside a provider object
    private static Subject findHolder(WebView aView, Request aMatcher, ProbeState state) {
        try {
            // Searches only after initClientStates recorded a path; with neither flag set it
            // returns null, which makes the public getters throw.
            if (state.isFinished()) {
                // Both client kinds use the WebViewClient type list and index for this first
                // level, and the WebChromeClient ones for the nested level.
                Subject result = probeHolder(aView, aMatcher, getConfig().getWebViewClientTypes(), getConfig().getWebViewClientIndex());
                if (state.isChecked() && result != null) {
                    Object value = result.getValue();
                    // A field typed exactly as the client class but holding a subclass instance
                    // has its value searched again, following the nested path that hookClient
                    // marked as checked.
                    if (value != null && !value.getClass().equals(result.getField().getType())) {
                        result = probeHolderForObject(value, aMatcher, getConfig().getWebChromeClientTypes(), getConfig().getWebChromeClientIndex());
                    }
                }
                return result;
            }
            return null;
        } catch (Throwable thr) {
            // Any reflection failure is reported as non-fatal and turns into a null holder.
            ErrorReporter.report(decodeCharSeq(12 - (android.os.Process.myTid() >> 22), android.os.Process.myPid() >> 22, (char) (View.resolveSize(0, 0) + '\u461b')).intern(), decodeString("", -16777190 - Color.rgb(0, 0, 0)).intern(), thr, false);
            return null;
        }
    }

    private static Subject probeHolderForObject(Object anObject, Request aMatcher, List<Class> aTypes, int aMaxID) {
        return scanHolder(anObject, aMatcher, aTypes, aMaxID);
    }

    /**
     * Synchronized on the class, so config reads from different threads are serialized through the
     * shared ExecutorHolder instance.
     */
    private static synchronized Config getConfig() {
        return ExecutorHolder.getInstance().getConfig();
    }

    private static Subject probeHolder(WebView aView, Request aMatcher, List<Class> aTypes, int aMaxID) {
        return scanHolder(aView, aMatcher, aTypes, aMaxID);
    }

    private static Subject scanHolder(Object target, Request matcher, List<Class> types, int maxId) {
        // Delegates to the shared finder with a filter that, for each visited object, collects
        // fields of its class restricted to the given types; maxId is passed through unchanged.
        return ReflectionProvider.getInstance().getFinder().findSubject(target, matcher, new FieldFilter() {
            @Override
            public final Field[] getFields(Object object) {
                // The reflection provider is initialized again before every field collection.
                ReflectionProvider.getInstance().init();
                return FieldCollector.collectFields(object.getClass(), true, -1, types);
            }
        }, types, maxId);
    }

    private static Request createWebViewClientMatcher() {
        return new Request() {
            @Override
            public final boolean matches(Subject subject) {
                // Matches only a field whose declared type is exactly WebViewClient; a field
                // declared as a subclass does not match.
                return WebViewClient.class.equals(subject.getField().getType());
            }
        };
    }

    private static Request createWebChromeClientMatcher() {
        return new Request() {
            @Override
            public final boolean matches(Subject subject) {
                return WebChromeClient.class.equals(subject.getField().getType());
            }
        };
    }

    private static void initClientStates(Context context) {
        if (viewClientsInitialized) {
            // Cleared before the work, so a failure is reported only once and the states keep
            // their defaults, leaving reflective lookups returning null.
            viewClientsInitialized = false;
            try {
                WebView webView = new WebView(context);
                WebViewClient webViewClient = new WebViewClient() {
                };
                WebViewClientWrapper viewClientWrapper = new WebViewClientWrapper(null, webViewClient);
                webView.setWebViewClient(viewClientWrapper);
                WebChromeClient webChromeClient = new WebChromeClient() {
                };
                WebChromeClientWrapper chromeClientWrapper = new WebChromeClientWrapper(null, webChromeClient);
                webView.setWebChromeClient(chromeClientWrapper);
                // Both wrappers sit on the same WebView, so each search compares against a known
                // instance.
                webViewClientState = hookClient(webView, viewClientWrapper, createWebViewClientMatcher());
                webChromeClientState = hookClient(webView, chromeClientWrapper, createWebChromeClientMatcher());
            } catch (Throwable thr) {
                float max = AudioTrack.getMinVolume();
                // The failure is reported as non-fatal, and both states stay unfinished.
                ErrorReporter.report(decodeCharSeq((max > 0 ? 1 : (max == 0 ? 0 : -1)) + 12, TextUtils.getOffsetBefore("", 0), (char) ((ViewConfiguration.getTouchSlop() >> 8) + 17947)).intern(), decodeString("", 31 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), thr, false);
            }
        }
    }

    // Records where a known client object is found: directly in the WebView, or inside the object held there
    private static ProbeState hookClient(WebView aView, Object anObject, Request aMatcher) {
        ProbeState result = new ProbeState();
        Subject holder = probeHolder(aView, aMatcher, getConfig().getWebViewClientTypes(), getConfig().getWebViewClientIndex());
        if (holder != null) {
            Object value = holder.getValue();
            // The field holds the wrapper itself, so the client lives directly in the WebView:
            // hooked.
            if (value == anObject) {
                result.markHooked();
            } else {
                // Otherwise the field's value is searched one level deeper. A match there marks
                // the state checked; no match leaves it unfinished.
                Subject nested = probeHolderForObject(value, aMatcher, getConfig().getWebChromeClientTypes(), getConfig().getWebChromeClientIndex());
                if (nested != null) {
                    if (nested.getValue() == anObject) {
                        result.markChecked();
                    }
                }
            }
        }
        return result;
    }

    public static boolean startIntentUrl(WebView view, String intentUrl) {
        try {
            Context context = view.getContext();
            Intent appIntent;
            try {
                // An unparsable URL returns false without any report.
                appIntent = Intent.parseUri(intentUrl, Intent.URI_INTENT_SCHEME);
            } catch (Exception e) {
                return false;
            }
            // The category is added and the component cleared on both the intent and its selector,
            // so any explicit component named in the URL is dropped and the system resolves the
            // target.
            appIntent.addCategory(decodeString("", 33 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern());
            appIntent.setComponent(null);
            Intent selector = appIntent.getSelector();
            if (selector != null) {
                selector.addCategory(decodeString("", 33 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
                selector.setComponent(null);
            }
            // Attaches the calling app's package name as an extra.
            appIntent.putExtra(decodeString("", 34 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern(), context.getPackageName());
            try {
                context.startActivity(appIntent);
            } catch (ActivityNotFoundException e) {
                return false;
            }
            return true;
        } catch (Throwable thr) {
            ErrorReporter.report(decodeCharSeq(12 + Color.red(0), ViewConfiguration.getScrollDefaultDelay() >> 16, (char) (AndroidCharacter.getMirror('0') + 17899)).intern(), decodeString("", 33 - TextUtils.indexOf(((CharSequence) ""), (CharSequence) "", 0, 0)).intern(), thr, false);
            return false;
        }
    }

    private static char cipherKeyA;
    private static char cipherKeyD;
    private static char[] charTable;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static long xorSeed;
    /**
     * Sets the constants that both decode methods read.
     */
    static void initCipherKeys(){ cipherKeyC=(char)37346;
cipherKeyB=(char)6148;
cipherKeyD=(char)10496;
cipherKeyA=(char)16958;
char[] table=new char[0];
xorSeed=-3503645522658949291L;
charTable=table; }

    // Decodes a string from the char table by XOR with a position-dependent key
    private static String decodeCharSeq(final int len, final int offset, final char key) {
        // Each output char is the table char at offset+i, XORed with the low 16 bits of i*xorSeed
        // and with key. For i = 0 the seed term is 0, so only key applies. offset+len must stay
        // within charTable.
        synchronized (CharDecodeState.lock) {
            int i;
            char[] buf = new char[len];
            for(i=0;i<len;i++){
                buf[i]=(char)(charTable[offset+i]^(i*xorSeed)^key);
            }
            return new String(buf);
        }
    }

    // Decodes a string pairwise with a 16-round block cipher
    private static String decodeString(String str, final int len) {
        char[] input = str != null ? str.toCharArray() : null;
        synchronized (CharPairState.lock) {
            // The input must have an even length because pairs read index i+1, and len must not
            // exceed the input length.
            char[] out = new char[input.length];
            char[] pair = new char[2];
            int i = 0;
            while (i < input.length) {
                // read 2 chars
                pair[0] = input[i];
                pair[1] = input[i + 1];
                // Each of 16 rounds undoes one step of a two-half mixing. The round constant
                // starts at 58224 and drops by 40503 each round. The arithmetic is done in int and
                // cut to 16 bits when stored back into a char.
                int delta = 58224;
                for (int j = 0; j < 16; j++) {
                    char v1 = pair[1];
                    char v0 = pair[0];
                    v1 -= (v0 + delta) ^ ((v0 << 4) + cipherKeyC) ^ ((v0 >>> 5) + cipherKeyD);
                    pair[1] = v1;
                    pair[0] -= (v1 + delta) ^ ((v1 << 4) + (char)cipherKeyA)
                            ^ ((v1 >>> 5) + (char)cipherKeyB);
                    delta -= 40503;
                }
                out[i] = pair[0];
                out[i + 1] = pair[1];
                i += 2;
            }
            // Only the first len chars are returned, dropping any padding char left over from the
            // pairing.
            return new String(out, 0, len);
        }
    }

    /**
     * Records how initClientStates found a client: hooked means the WebView field holds it
     * directly, checked means it sits one object deeper.
     */
    static final class ProbeState {
        private boolean hooked = false;
        private boolean checked = false;

        private boolean isHooked() {
            return hooked;
        }

        final void markHooked() {
            hooked = true;
        }

        final boolean isChecked() {
            return checked;
        }

        final void markChecked() {
            checked = true;
        }

        /**
         * Only a finished state lets findHolder search at all.
         */
        final boolean isFinished() {
            return isHooked() || isChecked();
        }
    }
}
