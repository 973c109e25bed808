/*
 * Shows a single WebView page whose address comes from the launching intent. onCreate inflates the
 * layout and checks that the toolbar and WebView exist. It then wires back navigation and the web
 * clients, applies the WebView settings, and loads the URL, exposing a JavaScript bridge only when
 * AppContext approves that URL. onKeyDown lets the back key walk the page history before it closes
 * the activity.
 */
package com.talvetra.mk.bussiness.ui;

import app.ui.SystemBarUtils;

import ui.BaseActivity;

import databinding.ActivityWebViewBinding;
import app.download.AppContext;
import app.web.PageWebViewClient;
import app.web.WebChromeClientAdapter;
import app.webview2.BackClickListener;
import app.webview2.JsInterface;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galravan.mdlog.MDLog;

import java.io.File;

/**
 * Simple web view activity.
 */
public final class NormalWebViewActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    public ActivityWebViewBinding binding;
    public String startUrl;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtils.drawStatusBarBackground(getWindow());
        LayoutInflater layoutInflater = getLayoutInflater();
        boolean allowedUrl = false;
        // Inflated without a parent; the root is later cast to ConstraintLayout, so the layout's
        // root must be of that type.
        View rootView = layoutInflater.inflate(2131492896, null, false);
        // missingId holds the id being checked, so the exception at the end names the first view
        // that was not found; a present toolbar with an absent WebView reports the second id.
        int missingId = 2131296570;
        Toolbar toolbar = (Toolbar) rootView.findViewById(2131296570);
        if (toolbar != null) {
            missingId = 2131296802;
            WebView webView = (WebView) rootView.findViewById(2131296802);
            if (webView != null) {
                ConstraintLayout layout = (ConstraintLayout) rootView;
                binding = new ActivityWebViewBinding(layout, toolbar, webView);
                setContentView(layout);
                // Null when the intent carries no "param_start_url" extra, in which case nothing
                // is loaded below.
                startUrl = getIntent().getStringExtra("param_start_url");

                ((Toolbar) binding.mkToolbar).setNavigationOnClickListener(new BackClickListener(this));
                WebChromeClientAdapter webChromeClient = new WebChromeClientAdapter(this, 1);
                PageWebViewClient webViewClient = new PageWebViewClient(1);
                ((WebView) binding.webview).setWebChromeClient(webChromeClient);
                ((WebView) binding.webview).setWebViewClient(webViewClient);

                WebSettings settings = ((WebView) binding.webview).getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(false);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                settings.setDomStorageEnabled(true);
                settings.setLoadsImagesAutomatically(true);
                settings.setBlockNetworkImage(false);
                settings.setBlockNetworkLoads(false);
                settings.setLoadWithOverviewMode(false);
                settings.setAllowFileAccess(true);
                settings.setGeolocationEnabled(true);
                // getDir creates the private "webdata" directory when needed, and its path becomes
                // the WebView database location.
                File databaseDir = getDir("webdata", MODE_PRIVATE);
                settings.setDatabasePath(databaseDir.getPath());
                settings.setDatabaseEnabled(true);
                settings.setUseWideViewPort(true);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                ((WebView) binding.webview).setHorizontalScrollBarEnabled(false);
                if (AppContext.customUserAgentEnabled) {
                    settings.setUserAgentString(AppContext.getUserAgent());
                }
                // applySettings runs after the local settings, so it can override them; the
                // mixed-content mode is then set again so that compatibility mode is the value
                // that stays.
                AppContext.applySettings(settings);
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                ((WebView) binding.webview).setLayerType(View.LAYER_TYPE_HARDWARE, null);

                String url = startUrl;
                if (url != null) {
                    // An empty URL skips the check and leaves allowedUrl false; an exception from
                    // isUrlAllowed is logged and also leaves it false, but the page still loads.
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            allowedUrl = AppContext.isUrlAllowed(url, null);
                        } catch (Exception e) {
                            MDLog.printErrStackTrace("BaseSwipeBackActivity", e);
                        }
                    }
                    if (allowedUrl) {
                        // The bridge is added before loadUrl, so the page can reach "aobj" from
                        // its first load.
                        JsInterface jsInterface = new JsInterface(this, binding);
                        ((WebView) binding.webview).addJavascriptInterface(jsInterface, "aobj");
                    }
                    ((WebView) binding.webview).loadUrl(url);
                }
                // Returning here is the only path past the missing-view exception.
                return;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /*
     * 拦截返回事件，实现webview返回上一级页面
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys, or a back press with no history, fall through to the default handling;
        // binding is set only by a successful onCreate.
        if (((WebView) binding.webview).canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            ((WebView) binding.webview).goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
