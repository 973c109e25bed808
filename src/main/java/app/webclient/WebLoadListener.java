package app.webclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.chrome.WebChromeListener;

/**
 * Listener of an MKWebView page: its chrome events and its client events. Each callback does
 * nothing by default; interceptions return null and shouldOverrideUrlLoading false, leaving the
 * WebView's own handling.
 */
public abstract class WebLoadListener extends WebChromeListener {
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView webView, String url) {
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
    }

    public void onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
    }

    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        return null;
    }

    /** Asked after shouldInterceptRequest found nothing. */
    public WebResourceResponse interceptRequest(WebView webView, String url) {
        return null;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }
}
