/*
 * Web activity that fills in its inherited state in the constructor. In onCreate it builds a web
 * controller from the inherited URL, config, layout and view fields, and forwards any deep link to
 * handleDeepLink.
 */
package com.talvetra.mk.bussiness.ui;

import app.webview.bridge.TaggedHolder;
import controller.WebControllerFactory;
import search.StringSearchKt;
import app.webview2.ClosableActivity;
import app.webview2.OverflowMenuListener;

import android.os.Bundle;
import app.ui.ScreenUtils;
import android.widget.FrameLayout;

import com.talvetra.mk.bussiness.widget.MKResizeListenerLayout;

import ui.WeakHandler;

import com.garvolia.outbase.R;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

public final class MKWebCommonActivity extends ClosableActivity {
    public static final int DEFAULT_MODE;

    public TaggedHolder webController;

    static {
        DEFAULT_MODE = 0;
    }

    public MKWebCommonActivity() {
        // The density is cached in a static field, so only the first instance in a process reads
        // it; the width is read again for each instance.
        if (ScreenUtils.cachedDensity == null) {
            ScreenUtils.cachedDensity = ScreenUtils.displayMetrics().density;
        }
        screenWidth = ScreenUtils.displayMetrics().widthPixels;
        pendingUrl = null;
        progress = 0;
        maxRetries = 5;
        // The hash code makes each instance's log tag distinct.
        logTag = "MomoMKWebActivity#" + hashCode();
        backPressed = false;
        jsBridgeReady = false;
        pageLoaded = false;
        shareEnabled = false;
        bridgeHolder = new TaggedHolder(13, this);
        errorCode = -404;
        errorMessage = null;
        overflowListener = new OverflowMenuListener(this);
        handler = new WeakHandler(this, 1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = urlField;
        MKWebView view = webView;
        MKResizeListenerLayout layout = resizeLayout;
        // false 与 64 为默认参数的掩码调用
        this.webController = WebControllerFactory.create(this, url, configName, layout, view, false, 64);

        boolean isFrameLayout = findViewById(R.id.loading) instanceof FrameLayout;
        String deepLink = deepLinkField;
        // A null deep link is skipped, so handleDeepLink only ever receives non-null strings.
        if (deepLink != null) {
            StringSearchKt.handleDeepLink(deepLink);
        }
    }
}
