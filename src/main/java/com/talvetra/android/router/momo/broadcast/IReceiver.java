/*
 * Receiver lifecycle contract: register, unRegister and a listener for received Intents.
 */
package com.talvetra.android.router.momo.broadcast;

public interface IReceiver {
    void register();

    void setReceiveListener(IBroadcastReceiveListener broadcastReceiveListener);

    void unRegister();
}
