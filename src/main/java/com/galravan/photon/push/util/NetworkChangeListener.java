package com.galravan.photon.push.util;

/** Told by NetworkChangeReceiver when the network is judged to have changed (NetworkMonitor.addListener). */
public interface NetworkChangeListener {
    void onNetworkChanged();
}
