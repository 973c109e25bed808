package webview;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

/** WebView set-up helper: the data directory suffix of a secondary process. */
public final class WebViewHelper {
    public static int sdkVersion = Build.VERSION.SDK_INT;

    public static void setDataDirectorySuffix(Context context, String suffix) {
        if (Build.VERSION.SDK_INT >= 28) {
            WebView.setDataDirectorySuffix(suffix);
        }
    }
}
