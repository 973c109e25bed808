package search;

import android.net.Uri;

import com.galravan.mdlog.MDLog;

/** Deep links that open the MK web screen. */
public final class StringSearchKt {
    private StringSearchKt() {
    }

    /** Logs the deep link the screen was opened with; returns the page URL it names, or null. */
    public static String handleDeepLink(String deepLink) {
        Uri uri = Uri.parse(deepLink);
        String url = uri.isHierarchical() ? uri.getQueryParameter("url") : null;
        MDLog.i("MKActivity", "deep link " + deepLink);
        return url;
    }
}
