/*
 * Runs one bridge request on a worker thread; the constructor used fixes the mode and which fields
 * are set. Mode 3 downloads settings.uri to a temporary file and keeps it only if it is non-empty
 * and, when an md5 is given, matches it case-insensitively. It then renames the file into the
 * bid's folder and answers the page through the handler's callback. Mode 0 looks up each listed
 * package and answers one flag per name. Mode 2 writes the value to the cache file for key and
 * path and sends no answer.
 */
package app.bridge2;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.Iterator;

import android.text.TextUtils;

import app.auth.CtccAuthManager;
import app.download.AppContext2;
import app.loader.DirectoryUtils;
import app.loader.LoaderSettings;
import app.text.FileUtils;
import app.web2.WebViewUtils;

import org.json.JSONObject;

/**
 * Bridge work off the main thread, by constructor: 0 checkAppInstalled (answers each app name with
 * 0 when its package is installed, 1 when not), 2 setItem (writes the value under path/key), 3 sendOfflineRequest
 * (downloads one resource of a bid into its resource folder, checks its md5 when given, answers {"status":0|1}).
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
    public LoaderSettings settings;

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

    public BridgeWorker(NativeBridgeHandler handler, String bid, LoaderSettings settings, String callback) {
        this.handler = handler;
        // The bid is kept in key, which mode 3 passes to getCustomDir.
        this.key = bid;
        this.settings = settings;
        this.callback = callback;
        this.mode = 3;
    }

    @Override
    public void run() {
        if (mode == 3) {
            boolean saved = false;
            try {
                File dir = DirectoryUtils.getCustomDir(key, null);
                String name = WebViewUtils.toCacheKey(settings.uri);
                if (dir != null && !TextUtils.isEmpty(name)) {
                    File target = new File(dir, name);
                    // Downloading to a ".gt" sibling means a failed or partial download never
                    // replaces the target file.
                    File temp = new File(target.getAbsolutePath() + ".gt");
                    CtccAuthManager.getInstance().requireHandle().saveFile(temp, settings.uri, null);
                    saved = temp.length() > 0L && (TextUtils.isEmpty(settings.md5)
                            || settings.md5.equalsIgnoreCase(FileUtils.readFileMd5(temp)));
                    if (saved) {
                        target.getParentFile().mkdirs();
                        // A failed rename leaves saved false, so the page gets status 1.
                        saved = temp.renameTo(target);
                    }
                    // Runs in every case; after a successful rename nothing is left at the temp
                    // path.
                    temp.delete();
                }
            } catch (Throwable t) {
                // Any throwable from the download, the md5 read or the file steps reports status
                // 1, so the page is still answered.
                saved = false;
            }
            handler.evaluateCallback(callback, AppContext2.toJson(
                    new String[]{"status"}, new Object[]{saved ? 0 : 1}).toString());
        } else if (mode == 0) {
            JSONObject result = new JSONObject();
            PackageManager pm = context.getPackageManager();
            for (Iterator<String> names = apps.keys(); names.hasNext(); ) {
                String name = names.next();
                boolean installed;
                try {
                    // Only whether the package exists matters: flags 0 asks for no extra details,
                    // and a missing package throws NameNotFoundException.
                    pm.getPackageInfo(apps.optString(name), 0);
                    installed = true;
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                NativeBridgeHandler.putInvertedFlag(handler, result, name, installed);
            }
            handler.evaluateCallback(callback, result.toString());
        } else {
            // No file is written when no cache file can be resolved.
            java.io.File file = NativeBridgeHandler.getCacheFile(handler.getActivityContext(), key, path);
            if (file != null) {
                new FileWriteTask(value, file.getAbsolutePath(), 0).run();
            }
        }
    }
}
