/*
 * Holds the web view screen's root and its two child views, so callers reach them without lookups.
 * All three are final and are set once, in the constructor.
 */
package databinding;

import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of layout activity_web_view (NormalWebViewActivity): root, mk_toolbar and webview. */
public final class ActivityWebViewBinding {
    public final ConstraintLayout rootView;
    public final Toolbar mkToolbar;
    public final WebView webview;

    public ActivityWebViewBinding(ConstraintLayout rootView, Toolbar mkToolbar, WebView webview) {
        this.rootView = rootView;
        this.mkToolbar = mkToolbar;
        this.webview = webview;
    }
}
