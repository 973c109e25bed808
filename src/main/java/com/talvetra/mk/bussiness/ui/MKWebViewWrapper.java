package com.talvetra.mk.bussiness.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import app.bridge2.BridgeDispatcher;
import app.bridge2.NativeBridgeHandler;
import app.bridge2.BridgeHandler;
import app.web.WebChromeClientAdapter;
import app.webclient.WebLoadListener;
import app.webui.KeyboardStateListener;
import app.webui.ToolbarHolder;
import app.webui.WebActivityBridge;
import app.webui.WhiteScreenUtil;
import app.webview2.DelegatingLoadListener;
import app.webview3.AppContextHolder;

import bridge.ActivityBridgeBase;

import db.DbManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jsbridge.BridgeProcessor;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import webhelper.CustomWebViewHelper;

/**
 * The app's MK web container view: a FrameLayout holding one MKWebView, set up by {@link #setup}
 * with the page bridge (namespace handlers; "ui" through the host's WebActivityBridge), the chrome
 * client (prompt() bridge calls, console, title, progress) and the page client; page events go
 * through the wrapper's DelegatingLoadListener to the caller's listener.
 */
public class MKWebViewWrapper extends FrameLayout {
    public boolean firstPageFinished;
    public KeyboardStateListener keyboardStateListener;
    public Activity hostActivity;
    public ActivityBridgeBase activityBridge;
    public WhiteScreenUtil whiteScreenUtil;
    /** The view the white-screen check samples, and the part of it (null: all of it). */
    public View detectView;
    public Rect detectParams;
    public ToolbarHolder toolbarHolder;
    public Object pageOptions;
    public String pageUrl;
    /** The wrapper's page listener (a DelegatingLoadListener around the caller's listener). */
    public WebLoadListener loadListener;
    private MKWebView mkWebView;

    /** mask: the Kotlin default-argument mask of (attrs, defStyleAttr); the view takes no style. */
    public MKWebViewWrapper(Context context, AttributeSet attrs, int mask) {
        super(context, attrs);
    }

    public MKWebView getMkWebView() {
        return mkWebView;
    }

    public Activity getHostActivity() {
        return hostActivity;
    }

    public WhiteScreenUtil getMkWhiteScreenUtil() {
        return whiteScreenUtil;
    }

    /** Loads url as the page's start URL. */
    public void setMkUrl(String url) {
        pageUrl = url;
        if (mkWebView != null && !TextUtils.isEmpty(url)) {
            mkWebView.loadPage(url, null);
        }
    }

    /** Ends the page: the bridge handlers are told, the web view leaves the layout and is destroyed. */
    public void release() {
        MKWebView view = mkWebView;
        if (view == null) {
            return;
        }
        mkWebView = null;
        if (whiteScreenUtil != null) {
            whiteScreenUtil.active = false;
        }
        BridgeProcessor processor = view.getBridgeProcessor();
        if (processor != null) {
            for (Object handler : processor.dispatcher.handlers.values()) {
                ((BridgeHandler) handler).onDestroy();
            }
        }
        view.released = true;
        removeView(view);
        view.destroy();
    }

    /**
     * Makes the wrapper's MKWebView and loads url. activity: the host (null: the wrapper's context
     * when it is one); popup is not used by this container; listener hears the page events;
     * onCreated gets the new MKWebView before the first load. mask: the Kotlin default-argument mask.
     */
    public static void setup(MKWebViewWrapper wrapper, Activity activity, String url, boolean popup,
            WebLoadListener listener, Function1 onCreated, int mask) {
        Activity host = activity != null ? activity : findActivity(wrapper.getContext());
        wrapper.hostActivity = host;
        // A view warmed in the pool (WebViewPreloader) is taken over by this page first.
        CopyOnWriteArrayList pool = (CopyOnWriteArrayList) AppContextHolder.pooledList.get();
        MKWebView view = pool != null && !pool.isEmpty() ? (MKWebView) pool.remove(0) : null;
        if (view != null) {
            ((MutableContextWrapper) view.getContext()).setBaseContext(wrapper.getContext());
        } else {
            view = new MKWebView(wrapper.getContext());
        }
        wrapper.mkWebView = view;
        DbManager.init(wrapper.getContext());
        wrapper.activityBridge = new WebActivityBridge();
        wrapper.activityBridge.bind(host, view);
        wrapper.loadListener = new DelegatingLoadListener(wrapper.activityBridge, wrapper, listener);
        wrapper.keyboardStateListener = new KeyboardStateListener();
        wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        BridgeDispatcher dispatcher = new BridgeDispatcher();
        dispatcher.handlers = new HashMap();
        dispatcher.webViewRef = new WeakReference(view);
        dispatcher.handlers.put("ui", new UiBridge(view, wrapper));
        NativeBridgeHandler.register(dispatcher, view);
        BridgeProcessor processor = new BridgeProcessor(dispatcher);
        view.setBridgeProcessor(processor, processor);
        view.setWebChromeClient(new WebChromeClientAdapter(view, 2));
        view.chromeListeners.add(wrapper.loadListener);
        view.setMKWebViewClient(new PageClient(wrapper));
        CustomWebViewHelper helper = new CustomWebViewHelper();
        helper.bindActivity(host, view);
        view.setCustomWebViewHelper(helper);

        wrapper.whiteScreenUtil = new WhiteScreenUtil();
        wrapper.detectView = view;
        if (onCreated != null) {
            onCreated.invoke(view);
        }
        wrapper.setMkUrl(url);
    }

    /**
     * Applies the toolbar data of the page (white-screen recovery rebinds it with the new start
     * URL). mask: the Kotlin default-argument mask; the unnamed arguments are not used here.
     */
    public static void bindToolbar(MKWebViewWrapper wrapper, ToolbarHolder toolbar, Object title,
            Object pageOptions, Object menu, Object listener, int mask) {
        if (toolbar != null) {
            wrapper.toolbarHolder = toolbar;
        }
        if (pageOptions != null) {
            wrapper.pageOptions = pageOptions;
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The "ui" namespace: handed to the host's ActivityBridgeBase; no host, no ui bridge. */
    private static final class UiBridge extends BridgeHandler {
        private final MKWebViewWrapper wrapper;

        UiBridge(MKWebView webView, MKWebViewWrapper wrapper) {
            super(webView);
            this.wrapper = wrapper;
        }

        @Override
        public boolean handle(String namespace, String method, JSONObject params) {
            ActivityBridgeBase bridge = wrapper.activityBridge;
            return bridge != null && bridge.handle(method, params);
        }
    }

    /** The MKWebView's page client: hands the page events to the wrapper's load listener. */
    private static final class PageClient extends WebViewClient {
        private final MKWebViewWrapper wrapper;

        PageClient(MKWebViewWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            wrapper.loadListener.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            wrapper.loadListener.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                wrapper.loadListener.onReceivedError(view, error.getErrorCode(),
                        String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            WebResourceResponse response = wrapper.loadListener.shouldInterceptRequest(view, url);
            return response != null ? response : wrapper.loadListener.interceptRequest(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return wrapper.loadListener.shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
            wrapper.loadListener.onRenderProcessGone(view, detail);
            return true;
        }
    }
}
