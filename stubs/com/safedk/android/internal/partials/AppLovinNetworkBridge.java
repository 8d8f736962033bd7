// Stand-in for SafeDK's com.safedk.android.internal.partials.AppLovinNetworkBridge: passes the
// wrapped call through.
package com.safedk.android.internal.partials;

import android.webkit.WebView;

public class AppLovinNetworkBridge {
    public static void webviewLoadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }
}
