// Stand-in for the Xiaomi push SDK's service (com.xiaomi.push.service.XMPushService): not the vendor's code;
// only the type the app's code names. No push connection is made.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
