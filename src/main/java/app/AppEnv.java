package app;

import android.net.Uri;
import policy.HostPolicy;

/** The app's environment for API calls: channel, user, app info, and whether to call the fixed address directly. */
public final class AppEnv {
    public static boolean directMode;
    public static String channel;
    public static String uid;
    public static AppInfo appInfo;
    public static HostPolicy hostPolicy;

    public static String getHost(String url) {
        return url != null ? Uri.parse(url).getHost() : null;
    }

    public static String getUid() {
        return uid != null ? uid : "";
    }
}
