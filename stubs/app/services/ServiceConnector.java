package app.services;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.connection.ServiceBindCallback;

// Stand-in for a device-id service binder (an outside vendor SDK) that R8 merged into app.platform2.PlatformHandler: not the vendor's code; only the members that file names.
public final class ServiceConnector {
    private ServiceConnector() {
    }

    /** Binds the service; false when the system refuses. */
    public static boolean bind(Context context, Intent intent, Object lookup, ServiceBindCallback callback) {
        return context.bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
