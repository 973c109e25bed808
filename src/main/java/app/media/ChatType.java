package app.media;

import android.content.Context;

/**
 * China Unicom one-tap login settings: the app token given at init, the package aliases the SDK accepts, the device
 * key (prefs cu_auth/auth02) that prepare reads as the request secret, and the current request timeout.
 */
public final class ChatType {
    public static String token;
    public static String primaryAlias = "";
    public static String alias1 = "";
    public static String alias2 = "";
    public static String alias3 = "";
    public static int timeoutMillis;
    private static String secret;

    public static void prepare() {
        Context context = (Context) MediaPlayerWrapper.getInstance().target;
        secret = context == null ? null : context.getSharedPreferences("cu_auth", 0).getString("auth02", "");
    }

    public static String getSecret() {
        return secret;
    }
}
