/*
 * Classifies the active network for pages. No context, no active network or an unconnected one
 * gives "none", and wifi gives "wifi". Any other connection is graded by its subtype into a
 * generation label.
 */
package app.text;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.platform.AppGlobals;

/** The current network as a page sees it: "wifi", "2g", "3g", "4g", "5g", "mobile" or "none". */
public final class NetworkTypeUtils {
    private NetworkTypeUtils() {
    }

    public static String getNetworkType() {
        Context context = AppGlobals.appContext;
        // Without a context nothing can be queried, so the result is the same as being offline.
        if (context == null) {
            return "none";
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Only TYPE_WIFI is tested. Other non-mobile types fall into the subtype switch and get
        // the label their subtype matches, or "mobile" when none matches.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // The switch groups subtypes by radio technology: GPRS, EDGE, CDMA, 1xRTT and iDEN are 2g;
        // UMTS, EVDO, HSPA variants and eHRPD are 3g; LTE is 4g and NR is 5g. Unknown or unlisted
        // subtypes give "mobile".
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5g";
            default:
                return "mobile";
        }
    }
}
