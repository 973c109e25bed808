/*
 * A presenter-backed load listener that overrides a few page events for a ChatType activity. The
 * first finished page starts keyboard listening on the activity. Each page start queues a
 * TaskRunner on the UI thread after the base class handles the start. A gone render process is
 * passed to the activity's white-screen utility. Errors, request interception and progress do no
 * work of their own.
 */
package app.webview2;

import android.graphics.Bitmap;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import app.callback.IndexedCallback;
import app.jobs.TaskRunner;
import app.text.StringUtils;
import app.webhelper.PresenterLoadListener;
import app.webui.WebActivityBridge;
import app.webui.WhiteScreenUtil;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

public final class PageWebClient extends PresenterLoadListener {
    public final ChatType activity;

    public PageWebClient(ChatType activity, WebActivityBridge presenter) {
        super(presenter);
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        if (StringUtils.isNotEmpty(url)) {
            boolean isMkWebView = webView instanceof MKWebView;
        }
        ChatType activity = this.activity;
        // Notifies the listener only for the first finished page.
        if (!activity.firstPageFinished) {
            activity.firstPageFinished = true;
            // keyboardStateListener is not null-checked here, so it must be set on the activity
            // before the first page finishes.
            activity.keyboardStateListener.listenKeyboard(activity, activity.mkWebView);
        }
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        // The base handling runs before the activity's task is queued.
        super.onPageStarted(webView, url, favicon);
        ChatType activity = this.activity;
        activity.getClass();
        activity.runOnUiThread(new TaskRunner(8, activity));
    }

    @Override
    public final void onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
        ChatType activity = this.activity;
        WhiteScreenUtil whiteScreenUtil = activity.whiteScreenUtil;
        if (whiteScreenUtil != null) {
            // Recovery gets an IndexedCallback holding this listener; when the activity has no
            // white-screen utility, the event is dropped.
            whiteScreenUtil.handleRenderGone(activity.mkWebView, webView, new IndexedCallback(1, this));
        }
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        this.activity.getClass();
    }

    @Override
    public final WebResourceResponse interceptRequest(WebView webView, String url) {
        this.activity.getClass();
        // Returning null lets the WebView load every request normally.
        return null;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
    }
}
