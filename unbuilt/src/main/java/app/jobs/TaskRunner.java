/*
 * Runs one of many unrelated deferred actions chosen by mode, casting the stored target to the
 * type that mode expects, so a wrong pairing fails with ClassCastException at run time. The modes
 * cover push startup scheduling and reachability reporting, sync jobs, UI resets, media encoder
 * shutdown, a download queue dispatcher and the download worker itself. The dispatcher mode (16)
 * takes the highest-ranked waiting DownloadInfo, enforces concurrency limits, and schedules a new
 * TaskRunner with mode 18, which falls to the default branch. That branch restores saved state
 * from the database and then either verifies or probes the download. Mode 17 blocks indefinitely
 * draining a reference queue until its thread is interrupted.
 */
package app.jobs;

import app.bean.cache.ErrorMapper;
import app.bridge5.MomoAdapter;
import app.cache.ResourceReference;
import app.cleaner.PackageCleaner;
import app.dao.DaoException;
import app.dao.EntityDao;
import app.dao.cache.EntityCache;
import app.dao.sql.SqlBuilder;
import app.dao.statement.Statements;
import app.download.DownloadDispatcher;
import app.download.DownloadManager;
import app.download.db.DownloadDatabase;
import app.download.file.DownloadFiles;
import app.download.model.DownloadInfo;
import app.download.model.DownloadSegment;
import app.download.net.DownloadConnection;
import app.download.task.DownloadTask;
import app.download.task.TaskState;
import app.launcher.BridgeHelper;
import app.launcher.ElementConfigListener;
import app.log.Logger;
import app.media.EncodingSession;
import app.media.MediaTask;
import app.mk.MKLoader;
import app.mk.bootstrap.ActionType;
import app.mk.bootstrap.JobManager;
import app.mk.bootstrap.NotificationReport;
import app.mk.bootstrap.PeriodicJob;
import app.mk.bootstrap.PushHelper;
import app.mk.bootstrap.Serializer;
import app.mk.bootstrap.StartupJob;
import app.mk.bootstrap.Stats;
import app.mk.bootstrap.StatsCollector;
import app.mk.bootstrap.StatsEvent;
import app.push.PushJob;
import app.pushcore.HostChecker;
import app.pushcore.MessageBuilder;
import app.pushcore.OnlineConfig;
import app.pushcore.PushServiceHolder;
import app.pushcore.SyncJob;
import app.pushcore.SyncManager;
import app.report.AtTypeRegistry;
import app.service.AppHolder;
import app.service.LifecycleCallbacks;
import app.service.ViewTracker;
import app.text.FileUtils;
import app.thread.ThreadPools;
import app.ui.ViewController;
import app.util.ErrorReporter;
import ui.BaseToolbarActivity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaCodec;
import android.os.Messenger;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.n_2;
import com.galravan.mdlog.MDLog;
import com.xiaomi.push.service.XMPushService;

import talvetra.com.mklibrary.service.MKPrepareService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.net.InetAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import q.Y_2;
import q.j_2;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run: values 0 to 17 have their own cases, and every other value,
     * including the 18 used by the dispatcher, runs the download worker.
     */
    public final int mode;
    /**
     * The object the selected branch acts on; the type it must have depends on mode.
     */
    public final Object target;

    public TaskRunner(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i4 = this.mode;
        Object obj = this.target;
        switch (i4) {
            case 0:
                ((PushJob) obj).run();
                return;
            case 1:
                androidx.media.a_2 mediaOwner = (androidx.media.a_2) obj;
                mediaOwner.d.b.remove(((Messenger) mediaOwner.b.b_3).getBinder());
                return;
            case 2:
                ((ViewController) obj).setState(0);
                return;
            case 3:
                StartupJob startupJob = (StartupJob) obj;
                Context context = startupJob.context;
                JobManager jobManager = JobManager.getInstance(context);
                OnlineConfig config = OnlineConfig.getInstance(context);
                SharedPreferences sharedPreferences = context.getSharedPreferences("mipush_extra", 0);
                long currentTimeMillis = System.currentTimeMillis();
                long j = sharedPreferences.getLong("first_try_ts", currentTimeMillis);
                // The read defaults to the current time, so a result equal to now is taken as no
                // stored value, and the current time is written as the first attempt.
                if (j == currentTimeMillis) {
                    sharedPreferences.edit().putLong("first_try_ts", currentTimeMillis).commit();
                }
                // Jobs are scheduled only once at least 172800000 ms (48 hours) have passed since
                // the first attempt; a first try 30 hours ago returns without doing anything, and
                // Math.abs also lets a stored time in the future count.
                if (Math.abs(currentTimeMillis - j) >= 172800000) {
                    // scheduleJobs runs twice, with false before the extra setup below and with
                    // true after it.
                    startupJob.scheduleJobs(config, jobManager, false);
                    if (config.getBoolean(87, true)) {
                        // The periodic interval comes from config key 88 with a default of 86400
                        // seconds and a floor of 60, so a configured 30 becomes 60.
                        int max = Math.max(60, config.getInt(88, 86400));
                        PeriodicJob periodicJob = new PeriodicJob();
                        periodicJob.intervalSeconds = max;
                        periodicJob.context = context;
                        jobManager.schedule(periodicJob, max, 0);
                    }
                    PushHelper.prepare(context);
                    if (config.getBoolean(68, false)) {
                        try {
                            // Registering lifecycle callbacks needs the Application, so a
                            // non-Application context is replaced by its application context; any
                            // failure here is only logged.
                            Application application = context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
                            // The start time is stored as text holding whole seconds since the
                            // epoch.
                            String startTime = String.valueOf(System.currentTimeMillis() / 1000);
                            LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks(1);
                            lifecycleCallbacks.context = context;
                            lifecycleCallbacks.startTime = startTime;
                            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                        } catch (Exception e) {
                            Logger.logException(e);
                        }
                    }
                    startupJob.scheduleJobs(config, jobManager, true);
                }
                return;
            case 4:
                n_2 n_2Var = (n_2) obj;
                n_2Var.c.h(n_2Var);
                return;
            case 5:
                // A fixed public host is probed before the supplied list.
                boolean reachable = HostChecker.isReachable("www.baidu.com:80");
                for (String str : (List<String>) obj) {
                    // Once any host answers, the short-circuit skips the remaining probes and the
                    // flag stays true for the rest of the loop.
                    if (!reachable && !HostChecker.isReachable(str)) {
                        reachable = false;
                        continue;
                    }
                    reachable = true;
                }
                StatsCollector collector = Stats.collector;
                StatsEvent event = collector.createEvent();
                event.setType(8000);
                // Value 1 reports that some host was reachable and 2 that none was; an empty list
                // with an unreachable fixed host gives 2.
                event.setValue(reachable ? 1 : 2);
                collector.add(event);
                return;
            case 6:
                try {
                    // The first job that throws stops the remaining jobs and is only logged; the
                    // running flag is cleared afterwards either way.
                    for (SyncJob syncJob : (Collection<SyncJob>) ((SyncManager) obj).jobs.values()) {
                        syncJob.run();
                    }
                } catch (Exception e2) {
                    Logger.logMessage("Sync job exception :" + e2.getMessage());
                }
                ((SyncManager) obj).running = false;
                return;
            case 7:
                NotificationReport report = (NotificationReport) obj;
                ActionType actionType = ActionType.Notification;
                String str2 = report.packageName;
                // The report is built into a notification message for its own package and app id,
                // then serialized before sending.
                byte[] n = Serializer.serialize(MessageBuilder.build(str2, report.appId, report, actionType, true));
                XMPushService xMPushService = PushServiceHolder.service;
                // Sending needs the push service instance; without one the data is dropped and
                // only a log line is written.
                if (xMPushService != null) {
                    xMPushService.n(true, str2, n);
                    return;
                } else {
                    Logger.logMessage("UNDatas UploadNotificationDatas failed because not xmsf");
                    return;
                }
            case 8:
                BaseToolbarActivity baseToolbarActivity = (BaseToolbarActivity) obj;
                Toolbar toolbar = (Toolbar) baseToolbarActivity.toolbarHelper.toolbar;
                // A missing toolbar leaves nothing to clear.
                if (toolbar != null) {
                    toolbar.getMenu().clear();
                    return;
                }
                return;
            case 9:
                try {
                    // Forwards the bridge's collected results to the listener; any exception,
                    // including a failed cast, is reported instead of being thrown.
                    KeyguardHelper keyguardHelper = (KeyguardHelper) obj;
                    ((ElementConfigListener) keyguardHelper.listener).onResults((List) ((BridgeHelper) keyguardHelper.bridge).results);
                    return;
                } catch (Exception e3) {
                    ErrorReporter.report(e3);
                    return;
                }
            case 10:
                MediaCodec mediaCodec = ((EncodingSession) obj).encoder.codec;
                // A null codec means there is no encoder to signal; otherwise MediaCodec is told
                // that no more input will come.
                if (mediaCodec != null) {
                    mediaCodec.signalEndOfInputStream();
                }
                return;
            case 11:
                // Exceptions from release are ignored.
                try {
                    ((MediaTask) obj).release();
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 12:
                try {
                    // Reads report_id (default empty) and status (default false) from the
                    // registry's static preferences, each after getInstance is called for the app
                    // context, and passes them as JSON text to a page function through loadUrl.
                    JSONObject jSONObject = new JSONObject();
                    AtTypeRegistry.getInstance(AppHolder.getInstance().context).getClass();
                    jSONObject.put("report_id", AtTypeRegistry.preferences.getString("report_id", ""));
                    AtTypeRegistry.getInstance(AppHolder.getInstance().context).getClass();
                    jSONObject.put("status", AtTypeRegistry.preferences.getBoolean("status", false));
                    ViewTracker.loadUrl((View) obj, "javascript:window.app_call_js_report_sdk('" + jSONObject.toString() + "')");
                    return;
                } catch (Exception e4) {
                    e4.printStackTrace();
                    return;
                }
            case 13:
                // Loading and error-map setup run before tasks are collected; a failure while
                // collecting or starting the monitor is only logged, and the service is still
                // marked not preparing and stopped.
                MKLoader.getInstance().load();
                int state = MKPrepareService.state;
                MKPrepareService mKPrepareService = (MKPrepareService) obj;
                ErrorMapper.init();
                try {
                    ArrayList list = MKPrepareService.collectTasks();
                    PackageCleaner.INSTANCE.startMonitor(list);
                } catch (Exception e5) {
                    MDLog.printErrStackTrace("MKPrepareService", e5);
                }
                int state2 = MKPrepareService.state;
                mKPrepareService.preparing = false;
                mKPrepareService.stopSelf();
                return;
            case 14:
                Y_2 stateView = (Y_2) obj;
                stateView.m = null;
                stateView.drawableStateChanged();
                return;
            case 15:
                ActionMenuView actionMenuView = ((Toolbar) obj).mMenuView;
                if (actionMenuView != null) {
                    j_2 presenter = actionMenuView.mPresenter;
                    if (presenter != null) {
                        presenter.l();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                DownloadManager manager = ((DownloadDispatcher) obj).manager;
                // busy keeps dispatch passes from overlapping: a pass that finds it set returns at
                // once, and every exit below clears it again.
                if (manager.busy) {
                    return;
                }
                manager.busy = true;
                CopyOnWriteArrayList waiting = manager.waiting;
                if (waiting.size() == 0) {
                    manager.busy = false;
                    return;
                }
                DownloadInfo next;
                if (waiting.size() != 0) {
                    try {
                        // The highest-ranked waiting entry by its natural ordering is chosen; if
                        // the comparison throws, nothing is dispatched.
                        next = (DownloadInfo) Collections.max(waiting);
                    } catch (Exception unused3) {
                        next = null;
                    }
                } else {
                    next = null;
                }
                if (next == null) {
                    manager.busy = false;
                    return;
                }
                CopyOnWriteArrayList runningSecondary = manager.runningSecondary;
                int size = runningSecondary.size();
                CopyOnWriteArrayList runningPrimary = manager.runningPrimary;
                int size2 = runningPrimary.size();
                // A non-zero type may start while fewer than two secondary downloads run; type 0
                // starts only when no secondary download runs and fewer than two primary ones do,
                // so 0 secondary with 1 primary allows it, while 1 secondary blocks it whatever
                // the primary count.
                if (next.type != 0) {
                    if (runningSecondary.size() >= 2) {
                        manager.busy = false;
                        return;
                    }
                } else if (size > 0) {
                    if (size2 >= 1) {
                        manager.busy = false;
                        return;
                    }
                    manager.busy = false;
                    return;
                } else if (size2 >= 2) {
                    manager.busy = false;
                    return;
                }
                // The entry moves from waiting to the running list of its type before the task
                // starts, so later passes count it against the limits.
                waiting.remove(next);
                if (next.type == 0) {
                    runningPrimary.add(next);
                } else {
                    runningSecondary.add(next);
                }
                DownloadDispatcher dispatcher = manager.dispatcher;
                // Each dispatch builds a fresh task with zeroed start size and finish time and a
                // state marked active and notifying, then registers it under the info id.
                DownloadTask newTask = new DownloadTask();
                newTask.startSize = 0L;
                newTask.finishTime = 0L;
                newTask.info = next;
                TaskState taskState = new TaskState();
                taskState.active = true;
                taskState.notifying = true;
                newTask.state = taskState;
                newTask.dispatcher = dispatcher;
                manager.tasks.put(next.id, newTask);
                // A disabled task is only logged and not started; an enabled one runs on the
                // thread pools with argument 2 through mode 18, the default branch.
                if (!newTask.isEnabled()) {
                    MomoAdapter momoAdapter = DownloadManager.logger;
                    momoAdapter.getClass();
                    MomoAdapter.logDebug(newTask + " -- toggle false");
                } else {
                    ThreadPools.execute(new TaskRunner(18, newTask), 2);
                }
                // The manager refreshes after each dispatch, whether or not the task started.
                manager.refresh();
                manager.busy = false;
                return;
            case 17:
                JobManager referenceOwner = (JobManager) obj;
                referenceOwner.getClass();
                // Blocks on the reference queue and releases each reference it returns; the loop
                // has no normal exit, so it ends only when the thread is interrupted, and the
                // interrupt flag is restored before returning.
                while (true) {
                    try {
                        while (true) {
                            referenceOwner.release((ResourceReference) ((ReferenceQueue) referenceOwner.referenceQueue).remove());
                        }
                    } catch (InterruptedException unused4) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            // Download worker for mode 18 and any other unlisted mode: it checks the toggle,
            // merges saved state from the database into task.info, then either verifies a type 0
            // download against its check code or probes the size of other types.
            default:
                DownloadTask task = (DownloadTask) obj;
                if (!task.isEnabled()) {
                    MomoAdapter momoAdapter2 = DownloadManager.logger;
                    momoAdapter2.getClass();
                    MomoAdapter.logDebug(task + " -- toggle false");
                    return;
                }
                DownloadInfo info = task.info;
                DownloadDatabase database = DownloadDatabase.instance;
                String str3 = info.id;
                Object found;
                if (database.isOpen()) {
                    // The lookup by id tries the DAO's entity cache first and queries the database
                    // only on a miss; a null id or a closed database means there is no stored
                    // entry.
                    EntityDao dao = database.session.getDao(DownloadInfo.class);
                    dao.checkKey();
                    if (str3 != null) {
                        EntityCache cache = dao.cache;
                        if (cache == null || (found = cache.get(str3)) == null) {
                            Statements statements = dao.statements;
                            // The select-by-key SQL is built once and kept on the statements
                            // object, reusing the cached select-all prefix.
                            if (statements.selectByKey == null) {
                                if (statements.selectAll == null) {
                                    statements.selectAll = SqlBuilder.createSelect(statements.tableName, statements.columns);
                                }
                                StringBuilder builder = new StringBuilder(statements.selectAll);
                                builder.append("WHERE ");
                                SqlBuilder.appendKeyWhere(builder, "T", statements.keyColumns);
                                statements.selectByKey = builder.toString();
                            }
                            String sql = statements.selectByKey;
                            String[] args = {str3.toString()};
                            Cursor cursor = ((SQLiteDatabase) dao.database.rawDatabase).rawQuery(sql, args);
                            try {
                                if (!cursor.moveToFirst()) {
                                    found = null;
                                } else {
                                    // More than one row for the key is an error; the DaoException
                                    // carries the row count, and the finally still closes the
                                    // cursor.
                                    if (!cursor.isLast()) {
                                        throw new DaoException("Expected unique result, but count was " + cursor.getCount());
                                    }
                                    found = dao.readEntity(cursor, true);
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                    } else {
                        found = null;
                    }
                } else {
                    found = null;
                }
                DownloadInfo stored = (DownloadInfo) found;
                // With no stored entry the current info is saved if the database is open;
                // otherwise the stored entry fills gaps in the current one.
                if (stored == null) {
                    DownloadInfo current = task.info;
                    if (database.isOpen()) {
                        database.session.getDao(DownloadInfo.class).save(current);
                    }
                } else {
                    File file3 = DownloadFiles.getTempFile(stored);
                    File file4 = DownloadFiles.getFile(stored);
                    // When neither the temporary nor the final file exists, the stored progress is
                    // replaced by the current downloaded size, so no stored count without bytes on
                    // disk is carried over.
                    if (!file3.exists() && !file4.exists()) {
                        stored.downloadedSize = task.info.downloadedSize;
                    }
                    DownloadInfo current2 = task.info;
                    // Fields merge only when both ids match and are non-empty: empty text,
                    // non-positive sizes and missing segments in the current info take the stored
                    // values, and a positive stored checkTime always overwrites the current one.
                    if (!TextUtils.isEmpty(stored.id) && stored.id.equals(current2.id)) {
                        if (TextUtils.isEmpty(current2.tag)) {
                            current2.tag = stored.tag;
                        }
                        if (TextUtils.isEmpty(current2.title)) {
                            current2.title = stored.title;
                        }
                        if (TextUtils.isEmpty(current2.path)) {
                            current2.path = stored.path;
                        }
                        if (current2.downloadedSize <= 0) {
                            current2.downloadedSize = stored.downloadedSize;
                        }
                        if (current2.totalSize <= 0) {
                            current2.totalSize = stored.totalSize;
                        }
                        if (stored.checkTime > 0) {
                            current2.checkTime = stored.checkTime;
                        }
                        DownloadSegment[] segments = current2.segments;
                        if (segments == null || segments.length == 0) {
                            current2.segments = stored.segments;
                        }
                    }
                }
                DownloadManager.logger.getClass();
                MomoAdapter.logDebug("Downloader START:");
                task.setStatus(1);
                DownloadInfo startInfo = task.info;
                // startSize records the downloaded size at the start of this run.
                task.startSize = startInfo.downloadedSize;
                // Type 0 tries each URL at most once, in the rotation below, until one verifies or
                // the list runs out; an empty list skips the loop and returns.
                if (startInfo.type == 0) {
                    int i7 = 0;
                    while (i7 < task.info.urls.length) {
                        if (!task.isEnabled()) {
                            MomoAdapter momoAdapter3 = DownloadManager.logger;
                            momoAdapter3.getClass();
                            MomoAdapter.logInfo(task + " -- toggle false");
                            return;
                        }
                        DownloadInfo urlInfo = task.info;
                        String[] strArr = urlInfo.urls;
                        String str4 = urlInfo.currentUrl;
                        // Move on to the URL after the current one, wrapping to the first
                        if (strArr != null && strArr.length != 0) {
                            // For urls [a, b, c], current b picks c, current c wraps to a, and an
                            // empty or unknown current picks a, so the first attempt moves away
                            // from the URL stored earlier.
                            if (!TextUtils.isEmpty(str4)) {
                                int i8 = 0;
                                while (true) {
                                    if (i8 >= strArr.length) {
                                        str4 = strArr[0];
                                        break;
                                    } else if (str4.equals(strArr[i8])) {
                                        if (i8 + 1 < strArr.length) {
                                            str4 = strArr[i8 + 1];
                                            break;
                                        }
                                        str4 = strArr[0];
                                        break;
                                    } else {
                                        i8++;
                                    }
                                }
                            } else {
                                str4 = strArr[0];
                            }
                        }
                        urlInfo.currentUrl = str4;
                        // A chosen URL that is empty ends the download with status -6.
                        if (TextUtils.isEmpty(task.info.currentUrl)) {
                            task.setStatus(-6);
                            return;
                        }
                        DownloadConnection connection = task.connect();
                        boolean done;
                        // No connection, or a total size still not positive after connecting,
                        // counts as a failure for this URL, and any open connection is closed.
                        if (connection == null || task.info.totalSize <= 0) {
                            if (connection != null) {
                                connection.close();
                            }
                            done = false;
                        } else {
                            URL url = connection.getUrl();
                            // The final URL and its resolved host address are recorded on the
                            // task; a failed host lookup is ignored.
                            if (url != null) {
                                try {
                                    task.url = url.toString();
                                    task.hostAddress = InetAddress.getByName(url.getHost()).getHostAddress();
                                } catch (Exception unused5) {
                                }
                            }
                            if (task.isEnabled()) {
                                InputStream inputStream2 = null;
                                boolean matched = false;
                                try {
                                    // Only an HTTP 200 response is checked, by comparing the
                                    // encoded check bytes with the stored check code.
                                    if (connection.responseCode == 200) {
                                        inputStream2 = connection.inputStream;
                                        DownloadInfo checkInfo = task.info;
                                        byte[] bArr = new byte[checkInfo.checkLength];
                                        long toSkip = checkInfo.checkOffset;
                                        // skip may move fewer bytes or none; when it returns 0 a
                                        // single read advances one byte, and end of stream stops
                                        // early, so checkOffset 1000 with skips of 600 then 0
                                        // takes 600, one read, then continues with 399.
                                        while (toSkip > 0) {
                                            long skipped = inputStream2.skip(toSkip);
                                            if (skipped <= 0) {
                                                if (inputStream2.read() < 0) {
                                                    break;
                                                }
                                                skipped = 1;
                                            }
                                            toSkip -= skipped;
                                        }
                                        int readTotal = 0;
                                        // read may return fewer bytes than asked, so it repeats
                                        // until checkLength bytes are filled or the stream ends;
                                        // unfilled bytes stay zero.
                                        while (readTotal < bArr.length) {
                                            int count = inputStream2.read(bArr, readTotal, bArr.length - readTotal);
                                            if (count < 0) {
                                                break;
                                            }
                                            readTotal += count;
                                        }
                                        String checkCode = FileUtils.encode(bArr);
                                        MomoAdapter momoAdapter4 = DownloadManager.logger;
                                        String message = "checkCode --- " + checkCode;
                                        momoAdapter4.getClass();
                                        MomoAdapter.logDebug(message);
                                        matched = checkCode.equals(checkInfo.checkCode);
                                    }
                                } catch (Exception unused8) {
                                } finally {
                                    // The stream and connection are closed on every path; any
                                    // exception during checking leaves matched false, so this URL
                                    // counts as failed.
                                    if (inputStream2 != null) {
                                        try {
                                            inputStream2.close();
                                        } catch (IOException unused6) {
                                        }
                                    }
                                    connection.close();
                                }
                                // A matching check code marks the download verified at the current
                                // time and finishes it with result 3.
                                if (matched) {
                                    task.info.checkTime = System.currentTimeMillis();
                                    task.finish(3);
                                    done = true;
                                } else {
                                    done = false;
                                }
                            } else {
                                // If the toggle went off, the connection is closed and done is
                                // set, so the run records finishTime and stops without a new
                                // status.
                                MomoAdapter momoAdapter5 = DownloadManager.logger;
                                String message2 = task + " -- toggle false";
                                momoAdapter5.getClass();
                                MomoAdapter.logDebug(message2);
                                connection.close();
                                done = true;
                            }
                        }
                        if (done) {
                            task.finishTime = System.currentTimeMillis();
                            return;
                        }
                        // A failure on the last URL ends the download with status -4; otherwise
                        // the next index is tried.
                        if (!done && i7 == task.info.urls.length - 1) {
                            task.setStatus(-4);
                            return;
                        }
                        DownloadManager.logger.getClass();
                        MomoAdapter.logDebug("地址错误，切换到下一个");
                        i7++;
                    }
                    return;
                }
                // For other types, a non-positive total size triggers a probe connection whose
                // negated response code becomes the status, so 404 gives -404; no connection
                // leaves 0, which maps to -8.
                int i = 0;
                if (startInfo.totalSize <= 0) {
                    DownloadConnection statusConnection = task.connect();
                    if (statusConnection != null) {
                        i = -statusConnection.responseCode;
                        statusConnection.close();
                    }
                }
                DownloadInfo endInfo = task.info;
                // The size is read again after the probe; a positive size finishes type 1 with
                // result 1 and other types with result 3.
                if (endInfo.totalSize <= 0) {
                    task.setStatus(i == 0 ? -8 : i);
                } else if (endInfo.type == 1) {
                    task.finish(1);
                } else {
                    task.finish(3);
                }
                return;
        }
    }
}
