/*
 * Abstract full-frame container base that keeps the MKWebView it was built for and a fixed log
 * tag, "MKEnhanceView", which subclasses read through getMkWebView and getTAG.
 */
package app.ui.listener;

import android.app.Activity;
import android.widget.FrameLayout;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

public abstract class BaseEnhanceView extends FrameLayout {
    public final MKWebView mkWebView;
    public final String tag;

    public BaseEnhanceView(Activity activity, MKWebView mkWebView) {
        super(activity, null, 0);
        this.mkWebView = mkWebView;
        this.tag = "MKEnhanceView";
    }

    public final MKWebView getMkWebView() {
        return this.mkWebView;
    }

    public final String getTAG() {
        return this.tag;
    }
}
