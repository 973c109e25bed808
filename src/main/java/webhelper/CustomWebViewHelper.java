package webhelper;

import android.app.Activity;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** Binds an MKWebView to the activity that shows it; bridges are registered only once bound. */
public final class CustomWebViewHelper {
    public boolean bound;
    public MKWebView webView;
    public Activity activity;

    public void bindActivity(Activity activity, MKWebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.bound = true;
    }
}
