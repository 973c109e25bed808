/*
 * Runnables posted elsewhere to run one job each. For kind 0, BridgeDispatcher uses it to run a
 * "ui" handler on the web view. Kind 1 prepares and installs the package file named by key and, on
 * success, answers the page with status 0 through the pending callback. Kind 2 sends a multipart
 * request, wraps the parsed reply or an error object in a FetchResult, writes it to a cache file
 * and records that file in the manager's ids map.
 */
package app.bridge2;

import app.auth.CtccAuthManager;
import app.core.DelegatingHandler;
import app.loader.InstallCallback;
import app.download.AppContext2;
import app.loader.LoaderException;
import app.loader.LoaderSettings;
import app.loader.PackageLoader;
import app.mk.bootstrap.AdapterHolder;
import app.prefetch.PrefetchManager;
import app.sync.FetchResult;
import app.text.FileUtils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.galravan.mdlog.MDLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One runnable type serves several jobs, chosen by kind: 0 is a bridge call, 1 a package install,
 * 2 a prefetch; other kinds do nothing. Fields are untyped and
 * cast per kind, so the arguments passed in must match the kind.
 */
public final class BridgeTask implements Runnable {

    public final int kind;

    /**
     * The BridgeDispatcher for kind 0, the PackageLoader for kind 1, the PrefetchManager for kind
     * 2.
     */
    public final Object target;

    /**
     * The namespace for kind 0, the package file path for kind 1, and a value passed to
     * getCacheFile for kind 2.
     */
    public final String key;

    /**
     * The BridgeHandler for kind 0, the LoaderSettings for kind 1, and an Integer used in the
     * cache key for kind 2.
     */
    public final Object arg1;

    /**
     * The method name for kind 0, the tag for kind 1, the URL for kind 2.
     */
    public final Object arg2;

    /**
     * The call parameters for kinds 0 and 2, the InstallCallback for kind 1.
     */
    public final Object arg3;

    /**
     * Takes arg1 before key, so BridgeDispatcher passes (dispatcher, handler, namespace, method,
     * params, 0).
     */
    public BridgeTask(Object target, Object arg1, String key, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.key = key;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Fixes kind to 1; used for package installs.
     */
    public BridgeTask(PackageLoader target, String key, LoaderSettings arg1, String arg2, InstallCallback arg3) {
        this.kind = 1;
        this.target = target;
        this.key = key;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final String toString() {
        // Only kind 2 has its own text, e.g. "PreFetchAction pk: " then the URL and the
        // parameters' JSON with no separator.
        switch (this.kind) {
            case 2:
                {
                    String str = (String) this.arg2;
                    JSONObject params = (JSONObject) this.arg3;
                    StringBuilder sb = new StringBuilder("PreFetchAction pk: ");
                    sb.append(str);
                    sb.append(params != null ? params.toString() : "");
                    return sb.toString();
                }
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    String str = (String) this.arg2;
                    JSONObject params = (JSONObject) this.arg3;
                    try {
                        if (!((BridgeHandler) this.arg1).handle(this.key, str, params)) {
                            ((BridgeDispatcher) this.target).sendBridgeError(params);
                        }
                    } catch (Exception e) {
                        // An exception from the handler is only logged; the page gets no error
                        // callback in that case.
                        MDLog.printErrStackTrace("JsBridgeProcessor", e);
                    }
                    return;
                }
            case 1:
                {
                    PackageLoader packageLoader = (PackageLoader) this.target;
                    String tag = (String) this.arg2;
                    InstallCallback callback = (InstallCallback) this.arg3;
                    File file = new File(this.key);
                    LoaderSettings loaderSettings = (LoaderSettings) this.arg1;
                    try {
                        // Prepare must succeed before install; a LoaderException reports status 1,
                        // any other exception status 0, and both skip the success callback.
                        PackageLoader.prepare(packageLoader, file, loaderSettings);
                        PackageLoader.install(packageLoader, tag, loaderSettings, file, callback);
                    } catch (LoaderException e) {
                        callback.reportStatus(1, e, tag);
                        return;
                    } catch (Exception e2) {
                        callback.reportStatus(0, e2, tag);
                        return;
                    }
                    // Throws if tag is null before the page is answered.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tag, "tag");
                    PendingCallback pending = (PendingCallback) callback.source;
                    // The page receives {"status":0}, with the status as a number, through the
                    // bridge and callback name held by the callback's source.
                    String result = AppContext2.buildJsonObject(new String[]{"status"}, new Object[]{0}).toString();
                    String callbackName = (String) pending.callbackName;
                    ((PackageBridge) pending.bridge).evaluateCallback(callbackName, result);
                    return;
                }
            case 2:
                {
                    PrefetchManager prefetchManager = (PrefetchManager) this.target;
                    String url = (String) this.arg2;
                    // Start time for requestCost, which therefore covers the request, parsing and
                    // any error-object building.
                    long currentTimeMillis = System.currentTimeMillis();
                    DelegatingHandler requireHandle = CtccAuthManager.getInstance().requireHandle();
                    JSONObject params = (JSONObject) this.arg3;
                    HashMap hashMap;
                    // Null parameters send a null form map to postMultipart.
                    if (params != null) {
                        hashMap = new HashMap<>();
                        Iterator<String> keys = params.keys();
                        // Added before the copy, so a parameter literally named "deviceParams"
                        // overwrites this entry.
                        if (params.optInt("needDeviceId", 0) == 1) {
                            hashMap.put("deviceParams", "deviceId");
                        }
                        while (keys.hasNext()) {
                            String name = keys.next();
                            // Every value is sent as text, e.g. a number 3 becomes "3".
                            hashMap.put(name, String.valueOf(params.opt(name)));
                        }
                    } else {
                        hashMap = null;
                    }
                    FetchResult fetchResult = new FetchResult();
                    // Both costs start at -1; requestCost is replaced below, processCost stays -1
                    // in this path.
                    fetchResult.requestCost = -1L;
                    fetchResult.processCost = -1L;
                    try {
                        fetchResult.setData(new JSONObject(requireHandle.postMultipart(url, hashMap, null)));
                    } catch (Exception e3) {
                        MDLog.printErrStackTrace("SYNC-PreFetchManager", e3);
                        try {
                            // On a failed request or unparsable reply, an object with ec -1, a
                            // fixed message and the exception text is stored instead, so a cache
                            // entry is still written.
                            JSONObject jSONObject = new JSONObject();
                            jSONObject.put("ec", -1);
                            jSONObject.put("em", "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
                            jSONObject.put("exmsg", e3.getMessage());
                            fetchResult.setData(jSONObject);
                        } catch (JSONException e4) {
                            MDLog.printErrStackTrace("SYNC-PreFetchManager", e4);
                        }
                    }
                    MDLog.d("SYNC-PreFetchManager", "request data: %s", (JSONObject) fetchResult.data);
                    Integer num = (Integer) this.arg1;
                    fetchResult.requestCost = System.currentTimeMillis() - currentTimeMillis;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // One key both names the cache file and indexes it in ids, so a later
                        // fetch with the same number, URL and parameters replaces the entry.
                        String buildKey = PrefetchManager.buildKey(num, url, params);
                        String content = fetchResult.toString();
                        File cacheFile = prefetchManager.getCacheFile(num, this.key, buildKey);
                        FileUtils.writeText(cacheFile, content, false);
                        ((HashMap) prefetchManager.ids).put(buildKey, cacheFile);
                    } catch (IOException e5) {
                        // If writing fails, the ids map is not updated for this key.
                        MDLog.printErrStackTrace("SYNC-PreFetchManager", e5);
                    }
                    return;
                }
        }
    }
}
