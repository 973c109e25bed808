package app.download;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * The app context and web settings the plain web screens use: the package name cache, a custom
 * user agent (none until {@link #setUserAgent}) and the URL allow-list.
 */
public final class AppContext {
    public static Context context;
    public static Context sContext;
    public static String packageName;
    public static boolean customUserAgentEnabled;
    private static String userAgent;

    static {
        context = AppContext2.application != null ? AppContext2.application : currentApplication();
        sContext = context;
    }

    /** The process's Application, before MkBootstrap has handed it to AppContext2. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private AppContext() {
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static void setUserAgent(String ua) {
        userAgent = ua;
        customUserAgentEnabled = ua != null && !ua.isEmpty();
    }

    public static String getAppId() {
        return AppContext2.appId;
    }

    /** The web settings every plain web page gets besides the screen's own. */
    public static void applySettings(WebSettings settings) {
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
    }

    /** The page may use the app's JS object: its host is on the allow-list. extra is not used. */
    public static boolean isUrlAllowed(String url, Object extra) {
        return UrlFilter.isAllowedUrl(url);
    }
}
