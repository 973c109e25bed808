package app.webview;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PopupWindowChromeClient extends WebChromeClient {
    public WebViewClient webViewClient;

    @Override
    public final boolean onCreateWindow(WebView webView, boolean z2, boolean z3, Message message) {
        WebView webView2 = new WebView(webView.getContext());
        if (this.webViewClient == null) {
            return false;
        }
        webView2.setWebViewClient(new DelegatingWebViewClient(this, webView));
        ((WebView.WebViewTransport) message.obj).setWebView(webView2);
        message.sendToTarget();
        return true;
    }
}
