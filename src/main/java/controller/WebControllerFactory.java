package controller;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import app.webclient.WebLoadListener;
import app.webview.bridge.TaggedHolder;
import app.webview2.ClosableActivity;

import com.talvetra.mk.bussiness.ui.MKWebViewWrapper;
import com.talvetra.mk.bussiness.widget.MKResizeListenerLayout;

import android.view.ViewGroup;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/**
 * Builds the MK screen's page controller: an MKWebViewWrapper in the screen's layout (the page
 * bridge, chrome and page clients), the screen's web view fields, and the first load of url.
 */
public final class WebControllerFactory {
    private WebControllerFactory() {
    }

    /**
     * view: an MKWebView the screen already has (null: the wrapper makes one); popup and mask are
     * the Kotlin default-argument call's (not used by this container). Returns the page callbacks
     * (TaggedHolder tag 13) of the activity.
     */
    public static TaggedHolder create(ClosableActivity activity, String url, String config,
            MKResizeListenerLayout layout, MKWebView view, boolean popup, int mask) {
        MKWebViewWrapper wrapper = new MKWebViewWrapper(activity, null, 6);
        layout.addView(wrapper, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        MKWebViewWrapper.setup(wrapper, activity, null, false, new PageListener(activity, wrapper), null, 0);
        MKWebView page = wrapper.getMkWebView();
        activity.webView = page;
        activity.mkWebView = page;
        activity.keyboardStateListener = wrapper.keyboardStateListener;
        activity.whiteScreenUtil = wrapper.whiteScreenUtil;
        if (url != null) {
            wrapper.setMkUrl(url);
        }
        return new TaggedHolder(13, activity);
    }

    /** The screen's part of the page events: title into the toolbar, end of load stops the refresh. */
    static final class PageListener extends WebLoadListener {
        private final ClosableActivity activity;
        private final MKWebViewWrapper wrapper;

        PageListener(ClosableActivity activity, MKWebViewWrapper wrapper) {
            this.activity = activity;
            this.wrapper = wrapper;
        }

        /** The wrapper has put the page in a new web view: the screen uses that one. */
        @Override
        public void onRenderProcessGone(WebView webView, RenderProcessGoneDetail detail) {
            activity.webView = activity.mkWebView = wrapper.getMkWebView();
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if (!activity.hasError && title != null) {
                activity.setTitle(title);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            activity.progress = progress;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            activity.firstPageFinished = true;
            activity.onPageLoaded(url);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            activity.hasError = true;
            activity.errorCode = errorCode;
            activity.errorMessage = description;
            activity.onPageLoaded(failingUrl);
        }
    }
}
