/*
 * Routes calls from pages in an MK web view to native features, with one handler instance per
 * namespace chosen by moduleId, its index in NAMESPACES. handle returns true when this module
 * takes the call, even if the work is queued or fails quietly, and false to leave it unhandled.
 * Results go back through evaluateCallback, sendResponseMap or sendArrayResponse, using the
 * callback name the page passed. Slow work such as HTTP, file writes, offline package checks and
 * media jobs is handed to ThreadPools, StringDecoder or the view's post queue as task objects that
 * hold this handler. Static helpers map storage keys to files, flatten JSON into form-style keys,
 * compress images and run a blocking HTTP call through the handle from CtccAuthManager.
 */
package app.bridge2;

import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import java.io.IOException;
import java.io.UncheckedIOException;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;

import app.analyze.AnalyzeRegistry;
import app.auth.CtccAuthManager;
import app.boost.BoostState;
import app.bridge5.ErrorReporter;
import app.cache5.CacheManager;
import app.callback.OfflineCallback;
import app.cleaner.CleanRecord;
import app.core.DelegatingHandler;
import app.dispatch.MultiTaskRunner;
import app.download.AppContext2;
import app.download.ResourceRegistry;
import app.executor.DispatchTask;
import app.executor.TaskRunnable;
import fep.FeatureFlags;
import app.image.ImageLoader;
import app.loader.DirectoryUtils;
import app.loader.LoaderSettings;
import app.mk.bootstrap.AdapterHolder;
import app.mk.bootstrap.CacheEntry;
import app.mk.bootstrap.ChatTypeRegistry;
import app.mwc.MwcFactory;
import app.net3.NetworkUtils;
import app.offline.OfflinePackage;
import app.offline.OfflinePackageUtils;
import app.offline.OfflineUtils;
import app.offline.ResourceRequest;
import app.offline.SdkPackageInfo;
import app.perf.PerformanceLog;
import app.common.CommonUtils;
import app.strings.StringConcat;
import app.text.FileUtils;
import app.text.NetworkTypeUtils;
import app.text.StringUtils;
import app.thread.StringDecoder;
import app.thread.ThreadPools;
import app.toast.Toaster;
import app.upload.UploadRequest;
import app.web2.WebViewUtils;

import com.galravan.mdlog.MDLog;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one namespace, and the moduleId fixed at construction selects which branch
 * of handle runs. Some branches check the service name again and others don't.
 */
public class NativeBridgeHandler extends BridgeHandler {
    /**
     * Index into NAMESPACES: 0 boost, 1 device, 2 request, 3 fdt, 4 media, 5 offline, 6 storage.
     * Index 7, or any other value, reaches the analyze branch at the end of handle.
     */
    public final int moduleId;

    public NativeBridgeHandler(MKWebView p_mkWebView, int moduleId) {
        super(p_mkWebView);
        this.moduleId = moduleId;
    }

    /**
     * The namespaces a page reaches on an MK web view, in module order: boost, device, request (HTTP), fdt, media
     * (files and images), offline, storage, and analyze (any other module).
     */
    public static final String[] NAMESPACES = {"boost", "device", "request", "fdt", "media", "offline", "storage", "analyze"};

    /** Gives the dispatcher of view one handler per namespace. */
    public static void register(BridgeDispatcher dispatcher, MKWebView view) {
        // Index i becomes the moduleId, so the order of NAMESPACES must match the moduleId checks
        // in handle. For example, "request" at index 2 gets the HTTP branch. Putting an existing
        // key replaces the handler already stored for that namespace.
        for (int i = 0; i < NAMESPACES.length; i++) {
            dispatcher.handlers.put(NAMESPACES[i], new NativeBridgeHandler(view, i));
        }
    }

    @Override
    public boolean handle(String service, String method, JSONObject paramsObj) {
        // Read once, so the branches and the tasks they queue all use the same view reference.
        final MKWebView webview = webView;

        // Module 0: "boost" service
        if (moduleId == 0) {
            // Only changeState is handled here. Other boost methods, a null method and other
            // service names fall through to return false.
            if ("boost".equals(service)) {
                final String callback = paramsObj.optString("callback");
                if (method != null) {
                    switch (method) {
                        case "changeState":
                            try {
                                if (webview != null) {
                                    BoostState p2pHandle = webview.boostState;
                                    // The state is stored only while the view is neither released
                                    // nor destroyed and boosting is enabled. The page still gets
                                    // the ok reply below whenever nothing throws.
                                    if (!webview.released && !webview.destroyed && p2pHandle.enabled) {
                                        JSONObject dataObj = paramsObj.optJSONObject("data");
                                        if (dataObj != null) {
                                            // -1 is stored when the data object has no numeric
                                            // state field.
                                            p2pHandle.state = dataObj.optInt("state", -1);
                                            MDLog.d("i", ("jdoe:boost:bridge changeState=" + p2pHandle.state));
                                        }
                                    }
                                }
                                // Replies ok with code 0 even when nothing was stored, so the page
                                // can't tell the two cases apart.
                                sendResponseMap(callback, null, "ok", "0");
                            } catch (Exception e) {
                                MDLog.printErrStackTrace("i", e);
                            }
                            // The call counts as handled even if replying threw, because the
                            // exception is only logged.
                            return true;
                    }
                }
            }
            return false;
        }

        // Module 1: "device" service
        if (moduleId == 1) {
            // TextUtils.equals accepts a null service, which simply fails the comparison.
            if (!TextUtils.equals(service, "device"))
                return false;
            // Without an activity nothing can be dialled or shown, so every device method is left
            // unhandled.
            if (getActivityContext() == null)
                return false;
            switch (method) {
                case "callPhone": {
                    try {
                        final String phoneNumber = paramsObj.optString("phoneNumber");
                        // optInt gives 0 when confirm is missing or not numeric, which dials
                        // without asking. Any other value shows a confirmation dialog first.
                        int notice = paramsObj.optInt("confirm");
                        if (notice == 0) {
                            // ACTION_DIAL only opens the dialer with the number filled in. The
                            // user still has to place the call.
                            Uri uri = Uri.parse("tel:" + phoneNumber);
                            Intent it = new Intent(Intent.ACTION_DIAL, uri);
                            getActivityContext().startActivity(it);
                        } else {
                            DialogInterface.OnClickListener positiveListener = new DialClickListener(0, phoneNumber, this);
                            DialogInterface.OnClickListener negativeListener = new AppContextHolder(1);
                            new AlertDialog.Builder(getActivityContext())
                                    .setTitle("Alert")
                                    .setMessage("是否拨打电话")
                                    .setPositiveButton("OK", positiveListener)
                                    .setNegativeButton("NO", negativeListener)
                                    .create()
                                    .show();
                        }
                    } catch (Exception e) {
                        // getClass is called only for its side effect of failing on a null
                        // instance. The error itself is logged through the static call.
                        ErrorReporter.getInstance().getClass();
                        ErrorReporter.logError(e);
                        // Returning false marks the call unhandled when building the intent,
                        // starting it or showing the dialog threw.
                        return false;
                    }
                    return true;
                }
                case "checkAppInstalled": {
                    Context context = getActivityContext();
                    if (context == null) {
                        return false;
                    }
                    // apps must be a JSON object. A missing value or an array leaves the call
                    // unhandled.
                    JSONObject apps = paramsObj.optJSONObject("apps");
                    String callback = paramsObj.optString("callback");
                    if (apps == null) {
                        return false;
                    }
                    // The check runs on pool 2 in BridgeWorker variant 0, with the callback name
                    // passed along, so no reply is sent from here.
                    ThreadPools.execute(new BridgeWorker(this, apps, context, callback, 0), 2);
                    return true;
                }
                case "sendSMS": {
                    // In restricted mode SMS is refused as unhandled, before the activity check.
                    if (AppContext2.restrictedMode)
                        return false;
                    // Returns true without any reply when there is no activity or view.
                    if (getActivityContext() == null || webView == null) {
                        return true;
                    }
                    final String number = paramsObj.optString("phoneNumber");
                    final String body = paramsObj.optString("text");
                    int prompt = paramsObj.optInt("confirm");
                    final Context ctx = getActivityContext();
                    // Same confirm rule as callPhone: 0 or a missing value opens the messaging app
                    // at once.
                    if (prompt == 0) {
                        Intent it = new Intent();
                        it.setAction(Intent.ACTION_SENDTO);
                        // The smsto: URI picks the recipient, and the sms_body extra prefills the
                        // text.
                        it.setData(Uri.parse("smsto:" + number));
                        it.putExtra("sms_body", body);
                        try {
                            // startActivity throws when no app accepts ACTION_SENDTO. In that case
                            // a toast is shown and the call still counts as handled.
                            ctx.startActivity(it);
                        } catch (Exception e) {
                            Toaster.show("该设备不支持短信息功能,请使用其他手机发送短信");
                        }
                    } else {
                        DialogInterface.OnClickListener positiveListener = new SmsDialogListener(ctx, number, body);
                        DialogInterface.OnClickListener negativeListener = new AppContextHolder(0);
                        new AlertDialog.Builder(ctx)
                                .setTitle("Alert")
                                .setMessage("是否发送短信")
                                .setPositiveButton("OK", positiveListener)
                                .setNegativeButton("NO", negativeListener)
                                .create()
                                .show();
                    }
                    return true;
                }
                case "getNetworkType": {
                    String callback = paramsObj.optString("callback");
                    String networkType = NetworkTypeUtils.getNetworkType();
                    // A null or empty type is sent as "none", so the reply always has a
                    // network_type value.
                    if (TextUtils.isEmpty(networkType)) {
                        networkType = "none";
                    }
                    JSONObject resp = AppContext2.toJson(new String[]{"network_type"}, new String[]{networkType});
                    evaluateCallback(callback, resp.toString());
                    return true;
                }
                case "getScreenInfo": {
                    String callback = paramsObj.optString("callback");
                    JSONObject screenInfo = null;
                    try {
                        // Reads the application's display metrics, not the activity's. Width and
                        // height are each sent under two names, deviceWidth/width and
                        // deviceHeight/height.
                        DisplayMetrics dm = AppContext2.application.getResources().getDisplayMetrics();
                        screenInfo = new JSONObject();
                        screenInfo.put("deviceWidth", dm.widthPixels);
                        screenInfo.put("deviceHeight", dm.heightPixels);
                        screenInfo.put("width", dm.widthPixels);
                        screenInfo.put("height", dm.heightPixels);
                        int orientation = AppContext2.application.getResources().getConfiguration().orientation;
                        // Any orientation other than portrait, including undefined or square, is
                        // reported as landscape.
                        String orientStr = (orientation == Configuration.ORIENTATION_PORTRAIT)
                                ? "portrait" : "landscape";
                        screenInfo.put("orientation", orientStr);
                        // The cast to double makes put store density as a JSON number, for example
                        // 2.75.
                        screenInfo.put("density", (double) dm.density);
                    } catch (Exception e) {
                        // Reported as an empty result
                        screenInfo = null;
                    }
                    // On any failure the page receives an empty string instead of a JSON object.
                    evaluateCallback(callback, (screenInfo != null) ? screenInfo.toString() : "");
                    return true;
                }
                default:
                    return false;
            }
        }

        // Module 2: HTTP request service
        if (moduleId == 2) {
            // Only the method name is checked here. Any other method returns false.
            if (method.equals("request")) {
                // Defaults when absent: HTTP method "get" and requestType "form".
                final String requestMethod = paramsObj.optString("method", "get");
                final String requestUrl = paramsObj.optString("url");
                final JSONObject headers = paramsObj.optJSONObject("header");
                final JSONObject params = paramsObj.optJSONObject("data");
                final String dataType = paramsObj.optString("requestType", "form");
                final boolean encode;
                try {
                    // encode is true only when the field exists and converts to the integer 1.
                    // getInt also accepts a numeric string such as "1" and throws for text such as
                    // "yes". That JSONException escapes unchecked through sneakyThrow.
                    encode = paramsObj.has("encode") && (paramsObj.getInt("encode") == 1);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                final String callback = paramsObj.optString("callback");
                // Without an HTTP handle the request is dropped after logging. The page never gets
                // a callback, yet the call counts as handled.
                boolean noRequester = CtccAuthManager.getInstance().requireHandle() == null;
                if (noRequester) {
                    MDLog.e("MK", "mk-http-requester is NULL");
                } else {
                    // The request runs on pool 2, and the callback travels with the task.
                    ThreadPools.execute(new HttpRequestTask(this, requestUrl, params, requestMethod, headers,
                            dataType, callback, encode), 2);
                }
                return true;
            }
            return false;
        }

        // Module 3: "fdt" service, enabled by config
        if (moduleId == 3) {
            if ("fdt".equals(service)) {
                HashSet flagKeys = FeatureFlags.keys;
                // Unless the config key key_mk_fdt_bridge_enable is true, every fdt call only
                // shows a toast and is reported handled.
                boolean fdtType = CommonUtils.getBoolean("key_mk_fdt_bridge_enable", false);
                if (!fdtType) {
                    Toaster.show("需要配置config才可以使用FDT哦");
                    return true;
                }
                final String cbId = paramsObj.optString("callback");

                if (method != null) {
                    // login and authDevice share FdtTask as variants 0 and 1 and leave the reply
                    // to that task. keepScreenAlwaysLight and disconnect reply ok right after
                    // posting. checkDNSStatus leaves the reply to MultiTaskRunner 14. Unknown
                    // methods are ignored but still return true.
                    switch (method) {
                        case "login":
                            StringDecoder.post(new FdtTask(this, paramsObj, cbId, 0));
                            break;
                        case "authDevice":
                            StringDecoder.post(new FdtTask(this, paramsObj, cbId, 1));
                            break;
                        case "keepScreenAlwaysLight":
                            StringDecoder.post(new DispatchTask(8, this));
                            sendResponseMap(cbId, null, "ok", String.valueOf(0));
                            break;
                        case "disconnect":
                            StringDecoder.post(FdtDisconnect.INSTANCE);
                            sendResponseMap(cbId, null, "ok", String.valueOf(0));
                            break;
                        case "checkDNSStatus":
                            StringDecoder.post(new MultiTaskRunner(14, this, cbId));
                            break;
                    }
                }
                return true;
            }
            return false;
        }

        // Module 4: file/image related service
        if (moduleId == 4) {
            // The media module doesn't check the service name. Unknown methods return false, and
            // every listed method returns true, even when skipped for lack of a view or activity.
            switch (method) {
                case "uploadFile":
                    // The integer after paramsObj selects the MediaTask job: 6 for one file, 5 for
                    // several files, 2 for images. All uploads run on pool 2.
                    ThreadPools.execute(new MediaTask(this, paramsObj, 6), 2);
                    break;
                case "uploadFiles":
                    ThreadPools.execute(new MediaTask(this, paramsObj, 5), 2);
                    break;
                case "uploadImages":
                    ThreadPools.execute(new MediaTask(this, paramsObj, 2), 2);
                    break;
                case "screenShot":
                    if (webview == null) {
                        break;
                    }
                    // Posted to the view's own message queue, so this job runs on the UI thread
                    // rather than in a pool.
                    webview.post(new MediaTask(this, paramsObj, 1));
                    break;
                case "saveBase64File":
                    // Without an activity the save is skipped silently, and the call is still
                    // reported handled.
                    if (getActivityContext() == null) {
                        break;
                    }
                    ThreadPools.execute(new MediaTask(this, paramsObj, 3), 2);
                    break;
                case "saveImagesToAlbum":
                    if (getActivityContext() == null) {
                        break;
                    }
                    ThreadPools.execute(new MediaTask(this, paramsObj, 4), 2);
                    break;
                case "getImageData":
                    StringDecoder.post(new MediaTask(this, paramsObj, 0));
                    break;
                case "getMKFileUrl": {
                    final String callback = paramsObj.optString("callback");
                    try {
                        // Each non-blank URL is looked up in ResourceRegistry.cacheMap, and only
                        // hits are added. The result can therefore be shorter than the input, with
                        // positions that don't line up: ["a","","b"] with only b cached gives
                        // [fileUrl of b].
                        JSONArray jsonArray = paramsObj.optJSONArray("urls");
                        JSONArray resultArray = new JSONArray();
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String url = jsonArray.optString(i);
                                if (StringUtils.isNotBlank(url)) {
                                    // The local file URL registered for the page's URL, if any
                                    Object entry = ResourceRegistry.cacheMap.get(url);
                                    String fileUrl = entry != null ? entry.toString() : null;
                                    if (StringUtils.isNotBlank(fileUrl)) {
                                        resultArray.put(fileUrl);
                                    }
                                }
                            }
                        }
                        // Success sends code 0 with an empty message.
                        sendArrayResponse(callback, resultArray, "", 0);
                    } catch (Throwable t) {
                        MDLog.printErrStackTrace("i", t);
                        int code = -1;
                        // Any throwable gives the page an empty array, the exception's message and
                        // code -1.
                        sendArrayResponse(callback, new JSONArray(), t.getMessage(), code);
                    }
                    break;
                }
                default:
                    return false;
            }
            return true;
        }

        // Module 5: offline/package management service
        if (moduleId == 5) {
            // These Kotlin checks throw for a null namespace or method before any case runs.
            Intrinsics.checkNotNullParameter(service, "namespace");
            Intrinsics.checkNotNullParameter(method, "method");
            // The callback id comes from AppContext2.getCallback and is used for replies in most
            // cases below.
            String bridgeId = AppContext2.getCallback(paramsObj);
            switch (method) {
                case "isCached": {
                    // Reports the version found in the config of the newest version directory for
                    // the bid. -1 is sent when there is no directory, no config, or reading fails,
                    // giving a version of -1.
                    String isCachedId = paramsObj.optString("bid");
                    Intrinsics.checkNotNullExpressionValue(isCachedId, "isCachedId");
                    HashMap packages = OfflinePackageUtils.packageCache;
                    Long lastVersion = null;
                    File dirLatest = OfflineUtils.findLatestVersionDir(isCachedId, null);
                    if (dirLatest != null) {
                        if (dirLatest.exists()) {
                            try {
                                String path = dirLatest.getAbsolutePath();
                                Intrinsics.checkNotNullExpressionValue(path, "dir.absolutePath");
                                SdkPackageInfo sdkPackageInfo = NetworkUtils.readOfflineConfig(path);
                                if (sdkPackageInfo != null) {
                                    // The version field is boxed so that null can mean "not found"
                                    // until the default below.
                                    lastVersion = Long.valueOf(sdkPackageInfo.version);
                                }
                            } catch (IOException e) {
                                MDLog.printErrStackTrace("MultipleMKPackageManager", e);
                            }
                        }
                    }
                    if (lastVersion == null) {
                        lastVersion = -1L;
                    }
                    JSONObject resp = AppContext2.toJson(new String[]{"version"}, new Object[]{lastVersion});
                    evaluateCallback(bridgeId, resp.toString());
                    break;
                }
                case "clearCache": {
                    // The callback and both reply texts are set on the OfflineCallback.
                    // DispatchTask variant 12 then runs with it on pool 3, so nothing is sent from
                    // here.
                    OfflineCallback recorder = new OfflineCallback(webview);
                    recorder.callback = bridgeId;
                    recorder.successMessage = "删除成功";
                    recorder.failMessage = "删除失败";
                    HashMap packages = OfflinePackageUtils.packageCache;
                    ThreadPools.execute(new DispatchTask(12, recorder), 3);
                    break;
                }
                case "removeCache": {
                    final String bidToRemove = paramsObj.optString("bid");
                    final String baseVersion = paramsObj.optString("baseVersion");
                    Intrinsics.checkNotNullExpressionValue(bidToRemove, "removeCacheBid");
                    HashMap packages = OfflinePackageUtils.packageCache;
                    // A request that carries only the bid. A non-blank baseVersion sets its
                    // routing link to a fixed prefix followed by that version.
                    ResourceRequest req = new ResourceRequest(0, 0L, 0L, bidToRemove, "", null, null);
                    req.routingLink = null;
                    if (baseVersion != null)
                        if (!StringsKt.isBlank(baseVersion))
                            req.routingLink = "https://static.app.example/v-/" + baseVersion;
                    // startDownloadTask returning true gives status "0" with the success text.
                    // Otherwise the reply is status "1" with the failure text.
                    final boolean code = OfflinePackageUtils.startDownloadTask(req);
                    evaluateCallback(bridgeId, AppContext2.toJson(
                            new String[]{"status", "message"},
                            new String[]{(code ? "0" : "1"), (code ? "删除成功" : "删除失败")})
                            .toString());
                    break;
                }
                case "removeFiles": {
                    try {
                        // optJSONArray gives null for a missing files field or one that isn't an
                        // array. MultiTaskRunner variant 15 receives it unchanged on pool 2.
                        JSONArray filesArray = paramsObj.optJSONArray("files");
                        ThreadPools.execute(new MultiTaskRunner(15, this, filesArray), 2);
                    } catch (Exception e) {
                        MDLog.printErrStackTrace("i", e);
                    }
                    break;
                }
                case "checkUpdate": {
                    paramsObj.toString();
                    String bid = paramsObj.optString("bid");
                    // The origin URL of the view, or "" without a view, is what the update check
                    // receives below.
                    final String url = (webview != null) ? webview.getOriginURL() : "";
                    OfflineCallback checkTask = new OfflineCallback(webview);
                    checkTask.callback = bridgeId;
                    checkTask.successMessage = "更新成功";
                    checkTask.failMessage = "更新失败";
                    HashMap packages = OfflinePackageUtils.packageCache;
                    // An empty bid or "0" means there is nothing to check. Nothing is queued, so
                    // the page gets no reply at all.
                    if (TextUtils.isEmpty(bid) || TextUtils.equals("0", bid))
                        bid = null;
                    if (bid != null) {
                        // TaskRunnable variant 3 runs on pool 3 with the OfflineCallback, which
                        // carries the callback and reply texts. update uses variant 4 with the
                        // page-supplied url instead.
                        ThreadPools.execute(new TaskRunnable(bid, url, checkTask, 3, false), 3);
                    }
                    break;
                }
                case "update": {
                    paramsObj.toString();
                    String bid = paramsObj.optString("bid");
                    String url = paramsObj.optString("url");
                    Intrinsics.checkNotNullExpressionValue(bid, "updatebid");
                    Intrinsics.checkNotNullExpressionValue(url, "updateurl");
                    OfflineCallback updateTask = new OfflineCallback(webview);
                    updateTask.callback = bridgeId;
                    updateTask.successMessage = "更新成功";
                    updateTask.failMessage = "更新失败";
                    HashMap packages = OfflinePackageUtils.packageCache;
                    // Both bid and url are required. If either is empty nothing is queued and no
                    // reply is sent.
                    if (!TextUtils.isEmpty(bid) && !TextUtils.isEmpty(url)) {
                        ThreadPools.execute(new TaskRunnable(bid, url, updateTask, 4, false), 3);
                    }
                    break;
                }
                case "getVersion": {
                    final String bid = paramsObj.optString("bid");
                    String baseVersion = paramsObj.optString("baseVersion");
                    // An empty baseVersion means no routing link unless the view's cache entry
                    // supplies one.
                    if (baseVersion == null || baseVersion.length() == 0) {
                        baseVersion = null;
                    }
                    String routingLink = (baseVersion != null)
                            ? "https://static.app.example/v-/".concat(baseVersion) : null;
                    // If the view's cacheEntry has the same bid, its url replaces the link built
                    // from baseVersion. For example, bid "x" with cacheEntry.bid "x" and url U
                    // looks up the package with ("x", U).
                    CacheEntry cacheEntry = webview.cacheEntry;
                    if (cacheEntry != null) {
                        Intrinsics.checkNotNullExpressionValue(bid, "versionBid");
                        String entryUrl = null;
                        if (TextUtils.equals(bid, (String) cacheEntry.bid))
                            entryUrl = (String) cacheEntry.url;
                        if (entryUrl != null)
                            routingLink = entryUrl;
                    }
                    HashMap packages = OfflinePackageUtils.packageCache;
                    Long version;
                    // The number sent is the package's getSize(). It is 0 when the bid is null or
                    // blank, or when the package or its info is missing. The reply is a bare
                    // number string such as "0", not a JSON object.
                    if (bid != null && !StringsKt.isBlank(bid)) {
                        String cached = routingLink;
                        OfflinePackage offlinePackage = OfflinePackageUtils.getOfflinePackage(bid, cached);
                        if (offlinePackage != null && offlinePackage.info != null) {
                            version = offlinePackage.getSize();
                        } else {
                            version = 0L;
                        }
                    } else {
                        version = 0L;
                    }
                    evaluateCallback(bridgeId, String.valueOf(version));
                    break;
                }
                case "getOfflineType": {
                    String bid = paramsObj.optString("bid");
                    String baseVersion = paramsObj.optString("baseVersion");
                    if (baseVersion == null || baseVersion.length() == 0) {
                        baseVersion = null;
                    }
                    String type = null;
                    // The routing link is chosen the same way as in getVersion: baseVersion first,
                    // then the matching cache entry's url overrides it.
                    String routingLink = (baseVersion != null) ? "https://static.app.example/v-/".concat(baseVersion) : null;
                    CacheEntry cacheEntry = webview.cacheEntry;
                    if (cacheEntry != null) {
                        Intrinsics.checkNotNullExpressionValue(bid, "sandboxBid");
                        if (TextUtils.equals(bid, (String) cacheEntry.bid))
                            type = (String) cacheEntry.url;
                        if (type != null)
                            routingLink = type;
                    }
                    String offlineType;
                    // offlineType is "undefined" when the bid is empty, the package or its info is
                    // missing, or its offlineType is empty.
                    if (!TextUtils.isEmpty(bid)) {
                        String pkgLink = routingLink;
                        Intrinsics.checkNotNullExpressionValue(bid, "sandboxBid");
                        HashMap packages = OfflinePackageUtils.packageCache;
                        OfflinePackage offlinePackage = OfflinePackageUtils.getOfflinePackage(bid, pkgLink);

                        SdkPackageInfo configs;
                        if (offlinePackage != null) {
                            configs = offlinePackage.info;
                        } else {
                            configs = null;
                        }

                        if (configs != null) {
                            Intrinsics.checkNotNullExpressionValue(offlinePackage.info, "offlinePackage.configs");
                            String otype = (TextUtils.isEmpty(offlinePackage.info.offlineType))
                                    ? "undefined" : offlinePackage.info.offlineType;
                            Intrinsics.checkNotNullExpressionValue(otype, "offlinePackage.configs.offlineType");
                            offlineType = otype;
                        } else {
                            offlineType = "undefined";
                        }
                    } else {
                        offlineType = "undefined";
                    }
                    JSONObject resp = AppContext2.toJson(new String[]{"type"}, new String[]{offlineType});
                    evaluateCallback(bridgeId, resp.toString());
                    break;
                }
                case "isResourceOfflined": {
                    // The callback is read again here, with the same call as bridgeId.
                    String k = AppContext2.getCallback(paramsObj);
                    JSONObject resourceMap = paramsObj.optJSONObject("resources");
                    if (resourceMap != null) {
                        String arg = paramsObj.optString("bid");
                        // Each key in resources maps to the resource URL to test. The reply object
                        // holds true or false under the same key.
                        Iterator<String> iterator = resourceMap.keys();
                        JSONObject resp = new JSONObject();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            String resourceUrl = resourceMap.optString(key);
                            // An empty URL for a key is answered false without touching the disk.
                            if (TextUtils.isEmpty(resourceUrl)) {
                                Intrinsics.checkNotNullExpressionValue(key, "k");
                                putBool(resp, key, false);
                            } else {
                                String n = WebViewUtils.getBidParam(resourceUrl);
                                // A non-blank bid parameter overrides the bid taken from each
                                // resource URL.
                                if (StringUtils.isNotBlank(arg)) {
                                    n = arg;
                                }
                                if (TextUtils.isEmpty(n)) {
                                    Intrinsics.checkNotNullExpressionValue(key, "k");
                                    putBool(resp, key, false);
                                } else {
                                    File rootFile;
                                    // For the first reserved bid the custom directory is searched.
                                    // Any other bid uses its newest version directory for that
                                    // URL.
                                    String webBid = DirectoryUtils.RESERVED_BIDS[0];
                                    if (webBid.equals(n)) {
                                        rootFile = DirectoryUtils.getCustomDir(n, null);
                                    } else {
                                        if (n != null) {
                                            rootFile = OfflineUtils.findLatestVersionDir(n, resourceUrl);
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    }
                                    // The file name is the URL's cache key. A file counts only if
                                    // it exists and is longer than zero bytes.
                                    String remakeUrl = WebViewUtils.toCacheKey(resourceUrl);
                                    File file = new File(rootFile, remakeUrl);
                                    if (file.exists() && file.length() > 0L) {
                                        Intrinsics.checkNotNullExpressionValue(key, "k");
                                        putBool(resp, key, true);
                                    } else {
                                        Intrinsics.checkNotNullExpressionValue(resourceUrl, "url");
                                        // As a fallback, the bid's custom directory is checked. A
                                        // hit there also saves a CleanRecord named bid + "_99",
                                        // with fixed path and md5 and the current time, before
                                        // answering true.
                                        File fileCustom = DirectoryUtils.getCustomDir(n, null);
                                        String remakeUrl2 = WebViewUtils.toCacheKey(resourceUrl);
                                        File fileCustom2 = new File(fileCustom, remakeUrl2);
                                        if (fileCustom2.exists() && fileCustom2.length() > 0L) {
                                            CleanRecord page = new CleanRecord();
                                            page.packageName = StringConcat.concat(n, "_99");
                                            page.path = "99";
                                            page.md5 = "9999999991";
                                            page.timestamp = System.currentTimeMillis();
                                            CacheManager.savePage(page);
                                            Intrinsics.checkNotNullExpressionValue(key, "k");
                                            putBool(resp, key, true);
                                        } else {
                                            Intrinsics.checkNotNullExpressionValue(key, "k");
                                            putBool(resp, key, false);
                                        }
                                    }
                                }
                            }
                        }
                        // No reply is sent when resources is missing or not an object.
                        evaluateCallback(k, resp.toString());
                    }
                    break;
                }
                case "sendOfflineRequest": {
                    String arg = paramsObj.optString("bid");
                    final String id = AppContext2.getCallback(paramsObj);
                    // A missing bid, or below a missing uri, replies status 1 at once without
                    // queuing anything.
                    if (TextUtils.isEmpty(arg)) {
                        evaluateCallback(id, (AppContext2.toJson(
                                new String[]{"status"}, new Object[]{1})
                        ).toString());
                    } else {
                        LoaderSettings block = new LoaderSettings();
                        block.apEnabled = false;
                        block.prefix = paramsObj.optString("prefix");
                        block.uri = paramsObj.optString("uri");
                        block.type = paramsObj.optString("type");
                        block.md5 = paramsObj.optString("md5");
                        paramsObj.optInt("bp");
                        // apEnabled becomes true only when ap equals 1, and stays false for a
                        // missing or other value.
                        block.apEnabled = paramsObj.optInt("ap") == 1;
                        if (TextUtils.isEmpty(block.uri)) {
                            evaluateCallback(id, (AppContext2.toJson(
                                    new String[]{"status"}, new Object[]{1})).toString());
                        } else {
                            // The request runs on pool 2 in BridgeWorker, with the bid, settings
                            // and callback id.
                            ThreadPools.execute(new BridgeWorker(this, arg, block, id), 2);
                        }
                    }
                    break;
                }
                default:
                    // Unknown methods are ignored, but this module reports every call under it as
                    // handled.
                    break;
            }
            return true;
        }

        // Module 6: local storage operations
        if (moduleId == 6) {
            // Without an activity, storage calls are taken as handled and do nothing.
            Context activityContext = getActivityContext();
            if (activityContext == null) {
                return true;
            }
            switch (method) {
                case "getItem": {
                    String callback = paramsObj.optString("callback");
                    String folder = paramsObj.optString("path");
                    String filename = paramsObj.optString("key");
                    // readStorage returns "" both for a missing file and for a read error, so the
                    // page can't tell empty data from absent data.
                    evaluateCallback(callback, readStorage(folder, filename));
                    break;
                }
                case "removeItem": {
                    String foldername = paramsObj.optString("path");
                    String fileKey = paramsObj.optString("key");
                    // Removal is done synchronously and no reply is sent.
                    removeStorage(foldername, fileKey);
                    break;
                }
                case "clearItem": {
                    String dirName = paramsObj.optString("path");
                    paramsObj.optString("key");
                    try {
                        // The folder name goes to MultiTaskRunner variant 16 on pool 2. If queuing
                        // fails, the error is logged and no reply is sent.
                        ThreadPools.execute(new MultiTaskRunner(16, this, dirName), 2);
                    } catch (Exception e) {
                        ErrorReporter.getInstance().getClass();
                        ErrorReporter.logError(e);
                    }
                    break;
                }
                case "setCoverageData": {
                    String rootFolder = paramsObj.optString("key");
                    String hashName = paramsObj.optString("commitid");
                    String contents = paramsObj.optString("value");
                    // The target folder is files/coverage/6/ followed by the commit id. The
                    // canonical check below rejects a commit id such as "../x" that would leave
                    // coverage/6.
                    String babyFolder = activityContext.getFilesDir().getAbsolutePath() + "/coverage/6/" + hashName;
                    File root = new File(babyFolder);
                    if (!isWithinDir(new File(activityContext.getFilesDir(), "coverage/6"), root)) {
                        MDLog.d("StorageBridge", "invalid coverage folder: %s", babyFolder);
                        return true;
                    }
                    if (!root.exists()) {
                        // If mkdirs fails, babyFolder is set to null, which ends the call quietly
                        // below.
                        boolean success = root.mkdirs();
                        if (!success) {
                            MDLog.d("StorageBridge", "mkdir failed: %s", babyFolder);
                            babyFolder = null;
                        }
                    }
                    if (babyFolder == null) {
                        return true;
                    }
                    // The key becomes the file name inside that folder and is checked again, so a
                    // key such as "../../f" is refused.
                    String filename = StringConcat.join(new StringBuilder(babyFolder), File.separator, rootFolder);
                    if (!isWithinDir(root, new File(filename))) {
                        MDLog.d("StorageBridge", "invalid coverage file: %s", filename);
                        return true;
                    }
                    // The write runs on pool 1 as FileWriteTask variant 0, and no reply is sent.
                    ThreadPools.execute(new FileWriteTask(contents, filename, 0), 1);
                    break;
                }
                case "setItem": {
                    MDLog.d("i", "interceptByWolfGameLog(%s, %s, %s)",
                            paramsObj.optString("path"),
                            paramsObj.optString("key"),
                            paramsObj.optString("value"));
                    String path = paramsObj.optString("path");
                    String key = paramsObj.optString("key");
                    String value = paramsObj.optString("value");
                    // This path/key pair is a timing hook and is never written to storage. The
                    // value is parsed as a timestamp and subtracted from the stored
                    // WolfGameTimeStampStart. For example, stored 1500 and value 1000 give 500. If
                    // either parse fails, the stored start is not removed and nothing is logged.
                    if ("MKLog".equals(path) && "WolfGameTimeStamp".equals(key)) {
                        long timeDiff = 0L;
                        try {
                            long from = Long.parseLong(value);
                            long startTime = Long.parseLong(readStorage("MKLog", "WolfGameTimeStampStart"));
                            removeStorage("MKLog", "WolfGameTimeStampStart");
                            timeDiff = startTime - from;
                        } catch (Exception e) {
                            MDLog.printErrStackTrace("i", e);
                        }
                        // Only a positive difference builds a PerformanceLog record, and the
                        // record only goes to the debug log.
                        if (timeDiff > 0L) {
                            PerformanceLog netLog = new PerformanceLog();
                            StringBuilder uidBuilder = new StringBuilder();
                            uidBuilder.append(System.currentTimeMillis());
                            uidBuilder.append("");
                            netLog.event = "wolfgame_start_time";
                            netLog.startTime = -1L;
                            netLog.endTime = -1L;
                            netLog.success = true;
                            String type = NetworkTypeUtils.getNetworkType();
                            if (TextUtils.isEmpty(type)) {
                                type = "none";
                            }
                            netLog.networkType = type;
                            String origUrl;
                            if (webView != null) {
                                origUrl = webView.getOriginURL();
                            } else {
                                origUrl = "";
                            }
                            netLog.url = origUrl;
                            // The bid is taken from the origin URL's bid parameter, and "" is used
                            // when there is no view.
                            netLog.bid = WebViewUtils.getBidParam(origUrl);
                            netLog.duration = timeDiff;
                            // Only takes and releases the registry's lock
                            synchronized (ChatTypeRegistry.getInstance()) {
                            }
                            MDLog.d("i", "logWolfGame---log: %s", netLog.toString());
                        }
                    } else {
                        if (value == null) {
                            value = "";
                        }
                        // All other pairs are written by BridgeWorker's key, path and value
                        // variant on pool 3, and no reply goes back.
                        ThreadPools.execute(new BridgeWorker(this, key, path, value), 3);
                    }
                    break;
                }
                default:
                    return false;
            }
            return true;
        }

        // Any other module: "analyze" service
        if ("analyze".equals(service) && "analyzeRecord".equals(method)) {
            ConcurrentHashMap records = AnalyzeRegistry.records;
            if (service != null && AnalyzeRegistry.records.get(Intrinsics.stringPlus(method, service)) != null) {
                throw new ClassCastException();
            }
            return true;
        }
        return false;
    }

    /**
     * Maps a folder and a file name to storage-dir/folder/name, after FileUtils.toFileName turns
     * each into a file name. An empty name, or no storage directory, gives null. mkdir creates
     * only that one folder level, and its result is ignored.
     */
    public static File getCacheFile(Context context, String fname, String fpd) {
        if (!TextUtils.isEmpty(fname)) {
            String fpdqw = FileUtils.toFileName(TextUtils.isEmpty(fpd) ? "" : fpd);
            String fnameqw = FileUtils.toFileName(TextUtils.isEmpty(fname) ? "" : fname);
            File dir = MwcFactory.getStorageDir(context);
            if (dir != null) {
                File dirs = new File(dir, fpdqw);
                if (!dirs.exists()) {
                    dirs.mkdir();
                }
                return new File(dirs, fnameqw);
            }
        }
        return null;
    }

    /**
     * The local compress path runs only when url is empty, path is set and both sizes are
     * positive. Every other case loads the url through the shared AdapterHolder delegate, with
     * UploadRequest variant 4 carrying cid and callback. Without a delegate nothing happens and
     * the page gets no reply.
     */
    public static void handleCompressImage(NativeBridgeHandler nativeBridgeHandler, JSONObject param) {
        String cid = param.optString("cid");
        String url = param.optString("url");
        String path = param.optString("path");
        String callback = param.optString("callback");
        int compressWidth = param.optInt("compressWidth");
        int compressHeight = param.optInt("compressHeight");
        if (!StringUtils.isEmpty(url) || StringUtils.isEmpty(path) || compressWidth <= 0 || compressHeight <= 0) {
            if (AdapterHolder.sharedInstance == null) {
                AdapterHolder.sharedInstance = new AdapterHolder();
            }

            AdapterHolder adapterHolder = AdapterHolder.sharedInstance;
            UploadRequest uploadRequest = new UploadRequest(
                    nativeBridgeHandler,
                    cid,
                    callback,
                    4,
                    false
            );

            if (adapterHolder.delegate != null) {
                ((ImageLoader) adapterHolder.delegate).load(url, uploadRequest);
            }
        } else {
            try {
                if (path.startsWith("local://")) {
                    path = WebViewUtils.getCachePath(path);
                }
                Bitmap compressImage = AppContext2.compressBitmap(compressWidth, compressHeight, path);
                // A null bitmap replies with the same cid and an empty data string.
                if (compressImage == null) {
                    JSONObject result = new JSONObject();
                    result.put("cid", cid);
                    result.put("data", "");
                    nativeBridgeHandler.evaluateCallback(callback, result.toString());
                    return;
                }
                String base64image;
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // Saved as JPEG at quality 100. Flag 2 is Base64.NO_WRAP, so the string has no
                // line breaks.
                compressImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] imagedata = baos.toByteArray();
                base64image = Base64.encodeToString(imagedata, 2);
                JSONObject result = new JSONObject();
                result.put("cid", cid);
                result.put("data", base64image);
                nativeBridgeHandler.evaluateCallback(callback, result.toString());
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure sends the same shape as a missing bitmap: the cid with empty data.
                nativeBridgeHandler.evaluateCallback(callback,
                        AppContext2.toJson(new String[]{"cid", "data"}, new String[]{cid, ""}).toString());
            }
        }
    }

    /**
     * Flattens nested JSON into form-style keys in dst, where pre is a format pattern with one %s
     * for the next key. With pre "a[%s]", key "b" and value 1, the entry is a[b]=1. A top-level
     * array c of [x, y] gives c[0]=x and c[1]=y. Java-null values are skipped, but a JSON null
     * arrives as JSONObject.NULL and is stored as "null". A repeated flattened key keeps the last
     * value.
     */
    public static void flattenJson(HashMap<String, String> dst, JSONObject src, String pre) {
        Iterator<String> k = src.keys();
        while (k.hasNext()) {
            String kk = k.next();
            Object v = src.opt(kk);
            if (v == null) {
                continue;
            }
            if (v instanceof JSONObject) {
                flattenJson(dst, (JSONObject) v, buildJsonKey(-1, pre, kk));
            } else if (v instanceof JSONArray) {
                JSONArray a = (JSONArray) v;
                int c = a.length();
                for (int i = 0; i < c; i++) {
                    Object _v = a.opt(i);
                    if (_v == null) {
                        continue;
                    }
                    if (_v instanceof JSONObject) {
                        flattenJson(dst, (JSONObject) _v, buildJsonKey(i, pre, kk));
                    } else {
                        // Plain array items put the index after the formatted key, for example
                        // "a[c]" plus "[2]".
                        String itemKey = (pre != null && pre.length() != 0) ? String.format(pre, kk) : kk;
                        dst.put(itemKey + "[" + i + "]", _v.toString());
                    }
                }
            } else {
                if (pre != null && pre.length() != 0) {
                    kk = String.format(pre, kk);
                }
                dst.put(kk, v.toString());
            }
        }
    }

    /**
     * Builds the format pattern for the next nesting level. With a prefix, the key is formatted
     * into it first and then the bracket part is appended. With i = -1 that part is "[%s]", so pre
     * "a[%s]" and key "b" give "a[b][%s]". Without a prefix the key is joined to the bracket part
     * by StringConcat.
     */
    public static String buildJsonKey(int i, String pre, String key) {
        String ii = i >= 0 ? StringConcat.wrap(i, "[", "][%s]") : "[%s]";
        if (pre == null || pre.length() == 0) {
            pre = StringConcat.concat(key, ii);
        } else {
            pre = String.format(pre, key) + ii;
        }
        return pre;
    }

    /**
     * A JSONException is logged instead of thrown, so callers looping over many keys keep going.
     */
    public static void putBool(JSONObject resp, String k, boolean v) {
        try {
            resp.putOpt(k, v);
        } catch (JSONException e) {
            MDLog.printErrStackTrace("i", e);
        }
    }

    /** Stores 1 for false and 0 for true. */
    public static void putInvertedFlag(NativeBridgeHandler handler, JSONObject resp, String k, boolean v) {
        int flag = !v ? 1 : 0;
        try {
            resp.putOpt(k, flag);
        } catch (JSONException e) {
            MDLog.printErrStackTrace("i", e);
        }
    }

    public static String buildImageResult(int err, String errstr, String value) {
        // err is turned into a decimal string, so 0 becomes "0", and paired with the keys status,
        // message and image.
        JSONObject result = AppContext2.toJson(new String[]{"status", "message", "image"}, new String[]{err + "", errstr, value});
        return result.toString();
    }

    /**
     * 读取持久化存储的数据
     */
    public String readStorage(String path, String key) {
        System.currentTimeMillis();
        try {
            // The key is the file name and path is the folder, both resolved through getCacheFile.
            File file = getCacheFile(getActivityContext(), key, path);
            byte[] data = FileUtils.readBytes(file);
            // A null read is returned as "", the same as a failure in the catch below.
            if (data == null) {
                return "";
            }
            // Decoded with the platform default charset, which is UTF-8 on Android.
            String result = new String(data);
            System.currentTimeMillis();
            file.getAbsolutePath();
            return result;
        } catch (Exception e) {
            ErrorReporter.getInstance().getClass();
            ErrorReporter.logError(e);
            return "";
        }
    }

    /**
     * 删除持久化存储的数据
     */
    public void removeStorage(String path, String key) {
        try {
            File file = getCacheFile(getActivityContext(), key, path);
            // Nothing happens for a missing file. The result of delete is ignored, so a failed
            // delete is silent.
            if (file == null || !file.exists()) {
                return;
            }
            file.delete();
        } catch (Exception e) {
            ErrorReporter.getInstance().getClass();
            ErrorReporter.logError(e);
        }
    }

    /**
     * Sends one blocking HTTP call through the OkHttp client of the CtccAuthManager handle and
     * returns the body as a string. params are the request fields: query parameters for GET, the
     * body for requestType json, otherwise form fields through postForm. data holds header names
     * and values. Because execute blocks, this must not run on the main thread, where Android
     * refuses network access.
     */
    public static String performRequest(String bid, String url, String method, JSONObject params, JSONObject data, String dataType, CacheEntry preloadConfig) throws JSONException {
        DelegatingHandler handler = CtccAuthManager.getInstance().requireHandle();
        boolean jsonBody = "json".equals(dataType);
        HashMap<String, String> payload = null;
        if (params != null) {
            payload = new HashMap<>();
            // needDeviceId = 1 puts deviceParams with the fixed text "deviceId" into the payload.
            // The same pair is added again unconditionally below.
            if (params.optInt("needDeviceId", 0) == 1) {
                String key = "deviceParams";
                handler.getClass();
                String value = "deviceId";
                payload.put(key, value);
            }
            // With a bid, mkVersion is added to params from the offline package found for the bid
            // and preloadConfig.url. It is the package's version string, or its size when the
            // version is empty.
            if (!TextUtils.isEmpty(bid)) {
                try {
                    String deviceId = (String) preloadConfig.url;
                    Intrinsics.checkNotNullParameter(bid, "bid");
                    HashMap packages = OfflinePackageUtils.packageCache;
                    OfflinePackage p = OfflinePackageUtils.getOfflinePackage(bid, deviceId);
                    if (p != null) {
                        String version = p.getVersion();
                        if (!TextUtils.isEmpty(version)) {
                            params.put("mkVersion", version);
                        } else {
                            long size = p.getSize();
                            params.put("mkVersion", size);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            String key = "deviceParams";
            handler.getClass();
            String val = "deviceId";
            if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(val)) {
                // JSON bodies carry the field inside params, which becomes the body. Other
                // requests get it in payload, where a params field of the same name later
                // overwrites it during flattening.
                if (jsonBody) {
                    params.put(key, val);
                } else {
                    payload.put(key, val);
                }
            }
            flattenJson(payload, params, null);
        }
        System.currentTimeMillis();

        String respStr = null;
        HashMap<String, String> dataMap;
        if (data != null) {
            dataMap = null;
            try {
                // Headers come only from a non-empty data object, with each value read through
                // optString.
                if (data.length() > 0) {
                    dataMap = new HashMap<>();
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()) {
                        String k = (String) keys.next();
                        dataMap.put(k, data.optString(k));
                    }
                }
            } catch (Throwable t) {
                MDLog.printErrStackTrace("i", t);
            }
        } else {
            dataMap = null;
        }
        String httpMethod = method;
        // GET is matched ignoring case and is checked before requestType, so a GET with
        // requestType json still sends params as query parameters.
        if ("get".equalsIgnoreCase(httpMethod)) {
            String urlStr = url;
            handler.getClass();
            // HttpUrl.get throws IllegalArgumentException for a URL that isn't valid http or
            // https.
            HttpUrl httpUrl = HttpUrl.get(urlStr);
            if (payload != null) {
                HttpUrl.Builder builder = httpUrl.newBuilder();
                ArrayList<Object> nameVals = new ArrayList(payload.size());
                for (Map.Entry<String, String> entry : payload.entrySet()) {
                    String k = (String) entry.getKey();
                    String vv = (String) entry.getValue();
                    String s = "encodedName == null";
                    if (k == null) {
                        throw new NullPointerException(s);
                    }
                    // addEncodedQueryParameter takes names and values as already encoded, so
                    // nothing is percent-encoded here.
                    builder.addEncodedQueryParameter(k, vv);
                    nameVals.add(builder);
                }
                httpUrl = builder.build();
            }
            Request.Builder reqBuilder = new Request.Builder();
            reqBuilder.url(httpUrl);
            reqBuilder.get();
            if (dataMap != null) {
                // Headers.of rejects null values and characters not allowed in headers, by
                // throwing.
                reqBuilder.headers(Headers.of(dataMap));
            }
            OkHttpClient client = handler.getClient();
            Request request = reqBuilder.build();
            client.getClass();

            ResponseBody response;

            try {

                // execute blocks until the response arrives. Non-2xx statuses still return their
                // body, and only transport failures throw, wrapped as UncheckedIOException.
                response = client.newCall(request).execute().body();

            } catch (IOException e) {

                throw new UncheckedIOException(e);

            }
            // A missing body throws IllegalArgumentException with an empty message.
            if (response == null) throw new IllegalArgumentException("");

            try {

                respStr = response.string();

            } catch (IOException e) {

                throw new UncheckedIOException(e);

            }
        } else if (jsonBody) {
            String urlStr = url;
            handler.getClass();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(urlStr);
            MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
            // The body is params as JSON text, or "" when params is null. respStr briefly holds
            // the request body until the response replaces it.
            if (params == null || (params.toString() == null)) {
                respStr = "";
            } else {
                respStr = params.toString();
            }
            RequestBody requestBody = RequestBody.create(mediaType, respStr);
            requestBuilder.post(requestBody);
            if (dataMap != null) {
                requestBuilder.headers(Headers.of(dataMap));
            }
            OkHttpClient client = handler.getClient();
            Request request = requestBuilder.build();
            client.getClass();
            ResponseBody response;
            try {
                response = client.newCall(request).execute().body();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (response == null)
                throw new IllegalArgumentException("");
            try {
                respStr = response.string();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        } else {
            // Form posts go through the handle's postForm with the flattened payload, which is
            // null when params was null, and the header map.
            respStr = handler.postForm(url, payload, dataMap);
        }
        return respStr;
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first, and a target equal
     * to base counts as inside. The separator suffix keeps "/x/coverage/6b" from matching base
     * "/x/coverage/6". An IOException while resolving is treated as outside.
     */
    private static boolean isWithinDir(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
