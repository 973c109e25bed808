/*
 * A web load listener that forwards each callback to an optional delegate and adds its own work
 * around a few of them. Page start notifies the bridge helper and records a start time, which page
 * finish uses to log the load duration. The first page finish starts keyboard listening through
 * the wrapper. Titles are pushed to the helper, and a gone render process is handed to the
 * wrapper's white-screen utility before the delegate sees it. With no delegate, boolean hooks
 * return false and interception hooks return null, which leaves WebView's default behaviour in
 * place.
 */
package app.webview2;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.webclient.WebLoadListener;
import bridge.ActivityBridgeBase;
import app.webui.KeyboardStateListener;
import app.webui.WhiteScreenUtil;

import com.galravan.mdlog.MDLog;
import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;

import matrix.leak.MatrixTask;

public final class DelegatingLoadListener extends WebLoadListener {
    /**
     * May be null; each override checks it before forwarding.
     */
    public final WebLoadListener delegate;
    /**
     * Written in onPageStarted and read in onPageFinished. If a finish arrives before any start,
     * it is still zero, and the logged duration is the full current epoch time.
     */
    public long lastStartTime;
    /**
     * The Kotlin parameter check makes it non-null at construction. The field is public and
     * mutable, so the callbacks still null-check it.
     */
    public ActivityBridgeBase mkHelper;
    public final MKWebViewWrapper wrapper;

    public DelegatingLoadListener(ActivityBridgeBase mkHelper, MKWebViewWrapper wrapper, WebLoadListener delegate) {
        this.wrapper = wrapper;
        this.delegate = delegate;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mkHelper, "mkHelper");
        this.mkHelper = mkHelper;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            return listener.onConsoleMessage(consoleMessage);
        }
        // With no delegate, false leaves the WebView's default console handling in place.
        return false;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            return listener.onJsAlert(webView, url, message, jsResult);
        }
        // With no delegate, the alert is reported as unhandled, so the WebView falls back to its
        // default dialog handling; onJsConfirm and onJsPrompt below follow the same rule.
        return false;
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            return listener.onJsConfirm(webView, url, message, jsResult);
        }
        return false;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            return listener.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }
        return false;
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        MDLog.d("MKCustomWebLoadListener", "onPageError");
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            listener.onReceivedError(webView, errorCode, description, failingUrl);
        }
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // The logged duration is now minus lastStartTime. For example, a start at 1000 ms and a
        // finish at 1450 ms logs 450 ms.
        MDLog.d("MKCustomWebLoadListener", "onPageFinished: " + (System.currentTimeMillis() - this.lastStartTime) + " ms");
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            listener.onPageFinished(webView, url);
        }
        MKWebViewWrapper wrapper = this.wrapper;
        // Notifies the wrapper's listener only for the first finished page.
        if (!wrapper.firstPageFinished) {
            wrapper.firstPageFinished = true;
            // The keyboard listener is optional. Without it, the flag is still set, so this code
            // does not try again on later pages.
            KeyboardStateListener stateListener = wrapper.keyboardStateListener;
            if (stateListener != null) {
                stateListener.listenKeyboard(this.wrapper.getHostActivity(), this.wrapper.getMkWebView());
            }
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        // The helper hears about the start before the timestamp is taken and before the delegate
        // runs.
        ActivityBridgeBase presenter = this.mkHelper;
        if (presenter != null) {
            presenter.onPageStart(url);
        }
        this.lastStartTime = System.currentTimeMillis();
        MDLog.d("MKCustomWebLoadListener", "onPageStart");
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            listener.onPageStarted(webView, url, bitmap);
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            listener.onProgressChanged(webView, progress);
        }
    }

    @Override
    public final void onReceivedIcon(WebView webView, Bitmap bitmap) {
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            listener.onReceivedIcon(webView, bitmap);
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            listener.onReceivedSslError(webView, sslErrorHandler, sslError);
        }
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        webView.getUrl();
        ActivityBridgeBase presenter = this.mkHelper;
        if (presenter != null) {
            presenter.setTitle(title);
        }
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            listener.onReceivedTitle(webView, title);
        }
    }

    @Override
    public final void onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        WhiteScreenUtil whiteScreenUtil = this.wrapper.getMkWhiteScreenUtil();
        if (whiteScreenUtil != null) {
            // Recovery is handed a MatrixTask holding this listener as its callback; the delegate
            // is notified afterwards either way.
            whiteScreenUtil.handleRenderGone(this.wrapper.getMkWebView(), webView, new MatrixTask(6, this));
        }
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            listener.onRenderProcessGone(webView, renderProcessGoneDetail);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        WebResourceResponse m;
        WebLoadListener listener = this.delegate;
        // A missing delegate and a null response both yield null, which tells the WebView to load
        // the resource itself.
        if (listener == null || (m = listener.shouldInterceptRequest(webView, url)) == null) {
            return null;
        }
        return m;
    }

    @Override
    public final WebResourceResponse interceptRequest(WebView webView, String url) {
        WebResourceResponse n;
        WebLoadListener listener = this.delegate;
        // This follows the same null rule as shouldInterceptRequest, applied to the listener's own
        // interceptRequest hook.
        if (listener == null || (n = listener.interceptRequest(webView, url)) == null) {
            return null;
        }
        return n;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebLoadListener listener = this.delegate;
        if (listener != null) {
            // Returning false lets the WebView load the URL itself when no delegate decides.
            return listener.shouldOverrideUrlLoading(webView, url);
        }
        return false;
    }
}
