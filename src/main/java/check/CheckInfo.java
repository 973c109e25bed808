package check;

import java.lang.ref.WeakReference;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

/** The web view an offline-package check (MultiTaskRunner type 23) runs for; held weakly so a closed page is skipped. */
public final class CheckInfo {
    public WeakReference<MKWebView> webViewRef;

    public CheckInfo(MKWebView webView) {
        this.webViewRef = new WeakReference<>(webView);
    }
}
