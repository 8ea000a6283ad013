package com.didi.onehybrid.container;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ra.BridgeInvoker;
import ra.BrowserView;

/**
 * The hybrid container's web view: a WebView that keeps the objects its page's owner stores on it
 * (extra data) and the bridge objects it exposes to the page.
 */
public class FusionWebView extends WebView implements BrowserView {

    private final Map<String, Object> extraData = new HashMap<>();
    private final Set<String> bridgeNames = new HashSet<>();
    private final BridgeInvoker bridgeInvoker = script -> evaluateJavascript(script, null);

    public FusionWebView(Context context) {
        super(context);
    }

    public void putExtraData(String key, Object value) {
        extraData.put(key, value);
    }

    @Override
    public Object getExtraData(String key) {
        return extraData.get(key);
    }

    /** Exposes the object's @JavascriptInterface methods to the page under that name. */
    public void addBridgeObject(Object object, String name) {
        addJavascriptInterface(object, name);
        bridgeNames.add(name);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return getSettings();
    }

    @Override
    public BridgeInvoker getBridgeInvoker() {
        return bridgeInvoker;
    }

    /** Releases what the page's owner left on the view: extra data, bridge objects, clients. */
    public void releasePageState() {
        extraData.clear();
        for (String name : bridgeNames) {
            removeJavascriptInterface(name);
        }
        bridgeNames.clear();
        setWebViewClient(new WebViewClient());
        setWebChromeClient(null);
    }
}
