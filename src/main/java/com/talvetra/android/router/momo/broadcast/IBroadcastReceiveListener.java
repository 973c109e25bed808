/*
 * Callback handed the broadcast Intent when a receiver gets one.
 */
package com.talvetra.android.router.momo.broadcast;

import android.content.Intent;

public interface IBroadcastReceiveListener {
    void onReceive(Intent intent);
}
