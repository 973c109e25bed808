/*
 * Holds the static network state shared with NetworkChangeReceiver, and the listeners it notifies.
 * init registers the receiver for connectivity broadcasts once; later calls are ignored because
 * appContext is then set. isNetworkAvailable asks the system directly instead of reading the
 * cached fields.
 */
package com.galravan.photon.push.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkMonitor {
    public static Context appContext;
    /**
     * Synchronized wrapper, so single add, remove and get calls can come from different threads.
     */
    private static List listeners = Collections.synchronizedList(new ArrayList());
    private static BroadcastReceiver networkReceiver = new NetworkChangeReceiver();

    public static List getListeners() {
        return listeners;
    }

    /**
     * Only the first equal entry is removed; addListener does not check for duplicates, so a
     * listener added twice is notified twice until removed twice.
     */
    public static void removeListener(NetworkChangeListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public static void addListener(NetworkChangeListener listener) {
        listeners.add(listener);
    }

    public static WifiInfo connectedWifiInfo = null;
    public static NetworkInfo activeNetworkInfo = null;
    /**
     * Starts true so the first non-connected broadcast after init clears state and notifies.
     */
    public static boolean wasConnected = true;

    public static void init(Context context) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();

            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            appContext.registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkAvailable() {
        boolean isAvailable = false;
        // Before init there is no context, so the network is reported unavailable.
        if (appContext == null) {
            return isAvailable;
        }
        ConnectivityManager connManager = (ConnectivityManager) appContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager == null) {
            // Without a connectivity service the network is assumed available.
            return true;
        }
        NetworkInfo activeInfo = connManager.getActiveNetworkInfo();
        if (activeInfo != null) {
            // A network that is still connecting counts as available.
            if (activeInfo.isConnectedOrConnecting()) {
                isAvailable = true;
            }
        }
        return isAvailable;
    }

}
