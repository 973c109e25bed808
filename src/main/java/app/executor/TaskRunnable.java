/*
 * One Runnable carries many unrelated background jobs. It picks the job from the integer type set
 * at construction and reads its inputs from the untyped owner, payload and extra fields, whose
 * expected classes differ per type. The jobs include gated SDK calls, callable results handed to
 * listeners or handlers, saving a screenshot, offline package update checks and downloads,
 * rate-limited report sending, timed bridge actions that wake waiting threads, channel method
 * handling, DNS refresh and channel registration. Each field must hold the class that the chosen
 * branch casts it to, or run throws ClassCastException.
 */
package app.executor;

import app.push.dispatch.LogBuilder;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.mk.bootstrap.BootstrapHelper;
import app.boot.SubtitleMediaHelper;
import app.dispatch.MultiTaskRunner;
import app.bridge2.BridgeHandler;
import app.bridge2.BridgeTask;
import app.bridge2.NativeBridgeHandler;
import app.mwc.MwcFactory;
import app.web2.WebViewUtils;
import app.offline.CallbackAdapter;
import app.offline.Cancelled;
import app.offline.OfflineError;
import app.offline.OfflinePackage;
import app.offline.OfflinePackageUtils;
import app.offline.ResourceRequest;
import app.offline.SdkPackageInfo;
import app.offline.UsageRecord;
import app.callback.OfflineCallback;
import config.RemoteConfig;
import app.update.UpdateChecker;
import kotlin.Pair;
import kotlin.jvm.internal.Ref;
import app.cache5.CacheManager;
import app.offline.DownloadResult;
import app.log.param.LogParams;
import app.web.env.WebSdk;
import app.stat.StatSwitch;
import app.bridge5.ErrorReporter;
import app.webview3.WebViewPool;
import app.fep.FepConfigHelper;
import app.report.send.ReportSender;
import app.report.data.ReportData;
import app.report.event.ReportEvent;
import app.task.future.TaskFuture;
import app.task.future.FutureSink;
import app.task.wrap.TaskWrapper;
import app.flutter.call.MethodData;
import app.flutter.result.MethodResult;
import app.flutter.bridge.ChannelBridge;
import app.flutter.error.MethodException;
import app.flutter.file.FileBridge;
import app.flutter.task.MainThreadAction;
import app.flutter.reply.ErrorReply;
import app.flutter.registry.ChannelRegistry;
import app.flutter.registry.ChannelInfo;
import app.dns.DnsResolver;
import app.dns.log.DebugLog;
import typeface.TypefaceCache;
import matrix.leak.LeakCallback;

import com.galravan.mdlog.MDLog;
import com.hihonor.push.sdk.common.data.ApiException;

import talvetra.com.mklibrary.core.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run and cannot change after construction; 8 and any other unlisted
     * value fall into the default registration branch.
     */
    public final int type;
    /**
     * owner, payload and extra are read differently per type; for example, type 5 expects a
     * Handler, a Callable and a Consumer in that order.
     */
    public Object owner;
    public Object payload;
    public Object extra;

    /**
     * The no-argument form picks type 5, so owner, payload and extra must be set to a Handler, a
     * Callable and a Consumer before run is called.
     */
    public TaskRunnable() {
        type = 5;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                // Type 0 runs payload only once the holder reports ready; otherwise nothing runs
                // and an optional listener receives failure 8001005.
                if (((AppContextHolder) owner).ready) {
                    ((Runnable) payload).run();
                } else {
                    PushTaskListener listener = (PushTaskListener) extra;
                    if (listener != null) {
                        listener.reportFailure(8001005,
                                "SDK not initialized");
                    }
                }
                return;
            }
            case 1: {
                // The listener may be null; it is passed unchanged to whichever dispatched runner
                // reports the outcome.
                PushTaskListener listener = (PushTaskListener)extra;
                try {
                    // ApiException is caught before Exception so its own code and message reach
                    // the listener. Any other failure becomes 8003003. Both results and errors go
                    // through PushExecutors.dispatch.
                    Object result = ((Callable)payload).call();
                    PushExecutors.dispatch(new MultiTaskRunner(3, listener, result));
                } catch (ApiException e2) {
                    int code = e2.getErrorCode();
                    String msg = e2.getMessage();
                    TaskError error = new TaskError(listener, code, msg);
                    PushExecutors.dispatch(error);
                } catch (Exception e3) {
                    //Dispatch the error (internal error).
                    TaskError error = new TaskError(listener,
                            8003003,
                            "internal error."
                    );
                    PushExecutors.dispatch(error);
                }
                break;
            }
            case 2: {
                // Type 2 saves the Bitmap in extra as a screenshot and answers the callback named
                // in the JSON payload; nothing is answered when the activity context is gone.
                BridgeHandler cb = (NativeBridgeHandler)owner;
                Context act = cb.getActivityContext();
                if (act != null) {
                    JSONObject attr = (JSONObject)payload;
                    // isLocal equal to 1 also requests a copy into the album.
                    boolean writeToAlbum = attr.optInt("isLocal") == 1;
                    String callback = attr.optString("callback");
                    String imagePath;
                    Bitmap bm = (Bitmap)extra;
                    // A missing or already recycled bitmap is answered with code 1 and 截图失败
                    // (screenshot failed).
                    if(bm != null && !bm.isRecycled()) {
                        File file = MwcFactory.getSubDir("snapshot");
                        MwcFactory.ensureNoMediaFile(file);
                        if(file != null) {
                            FileOutputStream fos = null;
                            // The name ends in ".jpg_"; the album copy drops the last character,
                            // so "<millis>.jpg_" becomes "<millis>.jpg" there.
                            String fileName = System.currentTimeMillis() + ".jpg_";
                            File dest = new File(file, fileName);
                            String savedPath = dest.getAbsolutePath();
                            boolean saved = false;
                            try {
                                fos = new FileOutputStream(savedPath);
                                // Quality is 70 of 100; saved becomes true whenever compress
                                // returns without throwing, whatever boolean it returns.
                                bm.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                                saved = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // Closing in finally releases the file handle even when compress
                                // throws.
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            // Success answers code 0 with 成功 and the saved path converted by
                            // toLocalScheme; a failed write answers code 1 with 存储截图失败 (saving the
                            // screenshot failed).
                            if (saved) {
                                if(writeToAlbum) {
                                    FileUtil.t(act, dest, fileName.substring(0, fileName.length() - 1));
                                }

                                imagePath = WebViewUtils.toLocalScheme(savedPath);
                                cb.evaluateCallback(callback, NativeBridgeHandler.buildImageResult(0, "成功", imagePath));
                            } else {
                                cb.evaluateCallback(callback, NativeBridgeHandler.buildImageResult(1, "存储截图失败", ""));
                            }

                            // After the write succeeds or fails, the bitmap is recycled and the
                            // web view's drawing cache is turned off.
                            if(!bm.isRecycled()) {
                                bm.recycle();
                                cb.webView.setDrawingCacheEnabled(false);
                            }
                        } else {
                            // A missing snapshot directory is also reported as a save failure.
                            cb.evaluateCallback(callback, NativeBridgeHandler.buildImageResult(1, "存储截图失败", ""));
                        }
                    } else {
                        cb.evaluateCallback(callback, NativeBridgeHandler.buildImageResult(1, "截图失败", ""));
                    }
                }
                break;
            }
            // Type 3 checks for an offline package update: payload holds the URL, extra a string
            // passed with it to every lookup, and owner an optional OfflineCallback.
            case 3: {
                // Get the current package.
                OfflinePackage pkg = (OfflinePackage) OfflinePackageUtils.getOfflinePackage(
                        (String) this.payload, (String) this.extra);

                // Begin checking pkg update.
                Ref.ObjectRef configRef = new Ref.ObjectRef();
                // configRef stays null when the check throws, which sends control to the error
                // callback below.
                configRef.element = null;
                try {
                    // The checker instance is created lazily, without locking.
                    if (UpdateChecker.instance == null) {
                        UpdateChecker.instance = new UpdateChecker();
                    }
                    // localSize falls back to 0 when no package is installed.
                    long localSize = pkg != null ? pkg.getSize() : 0L;
                    // localVersion is null with no package, empty when the config file is missing
                    // or empty or info is absent, and otherwise the package's version.
                    String localVersion;
                    if (pkg != null) {
                        File packageFile = pkg.configFile;
                        localVersion = "";
                        if (packageFile != null && packageFile.exists() && pkg.configFile.length() > 0L) {
                            SdkPackageInfo info = pkg.info;
                            if (info != null) {
                                localVersion = info.version;
                            }
                        }
                    } else {
                        localVersion = null;
                    }
                    RemoteConfig rc = UpdateChecker.checkUpdate(
                            (String) this.payload,
                            (String) this.extra,
                            localVersion,
                            localSize
                    );
                    configRef.element = rc;
                    // The fetched config is applied before any local comparison.
                    OfflinePackageUtils.applyRemoteConfig((String) this.payload, rc);
                } catch (Exception e) {
                    e.printStackTrace();
                    String url = (String) this.payload;
                    try {
                        // The failure is logged only while statistics are on, with code ERR_6.1,
                        // the SDK version and the exception message or an empty string; anything
                        // thrown by the logging itself goes to ErrorReporter instead of escaping.
                        if (StatSwitch.isEnabled()) {
                            LogBuilder builder = android.support.v4.media.LogFactory.create("momo-web");
                            builder.target = url;
                            builder.errorCode = "ERR_6.1";
                            builder.addParam(LogParams.ofVersion(WebSdk.version));
                            String message = e.getMessage();
                            builder.addParam(LogParams.ofMessage(message != null ? message : ""));
                            builder.addParam(LogParams.ofFlag(String.valueOf(false)));
                            builder.commit();
                        }
                    } catch (Throwable th3) {
                        ErrorReporter.report(th3);
                    }
                    e.getMessage();
                }
                RemoteConfig config = (RemoteConfig) configRef.element;
                // No config means the check failed: the callback gets 离线包检查更新失败 (offline package
                // update check failed) and nothing is downloaded.
                if (config == null) {
                    OfflineCallback offlineCallback = (OfflineCallback) this.owner;
                    if (offlineCallback != null) {
                        offlineCallback.onError("离线包检查更新失败");
                    }
                } else {
                    Pair pair = OfflinePackageUtils.checkLocalPackage(
                            (String) this.payload, config);
                    String url = (String) this.payload;
                    // The first argument is 1 when checkLocalPackage's first value is true, else
                    // 0; the local size is again 0 without a package.
                    ResourceRequest cr = new ResourceRequest(
                            ((Boolean) pair.getFirst()) ? 1 : 0,
                            config.totalSize,
                            pkg != null ? pkg.getSize() : 0L,
                            url,
                            (String) pair.getSecond(),
                            config.packageVersion,
                            (String) this.extra
                    );
                    cr.attempts = config.retryCount;
                    // The usage row is written only when a package exists for the URL and the
                    // request's routing link.
                    if (OfflinePackageUtils.getOfflinePackage(url, cr.routingLink) != null) {
                        SubtitleMediaHelper qc = OfflinePackageUtils.usageService;
                        String uk = (String) cr.verifyDir.getValue();
                        int retryCount = cr.attempts;
                        // Locking the shared usage service serializes writes to the mk_usage table
                        // across threads.
                        synchronized (qc) {
                            // An empty key skips the write.
                            if (!TextUtils.isEmpty(uk)) {
                                try {
                                    SQLiteDatabase db = SubtitleMediaHelper.openDatabase();
                                    ContentValues cv = new ContentValues();
                                    cv.put("asymEncrypt", Integer.valueOf(retryCount));
                                    // This is an upsert: an existing row keyed by uk is updated,
                                    // otherwise a row is inserted with uk as _id; both store the
                                    // retry count under asymEncrypt.
                                    if (SubtitleMediaHelper.isUsageRecorded(uk, db)) {
                                        db.update("mk_usage", cv, "_id=?", new String[]{uk});
                                        cv.toString();
                                    } else {
                                        cv.put("_id", uk);
                                        db.insert("mk_usage", null, cv);
                                        cv.toString();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                } finally {
                                    // closeDatabase runs in finally, so the database is released
                                    // even when the write throws.
                                    SubtitleMediaHelper.closeDatabase();
                                }
                            }
                        }
                    }
                    CacheManager.savePage(cr.toStatistics());
                    // A local package built for the other environment (sandbox or not) is deleted first.
                    if (OfflinePackageUtils.needSwitchEnv(pkg, config)) {
                        OfflinePackageUtils.startDownloadTask(cr);
                    }
                    // Differing local and total sizes in the config start a download; equal sizes
                    // pass resultMessage to the callback and record the check.
                    if (config.localSize != config.totalSize) {
                        if (pkg != null) {
                            // The package's verify timestamp is set to now before downloading.
                            long currentTime = System.currentTimeMillis();
                            UsageRecord verifyInfo = pkg.verifyInfo;
                            if (verifyInfo != null) {
                                verifyInfo.timestamp = currentTime;
                            }
                        }
                        DownloadResult result = OfflinePackageUtils.downloadPackage(cr);

                        PackageInstalled leakCallback = new PackageInstalled(this, configRef);
                        // A Cancelled result runs PackageInstalled with configRef, an OfflineError
                        // passes its message to the adapter built with 0, and any other result
                        // runs neither.
                        if (result instanceof Cancelled) {
                            leakCallback.invoke();
                        }
                        CallbackAdapter callbackAdapter = new CallbackAdapter(0, this);
                        if (result instanceof OfflineError) {
                            callbackAdapter.invoke(((OfflineError) result).message);
                        }
                    } else {
                        OfflineCallback offlineCallback = (OfflineCallback) this.owner;
                        if (offlineCallback != null) {
                            offlineCallback.onResult(config.resultMessage);
                        }
                        OfflinePackageUtils.recordCheckUpdate(cr);
                    }
                }
                break;
            }
            case 4: {
                // Type 4 downloads with no update check; the request carries 0, a total size of
                // 10086, local size 0, the URL from payload, extra and no version. Results are
                // handled as in type 3, but with a null config reference and the adapter built
                // with 1.
                DownloadResult result = OfflinePackageUtils.downloadPackage(
                        new ResourceRequest(0, 10086L, 0L,
                                (String)this.payload, (String)this.extra, null, null));
                PackageInstalled matrixTask = new PackageInstalled(this, null);
                if (result instanceof Cancelled) {
                    matrixTask.invoke();
                }
                final CallbackAdapter callbackAdapter = new CallbackAdapter(1, this);
                if (result instanceof OfflineError) {
                    callbackAdapter.invoke(((OfflineError) result).message);
                }
                break;
            }
            case 5: {
                Object result = null;
                // Type 5 swallows any exception from the callable and posts null as the result.
                try {
                    result = ((Callable) payload).call();
                } catch (Exception exception) {
                    // save null.
                }
                androidx.core.util.Consumer listener = (androidx.core.util.Consumer) extra;
                Handler handler = (Handler) owner;
                // The result is delivered on the handler's thread, not on the thread running this
                // task.
                MultiTaskRunner runner = new MultiTaskRunner(25, listener, result);
                handler.post(runner);
                break;
            }
            case 6: {
                // Type 6 sends one report, resets the event counter, then blocks this thread to
                // space out the next send.
                ReportSender reporter = (ReportSender) owner;
                ReportData data = (ReportData) payload;
                ReportEvent event = (ReportEvent) extra;

                reporter.send(data, event);

                // Clear the counter.
                ((AtomicInteger) reporter.eventCounter.count).set(0);

                // The delay in ms is 60000 / perMinute times base raised to the backoff exponent,
                // capped at one hour; for example, perMinute 6, base 2 and exponent 3 give 10000 *
                // 8 = 80000 ms, logged as 80.00 s.
                double r = 60 * 1000.0 / reporter.perMinute;
                double r2 = r * Math.pow(reporter.base, reporter.getBackoffExponent());
                r = Math.min(3600000.0, r2);
                String logMsg2 = "Delay for: " + String.format(Locale.US,
                        "%.2f", r / 1000.0) + " s for report: " + data.reportId;
                // Level 3 is Log.DEBUG, so the delay is logged only when debug logging is enabled
                // for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", logMsg2, null);
                }

                // An interrupt ends the wait early and is not re-raised, so the thread's interrupt
                // flag stays cleared.
                try {
                    Thread.sleep((long) r);
                } catch (InterruptedException ignored) {
                }

                break;
            }
            case 7: {
                // Type 7 runs a BridgeTask and logs how long it took in uptime ms, which does not
                // count deep sleep.
                long start = SystemClock.uptimeMillis();
                MDLog.d("SYNC-MultiThreadScheduler", "thread: %s---run action, : %s",
                        Thread.currentThread().getName(), payload);

                ((BridgeTask) payload).run();

                MDLog.d("SYNC-MultiThreadScheduler", "thread: %s---action done! " +
                                "action: %s, cast: %d", Thread.currentThread().getName(), payload,
                        (SystemClock.uptimeMillis() - start));

                //remove key from sync object pool and notify it
                WebViewPool webViewPool = (WebViewPool) ((BootstrapHelper)owner).webViewPool;
                String key = (String) extra;
                // With a key, the matching sync object is removed from the pool, so later lookups
                // miss it, and every thread waiting on it is woken; notifyAll must hold the
                // object's monitor or it throws IllegalMonitorStateException.
                if (key != null) {
                    Object syncObject = webViewPool.syncObjects.remove(key);
                    MDLog.d("SYNC-ObjectPool", "removeKeyAndNotify: " + key + " sync obj: " + syncObject);
                    if (syncObject != null) {
                        synchronized (syncObject) {
                            syncObject.notifyAll();
                        }
                    }
                }
                break;
            }
            case 9: {
                // Type 9 has the owner wrap payload into a TaskFuture and hands that future to the
                // sink in extra.
                TaskFuture wrappedTask = ((TaskWrapper) owner).wrap((Runnable) payload);
                ((FutureSink) extra).accept(wrappedTask);
                break;
            }
            case 10: {
                // Type 10 answers a channel method call: owner is the bridge that replies, and
                // extra is the FileBridge that does the file work.
                MethodData data2 = (MethodData) payload;
                ChannelBridge bridge = (ChannelBridge) owner;

                try {
                    String method = data2.name;
                    // A null or unrecognised method name posts MainThreadAction 21 for the bridge
                    // on the main handler.
                    if (method == null) {
                        ChannelBridge.mainHandler.post(new MainThreadAction(21, bridge));
                    } else {
                        switch (method) {
                            // The final flag is false for the ToFile methods and true for the
                            // ToMemory ones; merge methods use handleMerge and the rest use
                            // handleCopy.
                            case "memoryToFile":
                                FileBridge.handleCopy((FileBridge) extra, data2, bridge, false);
                                break;
                            case "mergeToFile":
                                FileBridge.handleMerge((FileBridge) extra, data2, bridge, false);
                                break;
                            case "fileToFile":
                                FileBridge.handleCopy((FileBridge) extra, data2, bridge, false);
                                break;
                            case "memoryToMemory":
                                FileBridge.handleCopy((FileBridge) extra, data2, bridge, true);
                                break;
                            case "mergeToMemory":
                                FileBridge.handleMerge((FileBridge) extra, data2, bridge, true);
                                break;
                            case "fileToMemory":
                                FileBridge.handleCopy((FileBridge) extra, data2, bridge, true);
                                break;
                            case "getCachePath":
                                Context ctx = ((FileBridge) extra).context;
                                String path;
                                File cacheDir;
                                // Replies with null when there is no context or no cache
                                // directory.
                                if (ctx != null && (cacheDir = ctx.getCacheDir()) != null) {
                                    path = cacheDir.getAbsolutePath();
                                } else {
                                    path = null;
                                }
                                bridge.success(path);
                                break;
                            case "registerFont":
                                final String path2 = (String) data2.getArgument("path");
                                // A null path throws NullPointerException here, which the generic
                                // handler below turns into an error reply carrying the stack
                                // trace.
                                kotlin.jvm.internal.Intrinsics.checkNotNull(path2);
                                bridge.success(TypefaceCache.loadTypeface(path2));
                                break;
                            default:
                                ChannelBridge.mainHandler.post(new MainThreadAction(21, bridge));
                        }
                    }
                } catch (MethodException e) {
                    // A MethodException replies with the fixed text "Decode bitmap error."; the
                    // pending result is taken from the bridge and set to null before the reply is
                    // posted.
                    MethodResult mret = bridge.result;
                    bridge.result = null;
                    ChannelBridge.mainHandler.post(new ErrorReply(10, mret, "Decode bitmap error.", null));
                } catch (Exception e) {
                    // Any other exception replies with its full stack trace as the message and an
                    // empty detail string.
                    StringWriter sw = new StringWriter();
                    PrintWriter writer = new PrintWriter(sw);

                    try {
                        e.printStackTrace(writer);
                        String strErr = sw.getBuffer().toString();

                        MethodResult mret2 = bridge.result;
                        bridge.result = null;
                        ChannelBridge.mainHandler.post(new ErrorReply(10, mret2,
                                strErr, ""));
                    } catch (Throwable wte) {
                        // If building the reply throws, the writer is closed through closeSafely
                        // and the throwable propagates out of run.
                        try {
                            throw wte;
                        } finally {
                            FepConfigHelper.closeSafely(writer, wte);
                        }
                    }
                    writer.close();
                }
                break;
            }
            case 11:
                // Type 11 refreshes DNS and clears the pending entry.
                clearPendingCheck();
                break;
            default:
                // Every other type, 8 included, attaches the ChannelInfo under the registry's
                // shared lock, then reports success with null outside the lock.
                synchronized (ChannelRegistry.lock) {
                    ChannelRegistry.attach((ChannelRegistry) owner, (ChannelInfo) payload);
                }
                ((MethodResult) extra).success(null);
        }
    }

    @Override
    public String toString() {
        // Only type 7 gets a descriptive string, naming the sync key and the wrapped action; other
        // types use Object's default.
        switch (type) {
            case 7:
                return "action key: " + extra + " inner action: " + payload;
            default:
                return super.toString();
        }
    }

    /**
     * All three constructors set the same four fields and differ only in argument order.
     */
    public TaskRunnable(int type, Object owner, Object payload, Object extra) {
        this.type = type;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    public TaskRunnable(Object owner, Serializable extra, Runnable payload, int type) {
        this.type = type;
        this.owner = owner;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * The boolean is never read; it only gives this argument order its own signature.
     */
    public TaskRunnable(Object payload, Object extra, Object owner, int type, boolean ignored) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
        this.owner = owner;
    }

    /**
     * Refreshes DNS for payload and extra, then drops payload from the owner's pending map.
     */
    private void clearPendingCheck() {
        // #1: Refresh dns result.
        DnsResolver owner = (DnsResolver) this.owner;
        // A refresh failure is only logged, so the entry is still removed afterwards.
        try {
            owner.refresh((String) this.payload, (String) this.extra);
        } catch (Exception ex) {
            DebugLog.logError(ex);
        }

        // #2: Remove from the checking map.
        synchronized (owner.pending) {
            owner.pending.remove(this.payload);

            String tip = "checking map:" + owner.pending;
            // The map contents are logged only in debug mode.
            if (DebugLog.debug) Log.i("CosmosSdkDns", tip);
        }
    }
}
