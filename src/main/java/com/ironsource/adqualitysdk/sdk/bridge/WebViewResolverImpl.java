/*
 * Supplies the JS bridge's session key for a WebView by returning WebViewHelper.resolve's result
 * as it is.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.webkit.WebView;

final class WebViewResolverImpl extends WebViewJsBridge {
    
    @Override
    final Object getSessionKey(WebView webView) {
        return WebViewHelper.resolve(webView);
    }
}
