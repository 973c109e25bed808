package app.download;

import android.net.Uri;

import java.util.ArrayList;

import mk.webview.PendingCallbacks;

/**
 * The web screens' URL allow-list: the host list the Dart side sets with SDKMKGlobalApi.setWhiteList.
 * An entry "example.com" (or "*.example.com", ".example.com") allows that host and its subdomains,
 * over http and https only.
 */
public final class UrlFilter {
    private UrlFilter() {
    }

    public static boolean isAllowedUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
            return false;
        }
        host = host.toLowerCase();
        ArrayList entries;
        synchronized (PendingCallbacks.callbacks) {
            entries = new ArrayList(PendingCallbacks.callbacks);
        }
        for (Object entry : entries) {
            if (entry == null) {
                continue;
            }
            String allowed = entry.toString().trim().toLowerCase();
            while (allowed.startsWith("*") || allowed.startsWith(".")) {
                allowed = allowed.substring(1);
            }
            if (!allowed.isEmpty() && (host.equals(allowed) || host.endsWith("." + allowed))) {
                return true;
            }
        }
        return false;
    }
}
