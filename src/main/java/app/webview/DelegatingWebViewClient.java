package app.webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class DelegatingWebViewClient extends WebViewClient {
    public final PopupWindowChromeClient chromeClient;
    public final WebView webView;

    public DelegatingWebViewClient(PopupWindowChromeClient chromeClient2, WebView webView2) {
        this.chromeClient = chromeClient2;
        this.webView = webView2;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView2, WebResourceRequest request) {
        if (!this.chromeClient.webViewClient.shouldOverrideUrlLoading(this.webView, request)) {
            this.webView.loadUrl(request.getUrl().toString());
        }
        return true;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView2, String url) {
        if (!this.chromeClient.webViewClient.shouldOverrideUrlLoading(this.webView, url)) {
            this.webView.loadUrl(url);
        }
        return true;
    }
}
