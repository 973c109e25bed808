package app.bridge2;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Bridge work off the main thread, by constructor: 0 checkAppInstalled (answers each app name with
 * 0 when its package is installed, 1 when not), 2 setItem (writes the value under path/key).
 */
public final class BridgeWorker implements Runnable {
    public final NativeBridgeHandler handler;
    public final int mode;
    public JSONObject apps;
    public Context context;
    public String callback;
    public String key;
    public String path;
    public String value;

    public BridgeWorker(NativeBridgeHandler handler, JSONObject apps, Context context, String callback, int mode) {
        this.handler = handler;
        this.apps = apps;
        this.context = context;
        this.callback = callback;
        this.mode = mode;
    }

    public BridgeWorker(NativeBridgeHandler handler, String key, String path, String value) {
        this.handler = handler;
        this.key = key;
        this.path = path;
        this.value = value;
        this.mode = 2;
    }

    @Override
    public void run() {
        if (mode == 0) {
            JSONObject result = new JSONObject();
            PackageManager pm = context.getPackageManager();
            for (Iterator<String> names = apps.keys(); names.hasNext(); ) {
                String name = names.next();
                boolean installed;
                try {
                    pm.getPackageInfo(apps.optString(name), 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                NativeBridgeHandler.putInvertedFlag(handler, result, name, installed);
            }
            handler.evaluateCallback(callback, result.toString());
        } else {
            java.io.File file = NativeBridgeHandler.getCacheFile(handler.getActivityContext(), key, path);
            if (file != null) {
                new FileWriteTask(value, file.getAbsolutePath(), 0).run();
            }
        }
    }
}
