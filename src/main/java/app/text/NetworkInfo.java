/*
 * Reports the active network as wifi or mobile, using the application context held in AppContext2.
 * No network or an unconnected one gives "none"; any exception, such as an unset context, gives
 * "unknown".
 */
package app.text;

import android.content.Context;
import android.net.ConnectivityManager;
import app.download.AppContext2;

/** The active network's type for reports: "wifi", "mobile", "none" or "unknown". */
public final class NetworkInfo {
    public static String getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) AppContext2.application.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            if (info == null || !info.isConnected()) {
                return "none";
            }
            // Any connected type other than wifi is reported as mobile.
            return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } catch (Exception e) {
            return "unknown";
        }
    }
}
