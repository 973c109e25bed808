/*
 * Runnable whose taskId selects one of several unrelated jobs in run(). These jobs drain pending
 * items to a background task, release or expire method tracing, keep a time offset current, report
 * idle-handler and touch lags to the lag plugin, purge executors, build and report
 * notification-channel packets for registered packages, and delete expired heap dumps. Jobs share
 * no state inside this class; they read and write static fields of other classes, mainly the
 * tracing, registry and preference holders. Ids 6 to 9 and unknown ids do nothing.
 */
package app.radar;

import app.executor.DispatchTask;

import app.util2.SystemUtils;


import app.platform2.PlatformHandler;

import app.mk.bootstrap.ChannelStats;
import app.mk.bootstrap.StatsItem;
import app.mk.bootstrap.PackedJsonArray;
import app.mk.bootstrap.PackedJsonObject;
import app.mk.bootstrap.PackageInfoTask;
import app.mk.bootstrap.BatchConfig;
import app.mk.bootstrap.StringUtils;
import app.mk.bootstrap.PushContext;
import app.mk.bootstrap.CacheEntry;


import app.payload2.EventIds;
import app.payload2.IdGenerator;
import app.payload2.ChannelHelper;

import app.net4.NetworkUtils;

import anr.StallType;

import app.hprof.ExpiredFileFilter;
import app.hprof.HprofFileManager;

import executors.ExecutorRegistry;
import issue.IssueReport;
import kotlin.Lazy;
import logging.MonitorLog;
import pending.PendingStore;
import plugin.IssuePlugin;
import process.ProcessState;
import scene.SceneTracker;
import timing.CallTimer;
import tracing.LagTracePlugin;

import com.mm.rifle.ThreadUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;
import com.tencent.matrix.trace.tracer.TouchEventLagTracer;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;

import org.json.JSONObject;

import android.app.Application;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

public final class WorkRunnable implements Runnable {
    public static SharedPreferences prefs;
    /**
     * Chooses the branch of run() and the name from toString(); ids 0 to 12 have cases and any
     * other value reaches the empty default.
     */
    public final int taskId;

    public WorkRunnable(int i) {
        this.taskId = i;
    }

    /**
     * Wraps one serialized packet as a non-realtime stats item with count 1 and the current time,
     * gives it a fresh event id and passes it to IdGenerator.report; case 11 calls this once for
     * each packet it flushes.
     */
    public static void reportChannelInfo(Context context, PackedJsonObject packet) {
        StatsItem item = new StatsItem();
        item.category = "category_app_channel_info";
        item.key = "app_channel_info";
        item.value = packet.toString();
        item.setRealtime(false);
        item.setCount(1L);
        item.source = "xmsf_channel";
        item.setTimestamp(System.currentTimeMillis());
        item.packageName = "com.xiaomi.xmsf";
        item.targetPackage = "com.xiaomi.xmsf";
        item.id = EventIds.generate();
        IdGenerator.report(context, item);
    }

    private final void runEmpty() {}

    private final void runNothing() {}

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                // Snapshots the pending set into an array and then empties it, so the set starts
                // over for later additions while the snapshot is handed off.
                String[] elements = (String[]) ((HashSet) PendingStore.instance.items).toArray(new String[0]);
                ((HashSet) PendingStore.instance.items).clear();
                // Only a non-empty snapshot is dispatched, as DispatchTask(6, elements) on the
                // ThreadUtils executor.
                if (elements != null && elements.length != 0) {
                    ThreadUtils.execute(new DispatchTask(6, elements));
                    return;
                }
                return;
            case 1:
                AppMethodBeat.realRelease();
                return;
            case 2:
                // Refreshes the diff time every 5 ms, waiting while updates are paused
                while (true) {
                    try {
                        // While updates are paused or status is -1 or lower, the thread blocks
                        // until another thread notifies updateTimeLock; otherwise it stores uptime
                        // minus sDiffTime, e.g. uptime 10,000 with sDiffTime 2,000 gives 8,000.
                        if (AppMethodBeat.isPauseUpdateTime || AppMethodBeat.status <= -1) {
                            synchronized (AppMethodBeat.updateTimeLock) {
                                AppMethodBeat.updateTimeLock.wait();
                            }
                        } else {
                            AppMethodBeat.sCurrentDiffTime = SystemClock.uptimeMillis() - AppMethodBeat.sDiffTime;
                            SystemClock.sleep(5);
                        }
                    } catch (Exception e) {
                        MonitorLog.error("Matrix.AppMethodBeat", "" + e.toString());
                        return;
                    }
                }
            case 3:
                synchronized (AppMethodBeat.statusLock) {
                    MonitorLog.info("Matrix.AppMethodBeat", "[startExpired] timestamp:%s status:%s", Long.valueOf(System.currentTimeMillis()), Integer.valueOf(AppMethodBeat.status));
                    // Only the states Integer.MAX_VALUE and 1 move to -2, and any other status is
                    // left as is; holding statusLock keeps this check and write together against
                    // other code that takes the same lock.
                    if (AppMethodBeat.status == Integer.MAX_VALUE || AppMethodBeat.status == 1) {
                        AppMethodBeat.status = -2;
                    }
                }
                return;
            case 4:
                try {
                    // Nothing is reported when no lag plugin is registered, and any failure,
                    // including a JSONException from put, is logged instead of thrown.
                    IssuePlugin plugin = (LagTracePlugin) PlatformHandler.requireInstance().findPlugin(LagTracePlugin.class);
                    if (plugin != null) {
                        // The main-thread stack is sampled when this task runs, along with
                        // foreground state and the current scene.
                        String mainThreadStackTrace = SystemUtils.getMainThreadStackTrace();
                        boolean foreground = ProcessState.isForeground();
                        String scene = SceneTracker.currentScene;
                        Object[] args = new Object[1];
                        JSONObject issueJson = new JSONObject();
                        MonitorLog.putBaseInfo(issueJson, (Application) PlatformHandler.requireInstance().delegate);
                        issueJson.put("detail", StallType.LAG_IDLE_HANDLER);
                        issueJson.put("scene", scene);
                        issueJson.put("threadStack", mainThreadStackTrace);
                        issueJson.put("isProcessForeground", foreground);
                        IssueReport issue = new IssueReport();
                        issue.tag = "Trace_EvilMethod";
                        issue.content = issueJson;
                        plugin.onDetectIssue(issue);
                        // The issue JSON is logged only after the plugin has received it.
                        args[0] = issueJson.toString();
                        MonitorLog.error("Matrix.IdleHandlerLagTracer", "happens idle handler Lag : %s ", args);
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    MonitorLog.error("Matrix.IdleHandlerLagTracer", "Matrix error, error = " + error.getMessage());
                    return;
                }
            case 5:
                try {
                    // Reports are throttled to one per 4000 ms: last report at 10,000 and now
                    // 13,500 gives 3,500, so nothing is sent. The timestamp is set before the
                    // plugin lookup, so a new window starts even when no plugin is present.
                    if (System.currentTimeMillis() - TouchEventLagTracer.lastLagTime >= 4000) {
                        MonitorLog.info("Matrix.TouchEventLagTracer", "onTouchEventLag report");
                        TouchEventLagTracer.lastLagTime = System.currentTimeMillis();
                        IssuePlugin touchPlugin = (LagTracePlugin) PlatformHandler.requireInstance().findPlugin(LagTracePlugin.class);
                        if (touchPlugin != null) {
                            // Uses the stack already stored on the tracer, not a fresh sample of
                            // the main thread as case 4 does.
                            String lagStack = TouchEventLagTracer.currentLagFdStackTrace;
                            boolean touchForeground = ProcessState.isForeground();
                            String touchScene = SceneTracker.currentScene;
                            JSONObject touchJson = new JSONObject();
                            PlatformHandler requireInstance = PlatformHandler.requireInstance();
                            MonitorLog.putBaseInfo(touchJson, (Application) requireInstance.delegate);
                            touchJson.put("detail", StallType.LAG_TOUCH);
                            touchJson.put("scene", touchScene);
                            touchJson.put("threadStack", lagStack);
                            touchJson.put("isProcessForeground", touchForeground);
                            IssueReport touchIssue = new IssueReport();
                            touchIssue.tag = "Trace_EvilMethod";
                            touchIssue.content = touchJson;
                            touchPlugin.onDetectIssue(touchIssue);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    MonitorLog.error("Matrix.TouchEventLagTracer", "Matrix error, error = " + error.getMessage());
                    return;
                }
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                try {
                    // Iterates a copy of the registry keys so removing shut-down executors does
                    // not disturb the loop; for live executors, purge() drops cancelled tasks from
                    // the queue.
                    for (ScheduledThreadPoolExecutor executor : new ArrayList<ScheduledThreadPoolExecutor>(((AbstractMap) ExecutorRegistry.executors).keySet())) {
                        if (executor.isShutdown()) {
                            ExecutorRegistry.executors.remove(executor);
                        } else {
                            executor.purge();
                        }
                    }
                    return;
                } catch (Throwable failure) {
                    NetworkUtils.dispatchError(failure);
                    return;
                }
            case 11:
                // Does nothing without an app context; otherwise each package registered in the
                // preferences file yields its stored value, a per-package result and, on API 26
                // and later, its notification channels, grouped into size-limited packets.
                Context pushContext = PushContext.appContext;
                if (pushContext != null) {
                    ChannelStats stats = new ChannelStats();
                    System.currentTimeMillis();
                    CallTimer timer = new CallTimer();
                    timer.threshold = 50000000L;
                    // An exception while building packets is kept here and written into the
                    // summary map rather than ending the job.
                    Exception failure = null;
                    try {
                        Map<String, ?> all = PushContext.appContext.getSharedPreferences("pref_registered_pkg_names", 0).getAll();
                        if (all != null && !all.isEmpty()) {
                            Set<String> keySet = all.keySet();
                            // The count excludes the package string that is skipped in the loop,
                            // e.g. 5 keys including it give 4.
                            stats.appCount = keySet.contains("com.xiaomi.xmsf") ? keySet.size() - 1 : keySet.size();
                            PackedJsonObject packet = new PackedJsonObject();
                            packet.put("c", stats.appCount);
                            Set<? extends Map.Entry<String, ?>> entrySet = all.entrySet();
                            PackedJsonArray appArray = new PackedJsonArray();
                            BatchConfig.cachedValue = null;
                            for (Map.Entry<String, ?> entry : entrySet) {
                                String packageName = (String) entry.getKey();
                                String value = (String) entry.getValue();
                                // Entries with an empty key or value, or for that excluded
                                // package, add nothing but still reach the size check; a value
                                // that is not a String throws ClassCastException, which the catch
                                // records.
                                if (!TextUtils.isEmpty(packageName) && !"com.xiaomi.xmsf".equals(packageName) && !TextUtils.isEmpty(value)) {
                                    PackedJsonObject appInfo = new PackedJsonObject();
                                    appInfo.put("a", value);
                                    // Each result goes through timer.call, whose timing fields
                                    // later feed the max, min, average and duration entries of the
                                    // summary.
                                    appInfo.put("s", (String) timer.call(new PackageInfoTask(pushContext, 0, packageName)));
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        List channelList = ChannelHelper.forPackage(pushContext, packageName).getChannels();
                                        if (channelList != null && !channelList.isEmpty()) {
                                            PackedJsonArray channelArray = new PackedJsonArray();
                                            // channelCount is a running total of channels across
                                            // all packages, not per package.
                                            stats.channelCount += (long) channelList.size();
                                            Iterator it = channelList.iterator();
                                            while (it.hasNext()) {
                                                NotificationChannel notificationChannel = (NotificationChannel) it.next();
                                                String id = notificationChannel.getId();
                                                PackedJsonObject channelInfo = new PackedJsonObject();
                                                // An id with the "mipush_" prefix gets type 1 and
                                                // loses "mipush_<package>_", e.g.
                                                // "mipush_com.a_news" for package com.a becomes
                                                // "news"; the "|" form gets type 2, and any other id
                                                // carries only "s".
                                                if (id.startsWith("mipush_")) {
                                                    channelInfo.put("t", 1);
                                                    channelInfo.put("c", id.replace("mipush_" + packageName + "_", ""));
                                                } else if (id.startsWith("mipush|")) {
                                                    channelInfo.put("t", 2);
                                                    channelInfo.put("c", id.replace("mipush|" + packageName + "|", ""));
                                                }
                                                channelInfo.put("s", (String) timer.call(new SnapshotTask(pushContext, packageName, notificationChannel)));
                                                channelArray.put(channelInfo);
                                            }
                                            appInfo.put("c", channelArray);
                                        }
                                    }
                                    appArray.put(appInfo);
                                    // "d" is set again after each addition to the same array, so
                                    // the packet always holds the full array.
                                    packet.put("d", appArray);
                                }
                                // Sends the packet once it grows past 30720 and starts a new one
                                if (packet.estimatedSize() > 30720) {
                                    stats.countPack();
                                    stats.totalSize += (long) packet.estimatedSize();
                                    reportChannelInfo(pushContext, packet);
                                    PackedJsonObject nextPacket = new PackedJsonObject();
                                    nextPacket.put("c", stats.appCount);
                                    appArray = new PackedJsonArray();
                                    packet = nextPacket;
                                }
                            }
                            // The final packet is flushed only if its current array has entries,
                            // so a flush that was not followed by new entries sends nothing more.
                            if (appArray.length() > 0) {
                                stats.countPack();
                                stats.totalSize = ((long) packet.estimatedSize()) + stats.totalSize;
                                reportChannelInfo(pushContext, packet);
                            }
                        }
                    } catch (Exception exception) {
                        failure = exception;
                    }
                    // The summary is built even after a failure, holding whatever counts were
                    // reached before it.
                    HashMap hashMap = new HashMap();
                    String uuid = IdGenerator.getUuid(PushContext.appContext);
                    if (!TextUtils.isEmpty(uuid)) {
                        hashMap.put("uuid", uuid);
                    }
                    hashMap.put("appCount", stats.appCount);
                    hashMap.put("channels", stats.channelCount);
                    hashMap.put("packCount", stats.packCount);
                    hashMap.put("totalSize", stats.totalSize);
                    hashMap.put("isBatch", BatchConfig.isBatch() ? 1 : 0);
                    hashMap.put("maxCallTime", timer.maxCallTime);
                    hashMap.put("minCallTime", timer.minCallTime);
                    long totalCallTime = timer.totalCallTime;
                    long duration = 0;
                    // Average call time guards against division by zero, e.g. a total of 300 over
                    // 4 calls gives 75, while no calls give 0.
                    hashMap.put("callAvg", (totalCallTime <= 0 || timer.callCount <= 0) ? 0 : totalCallTime / timer.callCount);
                    long endTime = timer.endTime;
                    long startTime = timer.startTime;
                    // An end time not after the start time yields a duration of 0 instead of a
                    // negative value.
                    if (endTime > startTime) {
                        duration = timer.endTime - startTime;
                    }
                    hashMap.put("duration", duration);
                    if (failure != null) {
                        hashMap.put("exception", failure.toString());
                    }
                }
                return;
            case 12:
                Lazy hprofDir = HprofFileManager.hprofDir;
                try {
                    long currentTimeMillis = System.currentTimeMillis();
                    Lazy dir = HprofFileManager.hprofDir;
                    // Lazy.getValue() resolves the directory on first use; when it is missing or
                    // not a directory the task returns without deleting anything.
                    if (((File) dir.getValue()).exists() && ((File) dir.getValue()).isDirectory()) {
                        // ExpiredFileFilter receives one timestamp for the whole scan, so every
                        // file is judged against the same moment; listFiles returns null on an I/O
                        // error, which ends the task.
                        File[] expiredFiles = ((File) dir.getValue()).listFiles(new ExpiredFileFilter(currentTimeMillis));
                        if (expiredFiles != null) {
                            for (File file : expiredFiles) {
                                // The exists check skips files removed after the listing; the
                                // result of delete() is not checked.
                                if (file.exists()) {
                                    MonitorLog.info("Matrix.HprofFileManager", "expired: " + file.getAbsolutePath());
                                    file.delete();
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable error) {
                    MonitorLog.logThrowable("Matrix.HprofFileManager", error, "");
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.taskId) {
            // Only id 6 has a custom name, which matches its run() doing nothing; all other ids
            // use Object's default string.
            case 6:
                return "EmptyRunnable";
            default:
                return super.toString();
        }
    }
}
