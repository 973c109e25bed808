/*
 * Runs one background job picked by an integer code, and casts the shared target object to
 * whatever type that job needs. The jobs cover leak-dump retry files, trace plugin startup, ANR
 * and lag reports, a page-enter report, offline package deletion, event batching, idle-entry
 * eviction and client callbacks. Both type and target are fixed when the task is built, and run()
 * switches on type, so a type paired with the wrong target fails with ClassCastException only when
 * run. Some cases loop (event draining, idle eviction) and hold the calling thread until they are
 * interrupted or run out of work.
 */
package app.executor;


import action.PendingAction;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anr.StallType;
import api.BaseClient;
import app.auth.AuthSession;
import app.boot.SubtitleMediaHelper;
import app.bridge2.NativeBridgeHandler;
import app.fdt.FdtManager;
import app.fep.FepConfigHelper;
import app.mk.bootstrap.StartupStep;
import app.mwc.MwcFactory;
import app.net4.NetworkUtils;
import app.offline.OfflinePackageUtils;
import app.offline.OfflineUtils;
import app.offline.ResourceRequest;
import com.tencent.matrix.Matrix;
import app.radar.Dispatcher;
import app.radar.LogEvent;
import radar.RadarSdk;
import radar.ReportSwitches;
import radar.util.RadarDefaults;
import app.radar.EventWriter;
import app.radar.SnapshotTask;
import app.radar.TraceInitializer;
import radar.perf.RadarPerfSampler;
import app.radar2.RadarHub;
import app.range.RangeTask;
import app.text.FileUtils;
import app.util2.SystemUtils;

import cache.ClientHost;
import cache.ClientListener;
import app.callbacks.CallbackHolder;
import callback.ResultCallback;
import codec.StringDecoder;

import com.galravan.mdlog.MDLog;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.tencent.matrix.trace.tracer.SignalAnrTracer;
import com.tencent.mmkv.MMKV;

import core.TracePlugin;
import issue.Issue;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingDeque;

import log.TraceLog;
import logging.LogHelper;
import matrix.leak.LeakCallback;
import matrix.leak.LeakDirs;
import matrix.leak.LeakTask;
import monitor.config.ReportConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pack.PackCallback;
import plugin.Detector;
import queue.TimedQueue;
import release.Releaser;
import report.ReportHolder;
import resource.PluginState;
import scene.Scenes;
import strings.StringUtils;
import storage.StorageManager;
import task.TimedTask;
import trace.TraceHolder;
import traceconfig.TraceConfig;
import tracer.DefaultListener;
import tracer.ForegroundChecker;
import tracer.TraceListener;
import ui.BaseActivity;
import userstate.UserChecker;
import worker.Holder;
import worker.Worker;

/**
 * Runnable that performs one of several tasks on {@code target}, selected by {@code type}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(); codes with no case of their own (0 to 2, 9 to 11, 24 and any
     * other value) go to the default PendingAction branch.
     */
    public final int type;
    /**
     * Holds the job's subject; its runtime type must match what the branch for type casts it to.
     */
    public final Object target;

    /**
     * General constructor: the caller must pair type with a target of the matching class.
     */
    public DispatchTask(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /** Evicts idle entries from the queue and waits until the next one may expire. */
    private final void cleanup() {
        // Each pass either evicts one entry and loops straight away, or waits on the queue monitor
        // and then looks again; it returns only once the queue has no idle and no busy entries.
        while (true) {
            TimedQueue queue = (TimedQueue) this.target;
            long now = System.nanoTime();
            long waitNanos;
            compute: {
                TimedTask chosen;
                // The scan and any removal happen under the queue lock so other threads cannot
                // change tasks in between; releasing the payload happens after the lock is
                // dropped.
                synchronized (queue) {
                    chosen = null;
                    long longestIdle = Long.MIN_VALUE;
                    int idleCount = 0;
                    int busyCount = 0;
                    for (TimedTask task : queue.tasks) {
                        // A positive delay from computeDelay counts the entry as busy; only
                        // entries at zero or below can be evicted and count toward longestIdle.
                        if (queue.computeDelay(task, now) > 0) {
                            busyCount++;
                            continue;
                        }
                        idleCount++;
                        long idle = now - task.timestamp;
                        if (idle > longestIdle) {
                            chosen = task;
                            longestIdle = idle;
                        }
                    }
                    // Starts from the queue's full delay; if nothing is evicted, this becomes the
                    // time left until the longest-idle entry reaches that delay.
                    waitNanos = queue.delay;
                    // Evicts when the longest idle time has reached the delay or when there are
                    // more idle entries than maxIdle. Otherwise, with delay 5,000,000,000 ns and
                    // longestIdle 2,000,000,000 ns, the wait is 3,000,000,000 ns.
                    if (longestIdle < waitNanos && idleCount <= queue.maxIdle) {
                        if (idleCount > 0) {
                            waitNanos -= longestIdle;
                            break compute;
                        }
                        // With no idle entries but some busy ones, waitNanos stays the full delay,
                        // so the next check comes one delay later.
                        if (busyCount > 0) {
                            break compute;
                        }
                        // An empty queue clears cleanupRunning and the -1 sentinel makes the loop
                        // return, ending this cleanup run.
                        queue.cleanupRunning = false;
                        waitNanos = -1L;
                        break compute;
                    }
                    queue.tasks.remove(chosen);
                }
                // The evicted entry's payload is released outside the lock, and the zero wait
                // sends control straight back to scan for more entries.
                Releaser.release(chosen.payload);
                waitNanos = 0L;
            }
            if (waitNanos == -1L) {
                return;
            }
            if (waitNanos > 0L) {
                // Splits the wait for Object.wait(millis, nanos); for example 1,500,000 ns gives
                // millis 1 and nanos 500,000.
                long millis = waitNanos / 1000000L;
                long nanos = waitNanos - 1000000L * millis;
                TimedQueue lock = (TimedQueue) this.target;
                // Waiting on the queue monitor lets a notify on the same queue cut the sleep
                // short; after an interrupt the loop simply scans again.
                synchronized (lock) {
                    try {
                        ((TimedQueue) this.target).wait(millis, (int) nanos);
                    } catch (InterruptedException interruptedException) {}
                }
            }
        }
    }

    /**
     * Only writes a log line naming the concrete client class; the target must be an AuthSession
     * whose listener is a ClientListener.
     */
    private final void disconnectSignedOut() {
        BaseClient baseClient = ((ClientListener) ((AuthSession) this.target).listener).client;
        baseClient.log(baseClient.getClass().getName().concat(" disconnecting because it was signed out."));
    }

    private final void notImplemented() {
        throw null;
    }

    /**
     * Each branch casts target to its own type and returns; no branch falls through to the next.
     */
    @Override
    public final void run() {
        switch (type) {
            case 3:
                {
                    // Gets the leak directories from the plugin's lazy store; if it yields null
                    // the whole retry pass is skipped.
                    LeakDirs leakDirs = (LeakDirs) ((kotlin.Lazy) ((PluginState) ((LeakTask) this.target).holder.owner)
                            .lazyStore).getValue();
                    if (leakDirs != null) {
                        LeakCallback callback = new LeakCallback(this);
                        File[] files;
                        // The hprof directory is created if absent and listed under leakDirs.lock;
                        // a null listing becomes an empty array, so the loop below runs zero
                        // times.
                        synchronized (leakDirs.lock) {
                            File dir = leakDirs.dir;
                            File hprofDir = new File(dir, "hprof");
                            if (!hprofDir.exists()) {
                                hprofDir.mkdirs();
                            }
                            File[] listed = hprofDir.listFiles();
                            files = listed == null ? new File[0] : listed;
                        }
                        // Every hprof file is paired with a same-named file under the key
                        // directory. The hprof file and its key file are deleted in the finally
                        // block whether the record was processed, failed or had no key file.
                        for (File hprofFile : files) {
                            File dir = leakDirs.dir;
                            File keyDir = new File(dir, "key");
                            if (!keyDir.exists()) {
                                keyDir.mkdirs();
                            }
                            String name = hprofFile.getName();
                            File keyFile = new File(keyDir, name);
                            try {
                                if (keyFile.isFile()) {
                                    Charset charset = kotlin.text.Charsets.UTF_8;
                                    FileInputStream stream = new FileInputStream(keyFile);
                                    InputStreamReader streamReader = new InputStreamReader(stream, charset);
                                    BufferedReader reader = new BufferedReader(streamReader, 8192);
                                    String activity;
                                    String key;
                                    String failure;
                                    try {
                                        // The key file holds three lines read in order: activity,
                                        // key and failure. readLine returns null for any missing
                                        // line, and that null is passed on to the callback as it
                                        // is.
                                        activity = reader.readLine();
                                        key = reader.readLine();
                                        failure = reader.readLine();
                                    } catch (Throwable readError) {
                                        // Closes the reader and attaches any close error to the
                                        // read error before rethrowing it; the outer catch then
                                        // logs it for this file and moves on to the next one.
                                        FepConfigHelper.closeSafely(reader, readError);
                                        throw readError;
                                    }
                                    reader.close();
                                    callback.process(hprofFile, keyFile, activity, key, failure);
                                }
                            } catch (Throwable throwable) {
                                TraceLog.printError("Matrix.LeakProcessor.NativeForkAnalyze", throwable,
                                        "Failed to read HPROF record from retry repository");
                            } finally {
                                StringDecoder.deleteFile(hprofFile);
                                StringDecoder.deleteFile(keyFile);
                            }
                        }
                    }
                    return;
                }
            case 4:
                ((Worker) ((Holder) this.target).worker).flush();
                return;
            case 5:
                {
                    // initialized is true only while the upload below is attempted and is reset
                    // afterwards, even when the upload throws, because that Throwable is
                    // swallowed.
                    TraceInitializer initializer = (TraceInitializer) this.target;
                    initializer.initialized = true;
                    try {
                        if (((TraceInitializer) this.target).helper != null) {
                            // Uploads only when the initializer has a helper; the cache directory
                            // is the app-private directory "radar_cache_files" opened with mode 0.
                            RadarHub.uploadAnrCaches(RadarSdk.instance.context.getDir("radar_cache_files", 0),
                                    new PackCallback(this));
                        }
                    } catch (Throwable throwable) {}
                    ((TraceInitializer) this.target).initialized = false;
                    return;
                }
            case 6:
                {
                    // Builds one JSON request: app id, platform 1, the enabled log types and the
                    // page names (each as a JSON array string), app version and device id.
                    String baseUrl = ReportConfig.pageEnterUrl;
                    String[] pageNames = (String[]) this.target;
                    Arrays.toString(pageNames);
                    RadarSdk radarSdk = RadarSdk.instance;
                    Context context = radarSdk.context;
                    JSONObject object = new JSONObject();
                    try {
                        object.put("appid", radarSdk.appId);
                        object.put("platform", 1);
                        JSONArray logTypes = new JSONArray();
                        ReportSwitches switches = RadarPerfSampler.activeSwitches;
                        Integer[] enabledTypes = RadarPerfSampler.getEnabledTypes();
                        // A null result from getEnabledTypes leaves logTypeArray as the string
                        // "[]" rather than leaving the key out.
                        if (enabledTypes != null) {
                            for (Integer logType : enabledTypes) {
                                logTypes.put(logType.intValue());
                            }
                        }
                        object.put("logTypeArray", logTypes.toString());
                        object.put("appVersion", RadarDefaults.getAppVersion());
                        object.put("deviceId", RadarDefaults.getDeviceId(context));
                        JSONArray pages = new JSONArray();
                        for (String page : pageNames) {
                            pages.put(page);
                        }
                        object.put("completePageNameArray", pages.toString());
                        HashMap map = new HashMap<>();
                        // The whole JSON body is sent as the single multipart field
                        // requestDataSecret; a JSONException drops the report without any log.
                        map.put("requestDataSecret", object.toString());
                        NetworkUtils.postMultipart(ReportConfig.pageEnterUrl, map, null);
                    } catch (JSONException jSONException) {}
                    return;
                }
            case 7:
                {
                    TraceHolder traceHolder = (TraceHolder) this.target;
                    int state = traceHolder.state;
                    TraceConfig config = traceHolder.config;
                    // The plugin is prepared only when state is below 24, the config asks for the
                    // plugin and it has not started yet. If prepare throws a RuntimeException the
                    // branch logs it and returns, so none of the tracers below start.
                    if (state < 24) {
                        config.getClass();
                        if (config.needStartTracePlugin) {
                            TracePlugin tracePlugin = TracePlugin.instance;
                            if (!tracePlugin.started) {
                                try {
                                    tracePlugin.prepare(config);
                                } catch (RuntimeException runtimeException) {
                                    TraceLog.error("Matrix.TracePlugin", "[start] RuntimeException:%s",
                                            runtimeException);
                                    return;
                                }
                            }
                        }
                    }
                    // The method-beat recorder is started or force-stopped depending on
                    // needStartTraceAppBeat. Its tracer is started only at the end, after the
                    // plugin itself has started.
                    if (config.needStartTraceAppBeat) {
                        AppMethodBeat.getInstance().onStart();
                    } else {
                        AppMethodBeat.getInstance().forceStop();
                    }
                    TracePlugin.instance.start();
                    if (config.needStartTracePlugin) {
                        traceHolder.pluginTracer.onStartTrace();
                    }
                    // DefaultListener reads its config from a static field, so that field is set
                    // before onStartTrace is called.
                    if (config.needStartTraceConfig) {
                        TraceListener listener = new DefaultListener();
                        DefaultListener.config = config;
                        listener.onStartTrace();
                    }
                    // The ANR tracer block also depends on static SignalAnrTracer state that it
                    // sets before starting the listener, so it does not necessarily run each time
                    // this case does.
                    if (config.needStartTraceANR && !SignalAnrTracer.e) {
                        TraceListener listener = new SignalAnrTracer();
                        SignalAnrTracer.e = true;
                        SignalAnrTracer.b = config.anrTaskTimeoutMills;
                        SignalAnrTracer.c = config.anrTaskRunThreshold;
                        listener.onStartTrace();
                    }
                    if (config.needStartTraceAppBeat) {
                        traceHolder.appBeatTracer.onStartTrace();
                    }
                    return;
                }
            case 8:
                {
                    boolean dnsMocked = FdtManager.dnsMocked;
                    // Only an Activity context that has a window gets flag 128 added; any other
                    // context, or a missing window, leaves everything unchanged.
                    Context context = ((NativeBridgeHandler) this.target).getActivityContext();
                    Activity activity = (Activity) (context instanceof Activity ? context : null);
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            window.addFlags(128);
                        }
                    }
                    return;
                }
            case 12:
                {
                    kotlin.text.Regex versionPattern = OfflineUtils.versionPattern;
                    boolean cleared = false;
                    try {
                        // Deletes the offline, backup, download, snapshot and multi-offline
                        // directories, then clears the MMKV store.
                        File offlineDir = MwcFactory.getSubDir("offline");
                        if (offlineDir != null && offlineDir.exists()) {
                            MwcFactory.clean(offlineDir);
                        }
                        FileUtils.deleteQuietly(offlineDir);
                        FileUtils.deleteQuietly(MwcFactory.getSubDir("backup"));
                        FileUtils.deleteQuietly(MwcFactory.getSubDir("download"));
                        FileUtils.deleteQuietly(MwcFactory.getSnapshotDir());
                        FileUtils.deleteQuietly(MwcFactory.getMultiOfflineDir());
                        // An MMKV failure is only logged and still counts as success; an exception
                        // from the directory steps leaves cleared false.
                        try {
                            ((MMKV) StorageManager.getStore().mmkv).clearAll();
                        } catch (Throwable throwable) {
                            MDLog.e("MWCFactory", throwable.getMessage());
                        }
                        cleared = true;
                    } catch (Exception exception) {
                        MDLog.printErrStackTrace("OfflineUtils", exception);
                    }
                    // The mk_usage table is emptied under the usageService lock even when the file
                    // cleanup failed. The database is closed in finally, so every open is matched
                    // by a close.
                    synchronized (OfflinePackageUtils.usageService) {
                        try {
                            SQLiteDatabase database = SubtitleMediaHelper.openDatabase();
                            if (database != null) {
                                database.delete("mk_usage", null, null);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        } finally {
                            SubtitleMediaHelper.closeDatabase();
                        }
                    }
                    // The callback gets onSuccess(null, true) when cleared, and the fixed error
                    // string otherwise.
                    ResultCallback resultCallback = (ResultCallback) this.target;
                    if (cleared) {
                        resultCallback.onSuccess(null, true);
                    } else {
                        resultCallback.onError("\u6e05\u9664\u5931\u8d25");
                    }
                    return;
                }
            case 13:
                {
                    MDLog.d("FepPublishManager", "delete package " + ((ResourceRequest) this.target).bid);
                    MDLog.d("webRsa", "delete package " + ((ResourceRequest) this.target).bid);
                    ResourceRequest request = (ResourceRequest) this.target;
                    // Files are removed only when bid is non-empty, but the usage row further down
                    // is deleted in either case.
                    String bid = request.bid;
                    String versionKey = request.getVersionKey();
                    kotlin.text.Regex versionPattern = OfflineUtils.versionPattern;
                    if (!TextUtils.isEmpty(bid)) {
                        File versionDir;
                        // A non-blank version key points at multiOfflineDir/bid/versionKey. A
                        // blank or null key falls back to the latest version directory that
                        // OfflineUtils finds for bid.
                        if (versionKey != null && !kotlin.text.StringsKt.isBlank(versionKey)) {
                            File multiOfflineDir = MwcFactory.getMultiOfflineDir();
                            String path = StringUtils.join(new StringBuilder(bid), File.separator, versionKey);
                            versionDir = new File(multiOfflineDir, path);
                        } else {
                            versionDir = OfflineUtils.findLatestVersionDir(bid, null);
                        }
                        if (versionDir != null && versionDir.exists()) {
                            FileUtils.deleteQuietly(versionDir);
                        }
                        try {
                            // lets the IOException handler below compile
                            if (false) {
                                throw (IOException) null;
                            }
                            File[] backups = MwcFactory.getSubDir("backup").listFiles();
                            if (backups != null && backups.length != 0) {
                                for (File backup : backups) {
                                    if (backup != null && !backup.isDirectory()
                                            && !TextUtils.isEmpty(backup.getName())) {
                                        String name = backup.getName();
                                        // Only regular files whose names start with "backup_" +
                                        // bid + 'v' are removed; for bid "abc" the prefix is
                                        // "backup_abcv".
                                        if (kotlin.text.StringsKt.startsWith(name, "backup_" + bid + 'v', false)) {
                                            backup.delete();
                                        }
                                    }
                                }
                            }
                            // The downloaded archives for bid are removed in both the .zip and the
                            // .7z form, each only if present.
                            File zipFile = OfflineUtils.downloadFile(bid, ".zip");
                            if (zipFile.exists()) {
                                zipFile.delete();
                            }
                            File sevenZipFile = OfflineUtils.downloadFile(bid, ".7z");
                            if (sevenZipFile.exists()) {
                                sevenZipFile.delete();
                            }
                        } catch (IOException iOException) {
                            MDLog.printErrStackTrace("OfflineUtils", iOException);
                        }
                    }
                    SubtitleMediaHelper usageService = OfflinePackageUtils.usageService;
                    // The usage row id comes from the request's lazy verifyDir value, and that row
                    // is deleted under the same lock and open/close pattern as the full clear.
                    String usageId = (String) ((ResourceRequest) this.target).verifyDir.getValue();
                    synchronized (usageService) {
                        try {
                            SQLiteDatabase database = SubtitleMediaHelper.openDatabase();
                            if (database != null) {
                                database.delete("mk_usage", "_id=?", new String[]{usageId});
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        } finally {
                            SubtitleMediaHelper.closeDatabase();
                        }
                    }
                    return;
                }
            case 14:
                {
                    BaseActivity activity = (BaseActivity) this.target;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.getClass();
                        activity.getClass();
                    }
                    return;
                }
            case 15:
                {
                    EventWriter writer = (EventWriter) this.target;
                    writer.getClass();
                    // Runs until the thread is interrupted: take() blocks for the first event, and
                    // an interrupt during the wait sets the flag again so the loop condition ends
                    // the thread.
                    while (!Thread.currentThread().isInterrupted()) {
                        LinkedBlockingDeque pending = writer.pending;
                        Object event;
                        try {
                            event = pending.take();
                        } catch (InterruptedException interruptedException) {
                            Thread.currentThread().interrupt();
                            continue;
                        }
                        ArrayList buffer = writer.buffer;
                        buffer.clear();
                        buffer.add(event);
                        // Builds a batch of at most limit events, for example limit 10 means the
                        // one taken event plus up to 9 drained. A limit of zero or less drains
                        // everything waiting.
                        int limit = writer.limit;
                        if (limit > 0) {
                            if (buffer.size() < limit) {
                                pending.drainTo(buffer, limit - buffer.size());
                            }
                        } else {
                            pending.drainTo(buffer);
                        }
                        long startTime = System.currentTimeMillis();
                        buffer.size();
                        pending.size();
                        // Mode 0 posts a SnapshotTask with code 0 and any other mode uses code 1.
                        // Both get the same buffer list, and an empty batch is not posted.
                        switch (writer.mode) {
                            case 0:
                                {
                                    if (buffer.isEmpty()) {
                                        break;
                                    }
                                    Dispatcher.instance.post(new SnapshotTask(0, writer, buffer));
                                    break;
                                }
                            default:
                                {
                                    if (buffer.isEmpty()) {
                                        break;
                                    }
                                    Dispatcher.instance.post(new SnapshotTask(1, writer, buffer));
                                    break;
                                }
                        }
                        // When the writer has a file and the batch holds any event of type 3 or 5,
                        // TraceInitializer is started once for the whole batch.
                        if (writer.file != null && buffer != null && !buffer.isEmpty()) {
                            Iterator iterator = buffer.iterator();
                            boolean needsStart = false;
                            while (iterator.hasNext()) {
                                int eventType = ((LogEvent) iterator.next()).getType();
                                if (eventType != 3 && eventType != 5) {
                                    continue;
                                }
                                needsStart = true;
                            }
                            if (needsStart) {
                                TraceInitializer.getInstance().start();
                            }
                        }
                        String.format("---------drain message-queue size:%d ,cacheQueue-size:%d, onProcess time:%d",
                                Integer.valueOf(buffer.size()), Integer.valueOf(pending.size()),
                                Long.valueOf(System.currentTimeMillis() - startTime));
                        // The buffer is emptied at the end of each pass so the next batch starts
                        // from nothing.
                        buffer.clear();
                    }
                    return;
                }
            case 16:
                {
                    ((ReportHolder) this.target).getClass();
                    return;
                }
            case 17:
                {
                    // The scene and the foreground state are read before the stack is captured, so
                    // the report reflects the moment this task runs.
                    String scene = Scenes.CURRENT;
                    boolean foreground = ((ForegroundChecker) this.target).isForeground();
                    try {
                        // Reports only when a TraceHolder plugin is registered; otherwise the
                        // branch does nothing.
                        Detector detector = (TraceHolder) Matrix.with().getPluginByClass(TraceHolder.class);
                        if (detector != null) {
                            StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
                            StringBuilder builder = new StringBuilder();
                            // The main thread's stack is turned into text with one frame per line
                            // and goes into the issue as threadStack.
                            for (StackTraceElement element : stackTrace) {
                                builder.append(element.toString());
                                builder.append("\n");
                            }
                            Object[] args = new Object[2];
                            String threadStack = (String) (args[0] = builder.toString());
                            args[1] = scene;
                            JSONObject object = new JSONObject();
                            TraceLog.fillDeviceInfo(object, Matrix.with().getApplication());
                            object.put("detail", StallType.LAG);
                            object.put("scene", scene);
                            object.put("threadStack", threadStack);
                            object.put("isProcessForeground", foreground);
                            // The issue has type Trace_EvilMethod with detail LAG and is handed to
                            // the plugin's detector before the log line is written.
                            Issue issue = new Issue();
                            issue.type = "Trace_EvilMethod";
                            issue.data = object;
                            detector.onDetectIssue(issue);
                            TraceLog.error("Matrix.AnrTracer", "happens lag : %s, scene : %s ", args);
                        }
                    } catch (JSONException jSONException) {
                        TraceLog.error("Matrix.AnrTracer", "[JSONException error: %s", jSONException);
                    }
                    return;
                }
            case 18:
                {
                    // The timestamp set here is the base for every duration logged below, so each
                    // log shows the time spent since this branch began.
                    SignalAnrTracer.j = System.currentTimeMillis();
                    TraceLog.info("SignalAnrTracer", "onANRDumped");
                    TraceLog.info("SignalAnrTracer", "onANRDumped, stackTrace = %s, duration = %d",
                            SignalAnrTracer.g = SystemUtils.getMainThreadStackTrace(),
                            System.currentTimeMillis() - SignalAnrTracer.j);
                    StringBuilder builder = new StringBuilder();
                    try {
                        // Reads /proc/self/cgroup one line at a time. Any failure only prints its
                        // stack trace and leaves whatever text was collected before it.
                        FileInputStream stream = new FileInputStream("/proc/self/cgroup");
                        InputStreamReader streamReader = new InputStreamReader(stream);
                        try (BufferedReader reader = new BufferedReader(streamReader)) {
                            while (true) {
                                String line = reader.readLine();
                                if (line == null) {
                                    break;
                                }
                                builder.append(line);
                                builder.append("\n");
                            }
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                    Object[] args = new Object[2];
                    args[0] = builder.toString();
                    boolean interesting = SignalAnrTracer.a;
                    args[1] = System.currentTimeMillis() - SignalAnrTracer.j;
                    TraceLog.info("SignalAnrTracer", "onANRDumped, read cgroup = %s, duration = %d", args);
                    SignalAnrTracer.a = UserChecker.isInteresting();
                    TraceLog.info("SignalAnrTracer", "onANRDumped, isInterestingToUser duration = %d",
                            System.currentTimeMillis() - SignalAnrTracer.j);
                    // countDown comes last, so a thread waiting on the latch resumes only after
                    // the stack, cgroup and user-interest steps are done. If any earlier step
                    // outside the try throws, the latch is not released.
                    SignalAnrTracer.c(true);
                    ((CountDownLatch) this.target).countDown();
                    return;
                }
            case 19:
                {
                    Object result = ((CallbackHolder) this.target).target;
                    return;
                }
            case 20:
                // Runs the idle-eviction loop on the TimedQueue target.
                cleanup();
                return;
            case 21:
                ((RangeTask) this.target).execute();
                return;
            case 22:
                ((ClientListener) this.target).onClose();
                return;
            case 23:
                // Logs that the client is disconnecting; nothing else happens in this branch.
                disconnectSignedOut();
                return;
            case 25:
                notImplemented();
                return;
            // Every code without its own case, including 0 to 2, 9 to 11 and 24, runs target as a
            // PendingAction.
            default:
                ((PendingAction) this.target).run();
                return;
        }
    }

    /**
     * Fixes type to 25; the host argument is not kept.
     */
    public DispatchTask(ClientHost host, StartupStep target) {
        type = 25;
        this.target = target;
    }

    /**
     * Fixes type to 19; the int argument is ignored.
     */
    public DispatchTask(CallbackHolder target, int unused) {
        type = 19;
        this.target = target;
    }

    /**
     * Fixes type to 16; the JSON object argument is not kept.
     */
    public DispatchTask(ReportHolder target, JSONObject object) {
        type = 16;
        this.target = target;
    }
}
