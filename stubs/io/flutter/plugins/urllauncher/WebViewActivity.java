// Stand-in for the url_launcher_android plugin's in-app browser screen (Flutter package, not served): not the plugin's code; only what this app calls.
package io.flutter.plugins.urllauncher;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one web page in a WebView ({@link #c}): extras "url", "enableJavaScript",
 * "enableDomStorage" and "headers" (a Bundle of header name to value).
 */
public class WebViewActivity extends Activity {
    public WebView c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c = new WebView(this);
        setContentView(c);
        c.getSettings().setJavaScriptEnabled(getIntent().getBooleanExtra("enableJavaScript", false));
        c.getSettings().setDomStorageEnabled(getIntent().getBooleanExtra("enableDomStorage", false));
        c.getSettings().setSupportMultipleWindows(true);
        Map<String, String> headers = new HashMap<>();
        Bundle bundle = getIntent().getBundleExtra("headers");
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                headers.put(key, bundle.getString(key));
            }
        }
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            c.loadUrl(url, headers);
        }
    }

    @Override
    protected void onDestroy() {
        c.destroy();
        super.onDestroy();
    }
}
