// Stand-in for the Honor push SDK (a device push service, not served): not Honor's code; only the members this app calls; no push connection.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's Honor push service. With no Honor push system to bind it, nothing calls the hooks but the app or
 * a test: {@link #onNewToken(String)} for a new token, {@link #onMessageReceived(HonorPushDataMsg)} for a message.
 */
public class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(HonorPushDataMsg message) {
    }
}
