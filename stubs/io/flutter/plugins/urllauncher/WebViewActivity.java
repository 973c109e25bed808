// Stand-in for url_launcher's in-app web view activity (url_launcher_android, not served): not the plugin's code; a plain screen that shows the page.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.web.WebChromeClientAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows the "url" extra in a WebView, with JavaScript and DOM storage as the "enableJavaScript"
 * and "enableDomStorage" extras say and the "com.android.browser.headers" bundle sent as request
 * headers; the app's chrome client (WebChromeClientAdapter mode 0) opens a page's new windows in
 * this view. Back goes back in the page history first; the "close action" broadcast
 * (UrlLauncherApi.closeWebView) finishes it.
 */
public class WebViewActivity extends Activity {
    public static final String ACTION_CLOSE = "close action";

    /** The page's web view (the in-app browser's chrome client opens new windows from its context). */
    public WebView c;

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_CLOSE.equals(intent.getAction())) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        c = new WebView(this);
        c.getSettings().setJavaScriptEnabled(intent.getBooleanExtra("enableJavaScript", false));
        c.getSettings().setDomStorageEnabled(intent.getBooleanExtra("enableDomStorage", false));
        c.setWebViewClient(new WebViewClient());
        c.getSettings().setSupportMultipleWindows(true);
        c.setWebChromeClient(new WebChromeClientAdapter(this, 0));
        setContentView(c);
        Map<String, String> headers = new HashMap<>();
        Bundle bundle = intent.getBundleExtra("com.android.browser.headers");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                headers.put(key, bundle.getString(key));
            }
        }
        String url = intent.getStringExtra("url");
        if (url != null) {
            c.loadUrl(url, headers);
        }
        IntentFilter filter = new IntentFilter(ACTION_CLOSE);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(closeReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
    }

    @Override
    public void onBackPressed() {
        if (c != null && c.canGoBack()) {
            c.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        if (c != null) {
            c.destroy();
        }
        super.onDestroy();
    }
}
