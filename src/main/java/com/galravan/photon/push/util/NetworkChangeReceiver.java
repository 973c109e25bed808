/*
 * Reacts to connectivity broadcasts by comparing the current active network with the snapshot kept
 * in NetworkMonitor's static fields, and notifies only when the network really changed. It updates
 * activeNetworkInfo, connectedWifiInfo and wasConnected before notifying, so listeners read the
 * new state. Notification calls one registry instance first, then the registered listeners.
 */
package com.galravan.photon.push.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A failing getActiveNetworkInfo is logged and handled like no network: the snapshot is
        // cleared and listeners are notified.
        NetworkInfo networkInfo = null;
        try {
            networkInfo = connManager.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.i("NetUtil", "getActiveNetworkInfo failed.");
        }

        // With no active network, state is cleared and listeners are notified on every such
        // broadcast, even when the snapshot was already empty.
        if (networkInfo == null) {
            NetworkMonitor.activeNetworkInfo = null;
            NetworkMonitor.connectedWifiInfo = null;
            notifyNetworkChanged();
        } else if (networkInfo.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // Same Wi-Fi means equal BSSID, SSID and network id; a stored BSSID of null counts
                // as a different network, so listeners are notified.
                if (wifiInfo != null && NetworkMonitor.connectedWifiInfo != null
                        && NetworkMonitor.connectedWifiInfo.getBSSID() != null
                        && NetworkMonitor.connectedWifiInfo.getBSSID().equals(
                        wifiInfo.getBSSID())
                        && NetworkMonitor.connectedWifiInfo.getSSID().equals(
                        wifiInfo.getSSID())
                        && NetworkMonitor.connectedWifiInfo.getNetworkId() == wifiInfo
                        .getNetworkId()) {
                    Log.w("NetUtil", "Same Wifi, do not NetworkChanged");
                } else {
                    NetworkMonitor.connectedWifiInfo = wifiInfo;
                    NetworkMonitor.activeNetworkInfo = networkInfo;
                    notifyNetworkChanged();
                }
            } else {
                // True when any stored or new extra info is null, or extras, subtype or type
                // differ. When it is false (equal non-null extras, same subtype and type), nothing
                // happens and nothing is logged.
                if (NetworkMonitor.activeNetworkInfo == null
                        || NetworkMonitor.activeNetworkInfo.getExtraInfo() == null
                        || networkInfo.getExtraInfo() == null
                        || !NetworkMonitor.activeNetworkInfo.getExtraInfo().equals(
                        networkInfo.getExtraInfo())
                        || NetworkMonitor.activeNetworkInfo.getSubtype() != networkInfo
                        .getSubtype()
                        || NetworkMonitor.activeNetworkInfo.getType() != networkInfo
                        .getType()) {
                    // False only when both extras are null and subtype and type match, for example
                    // two mobile broadcasts with no extra info on the same subtype, which logs and
                    // skips. One null and one non-null extra makes it true and notifies.
                    if (NetworkMonitor.activeNetworkInfo == null
                            || NetworkMonitor.activeNetworkInfo.getExtraInfo() != null
                            || networkInfo.getExtraInfo() != null
                            || NetworkMonitor.activeNetworkInfo.getSubtype() != networkInfo
                            .getSubtype()
                            || NetworkMonitor.activeNetworkInfo.getType() != networkInfo
                            .getType()) {
                        NetworkMonitor.activeNetworkInfo = networkInfo;
                        NetworkMonitor.connectedWifiInfo = null;
                        notifyNetworkChanged();
                    } else {
                        Log.w("NetUtil", "Same Network, do not NetworkChanged");
                    }
                }
            }
            // Any connected broadcast sets this, so the next non-connected one clears state and
            // notifies.
            NetworkMonitor.wasConnected = true;
        } else {
            // Non-connected states notify only on the first broadcast after a connected one;
            // repeats find wasConnected false and are ignored.
            if (NetworkMonitor.wasConnected) {
                NetworkMonitor.activeNetworkInfo = null;
                NetworkMonitor.connectedWifiInfo = null;
                notifyNetworkChanged();
            }
            NetworkMonitor.wasConnected = false;
        }
    }

    private void notifyNetworkChanged() {
        registry.InstanceRegistry.get("8701b0b5e66f551562c78781b1dc88c3").onNetworkChanged();
        // Listeners are notified from the most recently added to the first.
        for (int i = NetworkMonitor.getListeners().size() - 1; i >= 0; i--) {
            NetworkChangeListener observer = (NetworkChangeListener) NetworkMonitor.getListeners().get(i);
            observer.onNetworkChanged();
        }
    }

}
