// Stand-in for the photon IM core SDK (not served): not the maker's code; only the members this app calls.
package com.galravan.photon.im.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network type of the active connection. The numbers are this stand-in's (its callers only say that 3, 4 and 5 are
 * "wifi or 4G or 5G"): 0 none or unknown, 1 2G, 2 3G, 3 4G, 4 wifi (or ethernet), 5 5G.
 */
public final class NetUtil {
    public static final int NET_NONE = 0;
    public static final int NET_2G = 1;
    public static final int NET_3G = 2;
    public static final int NET_4G = 3;
    public static final int NET_WIFI = 4;
    public static final int NET_5G = 5;

    private NetUtil() {
    }

    public static int getNetType() {
        Context context = AppContext.getContext();
        if (context == null) {
            return NET_NONE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NET_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_ETHERNET:
                return NET_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return mobileType(info.getSubtype());
            default:
                return NET_NONE;
        }
    }

    private static int mobileType(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return NET_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return NET_4G;
            case TelephonyManager.NETWORK_TYPE_NR:
                return NET_5G;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return NET_NONE;
            default:
                return NET_3G;
        }
    }
}
