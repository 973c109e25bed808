package app.web;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.flutter.plugins.urllauncher.WebViewActivity;

/**
 * Client of a new window opened by a page of the in-app browser (chrome client mode 0): the
 * window's first URL is loaded in the browser's own web view instead.
 */
public final class GotoManager extends WebViewClient {
    public final int kind;
    public final WebChromeClientAdapter client;

    public GotoManager(int kind, WebChromeClientAdapter client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        ((WebViewActivity) client.owner).c.loadUrl(request.getUrl().toString());
        return true;
    }
}
