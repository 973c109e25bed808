package app.cache.loader;

import android.content.Context;
import android.text.TextUtils;

import app.device.DeviceIdManager;
import app.platform.DeviceInfoHelper;
import platform.TokenCallback;

/** Kind 4: works out the device id off the main thread, keeps it as DeviceInfoHelper.cachedId and hands it to the callback. */
public final class CacheTask implements Runnable {
    public final int kind;
    private final Context context;
    private final String appName;
    private final TokenCallback callback;

    public CacheTask(int kind, Context context, String appName, TokenCallback callback) {
        this.kind = kind;
        this.context = context;
        this.appName = appName;
        this.callback = callback;
    }

    @Override
    public void run() {
        String id = DeviceIdManager.generateUid(context, appName);
        synchronized (DeviceInfoHelper.class) {
            if (!TextUtils.isEmpty(id)) {
                DeviceInfoHelper.cachedId = id;
            }
        }
        callback.onTokenReady(id);
    }
}
