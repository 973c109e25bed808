package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.platform.AppGlobals;

/** The HTTP-DNS record store on disk, opened on first use from the app's context. */
public final class DnsPreferences {
    public static SharedPreferences preferences;

    public static synchronized void ensureInitialized() {
        Context context = AppGlobals.appContext;
        if (preferences == null && context != null) {
            preferences = context.getSharedPreferences("http_dns_records", Context.MODE_PRIVATE);
        }
    }
}
