// Stand-in for the Xiaomi push SDK's service (com.xiaomi.push.service.XMPushService): not the vendor's code;
// only the members the app's code names. No push connection is made: sent packets are only kept in order.
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;

public class XMPushService extends Service {
    /** The push process's package id, looked up once; negative until then. */
    public long l = -1L;
    public final List<Object> sent = new ArrayList<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Runs a job of the service (here on the calling thread). */
    public void i(Runnable job) {
        job.run();
    }

    public void send(Object packet) {
        synchronized (sent) {
            sent.add(packet);
        }
    }
}
