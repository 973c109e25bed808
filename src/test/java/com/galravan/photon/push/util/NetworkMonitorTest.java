package com.galravan.photon.push.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/** NetworkChangeReceiver, registered by NetworkMonitor.init, tells its listeners only of real changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkMonitorTest {
    @Test
    public void listenersHearChangesOnly() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        int[] changes = new int[1];
        NetworkChangeListener listener = () -> changes[0]++;
        NetworkMonitor.appContext = null;
        NetworkMonitor.init(app);
        NetworkMonitor.addListener(listener);

        // The same mobile network twice is one change.
        broadcast(app);
        broadcast(app);
        assertEquals(1, changes[0]);
        assertEquals(ConnectivityManager.TYPE_MOBILE, NetworkMonitor.activeNetworkInfo.getType());

        // Losing it is a change; staying disconnected is not.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
        broadcast(app);
        broadcast(app);
        assertEquals(2, changes[0]);
        assertNull(NetworkMonitor.activeNetworkInfo);
        assertFalse(NetworkMonitor.isNetworkAvailable());
        NetworkMonitor.removeListener(listener);
    }

    private static void broadcast(Application app) {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
