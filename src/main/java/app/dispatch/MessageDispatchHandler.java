/*
 * Handles Android Handler messages in one of several behaviours picked by a mode fixed at
 * construction, with an untyped target that each mode casts to the type it expects. In
 * handleMessage only the upload-clock mode and the process-lifecycle mode have their own logic;
 * other modes, and all modes in dispatchMessage and sendMessageAtTime, defer to the base Handler.
 * In lifecycle mode, what 100 and 200 count entries and exits, 300 is a self-reposting heartbeat,
 * 200 stores leave and terminal events in preferences and posts a reset as what 0, and 500 reports
 * the stored terminal event. The counters are plain tracker fields changed without locking, so
 * they rely on these messages being handled in order on one looper thread.
 */
package app.dispatch;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;


import app.service.AppHolder;
import app.service.BaseRequest;
import service.ServiceTask;


import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodec;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;






import com.galravan.mdlog.MDLog;

import app.event.PointEvent;

import analytics.EventFactory;

import app.fep.FepConfigHelper;

import app.webview.bridge.TaggedHolder;


import lifecycle.AppLifecycleTracker;

import logger.ServiceLog;


import prefs.AtTypeRegistry;



import ui.viewtree.ReportSession;


import track.ErrorLogger;
import track.TaskExecutor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;


import org.json.JSONObject;

/*
 * MessageDispatchHandler - Callback message handler with multiple dispatch modes.
 */
public final class MessageDispatchHandler extends Handler {

    /**
     * Switched on in every override, and it decides which type target is cast to, so a target of
     * the wrong type fails with ClassCastException when a message that mode handles arrives.
     */
    public final int mode;
    /**
     * Not final, so it can be replaced after construction; the lifecycle branch re-reads and
     * re-casts it several times while handling one message.
     */
    public Object target;

    // dispatch mode constants for different callback behaviors
    private static final int MODE_MMFILE_UPLOAD = 0;
    /**
     * Modes 1, 2 and 4 through 11 have no case in handleMessage, so handlers built with them act
     * as plain Handlers.
     */
    private static final int MODE_HONOR_BROADCAST = 1;
    private static final int MODE_ASYNC_CODEC = 2;
    private static final int MODE_PROCESS_LIFECYCLE = 3;
    private static final int MODE_PUSH_SYNC = 4;
    private static final int MODE_MEDIA_BROWSER = 5;
    private static final int MODE_JOB_SERVICE = 6;
    private static final int MODE_XMPP_SERVICE = 7;
    private static final int MODE_SESSION_LIFECYCLE = 8;
    private static final int MODE_WARM_UP = 9;
    private static final int MODE_SAFE_HANDLER = 10;
    private static final int MODE_BROADCAST_DISPATCHER = 11;

    /*
     * Posts a runnable to the looper, or executes it synchronously if already on the looper thread.
     */
    public void runOnLooper(Runnable task) {
        // A caller already on the looper thread runs the task at once, ahead of anything still
        // queued; from any other thread it is queued behind earlier messages.
        if (Thread.currentThread() == getLooper().getThread()) {
            task.run();
        } else {
            post(task);
        }
    }

    /*
     * Default constructor for MODE_SAFE_HANDLER.
     */
    public MessageDispatchHandler() {
        // The no-argument Handler constructor binds to the calling thread's looper, so the calling
        // thread must have one; target stays null.
        super();
        this.mode = MODE_SAFE_HANDLER;
    }

    /*
     * Constructor with mode and target.
     */
    public MessageDispatchHandler(Object target, Looper looper, int mode) {
        // Messages are handled on the given looper's thread, whichever thread builds the handler.
        super(looper);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // All modes use the base dispatch, which runs a message's own callback if it has one and
        // otherwise ends in handleMessage below.
        switch (this.mode) {
            default:
                super.dispatchMessage(msg);
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data;
        Message reply;
        switch (this.mode) {
            case MODE_MMFILE_UPLOAD: {
                com.mm.mmfile.FileUploadManager f = (com.mm.mmfile.FileUploadManager) this.target;
                super.handleMessage(msg);
                try {
                    // Held across the compare, execute and reschedule steps so no other thread can
                    // change scheduledTask or the queue midway; the finally releases it on both
                    // return paths.
                    f.lock.lock();
                    TimeConfig current = (TimeConfig) msg.obj;
                    TimeConfig uploadTask = f.scheduledTask;
                    // Reference comparison: the message carries the task it was scheduled for, and
                    // if the manager's scheduledTask has since been replaced or cleared, this tick
                    // is stale and is dropped without running anything.
                    if (current != uploadTask) {
                        Object[] objArr = new Object[2];
                        objArr[0] = Long.valueOf(current.timeMillis);
                        // The log shows -1 when nothing is scheduled.
                        objArr[1] = Long.valueOf(uploadTask == null ? -1L : uploadTask.timeMillis);
                        FepConfigHelper.logDebug("MMFileUploader: 被插队，放弃本次任务。old: %d, new: %d", objArr);
                        return;
                    }
                    FepConfigHelper.logDebug("MMFileUploader: clock upload mmfile: %s", uploadTask.toString());
                    CacheCleanupTask uploadRunnable = new CacheCleanupTask(uploadTask, 1);
                    // The upload work runs on the executor, not on this looper; the remaining
                    // steps only update scheduling state.
                    ExecutorHolder.executor.execute(uploadRunnable);
                    // The task is cleared and taken out of the queue, then passed back through
                    // schedule with its new time.
                    f.scheduledTask = null;
                    f.queue.remove(uploadTask);
                    long now = SystemClock.uptimeMillis();
                    // timestamp is multiplied by 1000 and added to the uptime clock, so it acts as
                    // an interval in seconds: timestamp 30 at uptime 200000 gives a next time of
                    // 230000.
                    uploadTask.timeMillis = (uploadTask.cacheConfig.timestamp * 1000L) + now;
                    f.schedule(uploadTask);
                    return;
                } finally {
                    f.lock.unlock();
                }
            }
            // what selects the step: 0 reset, 100 entry, 200 exit, 300 heartbeat, 500 terminal
            // report; any other value is ignored.
            case MODE_PROCESS_LIFECYCLE: {
                int what3 = msg.what;
                AppLifecycleTracker lifecycleTracker;
                if (what3 == 0) {
                    lifecycleTracker = (AppLifecycleTracker) this.target;
                    SystemClock.elapsedRealtime();
                    lifecycleTracker.getClass();
                    // The what 200 branch posts what 0 with this flag set; a what 0 without it
                    // does nothing.
                    if (msg.getData().getBoolean("app_reset_state")) {
                        AppLifecycleTracker resetTracker = (AppLifecycleTracker) this.target;
                        resetTracker.getClass();
                        // Failures here are logged and do not stop the end-info report below, but
                        // started stays unset if onReset throws.
                        try {
                            TaggedHolder.getInstance().getClass();
                            TaggedHolder.stopReporting(false);
                            resetTracker.appHolder.onReset();
                            resetTracker.started = true;
                        } catch (Exception e8) {
                            ErrorLogger.logException(e8);
                        }
                        AtTypeRegistry.from(((AppLifecycleTracker) this.target).context).getClass();
                        // Reports the leave event saved at the last exit; only a non-null parse
                        // result is sent.
                        PointEvent endInfoEvent2 = PointEvent.fromJson(AtTypeRegistry.prefs.getString("app_end_info", ""));
                        if (endInfoEvent2 != null) {
                            BaseRequest.report(((AppLifecycleTracker) this.target).context, endInfoEvent2);
                        }
                        AppLifecycleTracker lifecycleTracker1 = (AppLifecycleTracker) this.target;
                        // Cleared, with the stored end info removed, so the next what 100 takes
                        // the normal-start path and this leave event is not reported twice.
                        lifecycleTracker1.backgroundPending = false;
                        AtTypeRegistry.from(lifecycleTracker1.context).getClass();
                        AtTypeRegistry.editor.remove("app_end_info");
                        AtTypeRegistry.editor.commit();
                        Context context = ((AppLifecycleTracker) this.target).context;
                        // The service task is submitted while holding the BaseRequest class lock;
                        // submission errors are logged.
                        synchronized (BaseRequest.class) {
                            try {
                                TaskExecutor taskExecutor = TaskExecutor.getInstance();
                                ServiceTask serviceTask = new ServiceTask(context);
                                taskExecutor.getClass();
                                TaskExecutor.executor.execute(serviceTask);
                            } catch (Exception e9) {
                                ErrorLogger.logException(e9);
                            }
                        }
                        return;
                    }
                    return;
                } else if (what3 == 100) {
                    lifecycleTracker = (AppLifecycleTracker) this.target;
                    AppHolder proc = lifecycleTracker.appHolder;
                    try {
                        lifecycleTracker.activeCount++;
                        // Only the 0 to 1 transition starts a session; with two entries the count
                        // is 2 and later entries go straight to the heartbeat step.
                        if (lifecycleTracker.activeCount == 1) {
                            String previousSession = PointEvent.SESSION_UUID;
                            PointEvent.SESSION_UUID = UUID.randomUUID().toString();
                            // Drops a reset posted by what 200 that has not been handled yet, so
                            // the leave event it would report is discarded below instead.
                            lifecycleTracker.handler.removeMessages(0);
                            boolean switchByNewVersion = lifecycleTracker.started;
                            Context appContext = lifecycleTracker.context;
                            // Started with no reset pending reports a fresh enter event; not yet
                            // started reports leftover end info, calls sendEvent(500) and, if
                            // restart is enabled, reports an enter event flagged true; started
                            // with a reset still pending reports nothing.
                            if (switchByNewVersion && !lifecycleTracker.backgroundPending) {
                                AppLifecycleTracker.enterTime = System.currentTimeMillis();
                                PointEvent enterEvent = EventFactory.buildEnterEvent(lifecycleTracker.context, AppLifecycleTracker.enterTime, false);
                                BaseRequest.report(appContext, enterEvent);
                            } else if (!switchByNewVersion) {
                                AtTypeRegistry.from(appContext).getClass();
                                PointEvent endInfoEvent = PointEvent.fromJson(AtTypeRegistry.prefs.getString("app_end_info", ""));
                                if (endInfoEvent != null) {
                                    BaseRequest.report(appContext, endInfoEvent);
                                }
                                lifecycleTracker.sendEvent(500);
                                if (AppLifecycleTracker.restartEnabled) {
                                    AppLifecycleTracker.enterTime = System.currentTimeMillis();
                                    PointEvent enterEvent2 = EventFactory.buildEnterEvent(lifecycleTracker.context, AppLifecycleTracker.enterTime, true);
                                    BaseRequest.report(appContext, enterEvent2);
                                }
                            }
                            // The stored end info is removed on every path, so a leave saved by
                            // what 200 is dropped when the user returns before the reset runs.
                            lifecycleTracker.backgroundPending = false;
                            AtTypeRegistry.from(appContext).getClass();
                            AtTypeRegistry.editor.remove("app_end_info");
                            AtTypeRegistry.editor.commit();
                            try {
                                proc.onForeground();
                            } catch (Exception e4) {
                                ErrorLogger.logException(e4);
                            }
                            Bundle data2 = msg.getData();
                            try {
                                if (proc.isTracking()) {
                                    JSONObject json = new JSONObject();
                                    long time = data2.getLong("time");
                                    // A missing or non-positive time in the message data falls
                                    // back to the current time.
                                    if (time <= 0) {
                                        time = System.currentTimeMillis();
                                    }
                                    json.put("event_time", time);
                                    AppHolder.getInstance().getClass();
                                }
                            } catch (Exception e5) {
                                ErrorLogger.logError("ActivityLifecycleCallbacks", e5);
                            }
                            // The report session is resumed only once started has been set by an
                            // earlier entry or reset.
                            if (lifecycleTracker.started) {
                                try {
                                    TaggedHolder.getInstance().getClass();
                                    try {
                                        ReportSession session = TaggedHolder.session;
                                        if (session != null) {
                                            session.resume();
                                        }
                                    } catch (Exception e6) {
                                        ErrorLogger.logException(e6);
                                    }
                                } catch (Exception e6) {
                                    ErrorLogger.logException(e6);
                                }
                            }
                            lifecycleTracker.started = true;
                        }
                    } catch (Exception e) {
                        ErrorLogger.logException(e);
                    }
                    try {
                        int i = lifecycleTracker.heartbeatCount;
                        lifecycleTracker.heartbeatCount++;
                        // Post-increment test: only a count that was 0 starts the heartbeat, e.g.
                        // 0 becomes 1 and what 300 is sent; a second entry sees 1 and sends
                        // nothing, so one heartbeat loop runs.
                        if (i == 0) {
                            lifecycleTracker.handler.sendEmptyMessage(300);
                        }
                        return;
                    } catch (Exception e7) {
                        ErrorLogger.logException(e7);
                        return;
                    }
                } else if (what3 != 200) {
                    if (what3 == 300) {
                        lifecycleTracker = (AppLifecycleTracker) this.target;
                        // Re-posts itself every 2000 ms while any entry is counted; when what 200
                        // brings the count to 0 it removes queued 300s and the loop stops.
                        if (lifecycleTracker.heartbeatCount > 0) {
                            lifecycleTracker.handler.sendEmptyMessageDelayed(300, 2000L);
                            return;
                        }
                        return;
                    } else if (what3 != 500) {
                        return;
                    } else {
                        AtTypeRegistry.from(((AppLifecycleTracker) this.target).context).getClass();
                        // Reports the terminal event that what 200 stored; only a non-null parse
                        // result is sent.
                        PointEvent endInfoEvent4 = PointEvent.fromJson(AtTypeRegistry.prefs.getString("app_terminal_info", ""));
                        if (endInfoEvent4 != null) {
                            BaseRequest.report(((AppLifecycleTracker) this.target).context, endInfoEvent4);
                        }
                        AtTypeRegistry.from(((AppLifecycleTracker) this.target).context).getClass();
                        // Removed after reporting so the same terminal event is not sent again.
                        AtTypeRegistry.editor.remove("app_terminal_info");
                        AtTypeRegistry.editor.commit();
                        return;
                    }
                } else {
                    lifecycleTracker = (AppLifecycleTracker) this.target;
                    Context proc3 = lifecycleTracker.context;
                    try {
                        // Both counters are clamped at zero, so an exit without a matching entry
                        // cannot drive them negative; reaching zero also cancels queued
                        // heartbeats.
                        lifecycleTracker.heartbeatCount--;
                        if (lifecycleTracker.heartbeatCount <= 0) {
                            lifecycleTracker.handler.removeMessages(300);
                            lifecycleTracker.heartbeatCount = 0;
                        }
                        lifecycleTracker.activeCount = lifecycleTracker.activeCount > 0 ? lifecycleTracker.activeCount - 1 : 0;
                        // Last exit: the duration runs from the shared enterTime, e.g. entry at
                        // 1000 and exit at 61000 gives 60000 ms.
                        if (lifecycleTracker.activeCount <= 0) {
                            lifecycleTracker.appHolder.getClass();
                            long end = System.currentTimeMillis();
                            long duration = end - AppLifecycleTracker.enterTime;
                            PointEvent intervalEvent = EventFactory.buildLeaveEvent(lifecycleTracker.context, duration, end);
                            AtTypeRegistry endRegistry = AtTypeRegistry.from(proc3);
                            String interval = intervalEvent != null ? intervalEvent.toJson() : null;
                            endRegistry.getClass();
                            // Stored rather than reported so a quick return can discard it; null
                            // is passed when no event was built.
                            AtTypeRegistry.putString("app_end_info", interval);
                            PointEvent terminalEvent = EventFactory.buildTerminalEvent(proc3, System.currentTimeMillis());
                            AtTypeRegistry terminalRegistry = AtTypeRegistry.from(proc3);
                            String json2 = terminalEvent != null ? terminalEvent.toJson() : null;
                            terminalRegistry.getClass();
                            AtTypeRegistry.putString("app_terminal_info", json2);
                            // Marks that a reset is queued; what 100 uses this to treat a return
                            // as a continuation.
                            lifecycleTracker.backgroundPending = true;
                            Handler handler = lifecycleTracker.handler;
                            Message resetMsg = Message.obtain(handler);
                            resetMsg.what = 0;
                            Bundle resetData = new Bundle();
                            resetData.putBoolean("app_reset_state", true);
                            resetMsg.setData(resetData);
                            // Sent with no delay, so it is cancelled only if a what 100 is handled
                            // on the same queue before it.
                            handler.sendMessage(resetMsg);
                            return;
                        }
                        return;
                    } catch (Exception e10) {
                        ErrorLogger.logException(e10);
                        return;
                    }
                }
            }
            default:
                // Modes other than 0 and 3 get the base handleMessage.
                super.handleMessage(msg);
                return;
        }
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long when) {
        switch (this.mode) {
            default:
                // All modes pass through; the Handler's delayed send and post methods all route
                // here.
                return super.sendMessageAtTime(msg, when);
        }
    }
}
