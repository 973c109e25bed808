package app.dispatch;

import reply.ReplyTarget;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import coroutinectx.DispatchContext;

import app.service.AppHolder;
import app.service.BaseRequest;
import service.ServiceTask;
import app.service.SharedState;

import app.push.RegexMatchResult;
import app.push.PushDispatcher;
import app.push.PushChannel;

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

import androidx.media.MediaBrowserServiceCompat;

import bootstrap.MkBootstrapHelper;
import app.mk.bootstrap.AdapterHolder;

import bridge.BridgeCallTask;
import app.bridge2.BridgeTask;

import broadcast.ReceiverEntry;
import broadcast.ReceiverRegistry;

import codec.AsyncCodecCallback;
import codec.CodecBufferInfo;

import com.galravan.mdlog.MDLog;
import com.hihonor.push.sdk.HonorMessageService;
import com.tencent.matrix.backtrace.WarmUpService;
import com.tencent.matrix.backtrace.WeChatBacktraceNative;
import com.xiaomi.push.service.XMPushService;

import app.event.PointEvent;

import analytics.EventFactory;

import app.fep.FepConfigHelper;

import app.webview.bridge.TaggedHolder;

import jobs.JobLogger;

import lifecycle.AppLifecycleTracker;

import logger.FileReader2;

import payload.PayloadJobService;
import payload.PayloadSettings;

import prefs.AtTypeRegistry;

import pushhelper.PushMessageHelper;

import receiver.ResultReceiverCompat;

import reporting.TrackerSession;

import app.toast.Toaster;

import track.Logger2;
import track.TaskExecutor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import sessions.SessionUpdateBlock;

import org.json.JSONObject;

/*
 * MessageDispatchHandler - Callback message handler with multiple dispatch modes.
 */
public final class MessageDispatchHandler extends Handler {

    /**
     * The mode is fixed at construction and selects the branch in every override. It must be one
     * of the constants below when passed to the three-argument constructor.
     */
    public final int mode;
    /**
     * The target's type must match the mode, for example PushDispatcher for mode 4 and
     * AppLifecycleTracker for mode 3. A mismatch fails with ClassCastException on the first
     * message.
     */
    public Object target;

    // dispatch mode constants for different callback behaviors
    private static final int MODE_MMFILE_UPLOAD = 0;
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
        // On the looper thread the task runs at once, ahead of any messages already queued. From
        // any other thread it is queued behind them.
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
        // This constructor leaves target null, so it must be set to a Handler before the first
        // message arrives. It binds to the calling thread's looper.
        super();
        this.mode = MODE_SAFE_HANDLER;
    }

    /*
     * Constructor with mode and target.
     */
    public MessageDispatchHandler(Object target, Looper looper, int mode) {
        super(looper);
        this.mode = mode;
        this.target = target;
    }

    /*
     * Constructor for MODE_JOB_SERVICE.
     */
    public MessageDispatchHandler(Looper looper) {
        super(looper);
        this.mode = MODE_JOB_SERVICE;
    }

    /*
     * Constructor for MODE_SESSION_LIFECYCLE on the main looper.
     */
    public MessageDispatchHandler(DispatchContext backgroundDispatcher) {
        super(Looper.getMainLooper());
        this.mode = MODE_SESSION_LIFECYCLE;
        this.target = backgroundDispatcher;
    }

    /*
     * Constructor for MODE_XMPP_SERVICE.
     */
    public MessageDispatchHandler(XMPushService pushService) {
        // The no-argument super constructor needs a Looper on the calling thread; otherwise it
        // throws.
        super();
        this.mode = MODE_XMPP_SERVICE;
        this.target = pushService;
    }

    /*
     * Constructor for MODE_MEDIA_BROWSER.
     */
    public MessageDispatchHandler(MediaBrowserServiceCompat serviceCompat) {
        super();
        this.mode = MODE_MEDIA_BROWSER;
        // The service is wrapped in an AdapterHolder here, and every media browser message reads
        // it back through that holder.
        this.target = new AdapterHolder(serviceCompat);
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (this.mode) {
            case MODE_PUSH_SYNC:
                // In this mode every message other than 19 is dropped here, before handleMessage
                // or any posted Runnable would run. post() on a handler built in this mode
                // therefore has no effect.
                if (msg.what != 19) {
                    break;
                }
                String channel = (String) msg.obj;
                int channelVersion = msg.arg1;
                // The membership check, the attempt count and recordAttempt/remove all happen
                // under the same class lock, so two handlers cannot both pass the limit for one
                // channel.
                synchronized (RegexMatchResult.class) {
                    if (RegexMatchResult.getInstance(((PushDispatcher) this.target).context).contains(channel)) {
                        int attempts = RegexMatchResult.getInstance(((PushDispatcher) this.target).context).getAttemptCount(channel);
                        // Each channel gets at most 10 sync rounds. Counts 0 to 9 run a step and
                        // record an attempt. The message that finds a count of 10 removes the
                        // channel instead, so an eleventh message for it does nothing.
                        if (attempts < 10) {
                            String reason = "";
                            // msg.getData() always returns a bundle, so reason becomes null, not
                            // "", when the sender did not put "third_sync_reason". Steps 3, 5 and
                            // 6 forward it as a parameter; steps 1, 2 and 4 do not.
                            if (msg.getData() != null) {
                                reason = msg.getData().getString("third_sync_reason");
                            }
                            // Each step moves the channel one place along a fixed chain. A message
                            // carrying version n only requests step n+1, and only if step n+1's
                            // status is "syncing". For example, arg1 = 2 requests step 3 only when
                            // getStatus(3) is "syncing". Versions outside 0..5, or a step that is
                            // not syncing, request nothing but still count as an attempt.
                            if (channelVersion == 0 && "syncing".equals(RegexMatchResult.getInstance(((PushDispatcher) this.target).context).getStatus(1))) {
                                ((PushDispatcher) this.target).requestSync(channel, 1, true, null);
                            } else if (1 == channelVersion && "syncing".equals(RegexMatchResult.getInstance(((PushDispatcher) this.target).context).getStatus(2))) {
                                ((PushDispatcher) this.target).requestSync(channel, 2, true, null);
                            } else if (2 == channelVersion && "syncing".equals(RegexMatchResult.getInstance(((PushDispatcher) this.target).context).getStatus(3))) {
                                HashMap<String, String> params = PushMessageHelper.getAssembleParams(((PushDispatcher) this.target).context, PushChannel.ASSEMBLE_PUSH_HUAWEI);
                                params.put("third_sync_reason", reason);
                                ((PushDispatcher) this.target).requestSync(channel, 3, false, params);
                            } else if (3 == channelVersion && "syncing".equals(RegexMatchResult.getInstance(((PushDispatcher) this.target).context).getStatus(4))) {
                                ((PushDispatcher) this.target).requestSync(channel, 4, false, PushMessageHelper.getAssembleParams(((PushDispatcher) this.target).context, PushChannel.ASSEMBLE_PUSH_FCM));
                            } else if (4 == channelVersion && "syncing".equals(RegexMatchResult.getInstance(((PushDispatcher) this.target).context).getStatus(5))) {
                                HashMap<String, String> params = PushMessageHelper.getAssembleParams(((PushDispatcher) this.target).context, PushChannel.ASSEMBLE_PUSH_COS);
                                params.put("third_sync_reason", reason);
                                ((PushDispatcher) this.target).requestSync(channel, 5, false, params);
                            } else if (5 == channelVersion && "syncing".equals(RegexMatchResult.getInstance(((PushDispatcher) this.target).context).getStatus(6))) {
                                HashMap<String, String> params = PushMessageHelper.getAssembleParams(((PushDispatcher) this.target).context, PushChannel.ASSEMBLE_PUSH_FTOS);
                                params.put("third_sync_reason", reason);
                                ((PushDispatcher) this.target).requestSync(channel, 6, false, params);
                            }
                            RegexMatchResult.getInstance(((PushDispatcher) this.target).context).recordAttempt(channel);
                        } else {
                            RegexMatchResult.getInstance(((PushDispatcher) this.target).context).remove(channel);
                        }
                    }
                }
                break;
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
                com.mm.mmfile.MmFileUploader f = (com.mm.mmfile.MmFileUploader) this.target;
                super.handleMessage(msg);
                try {
                    f.lock.lock();
                    GotoManager current = (GotoManager) msg.obj;
                    GotoManager uploadTask = f.scheduledTask;
                    // Only the task that is still f.scheduledTask may run. A message for a task
                    // that schedule() has since replaced is stale; it is logged with both nextTime
                    // values (-1 when nothing is scheduled) and dropped.
                    if (current != uploadTask) {
                        Object[] objArr = new Object[2];
                        objArr[0] = Long.valueOf(current.nextTime);
                        objArr[1] = Long.valueOf(uploadTask == null ? -1L : uploadTask.nextTime);
                        FepConfigHelper.logDebug("MMFileUploader: 被插队，放弃本次任务。old: %d, new: %d", objArr);
                        return;
                    }
                    FepConfigHelper.logDebug("MMFileUploader: clock upload mmfile: %s", uploadTask.toString());
                    MmFileTaskRunnable uploadRunnable = new MmFileTaskRunnable(uploadTask, 1);
                    UploadExecutors.executor.execute(uploadRunnable);
                    // The scheduled slot is cleared and the task removed from the list before it
                    // is rescheduled, so schedule() sees it as a new entry, not a duplicate.
                    f.scheduledTask = null;
                    f.tasks.remove(uploadTask);
                    long now = SystemClock.uptimeMillis();
                    // The next run is based on uptime, not wall time, so it does not advance while
                    // the device is in deep sleep. For example, intervalSeconds = 300 and now =
                    // 10,000 ms give nextTime = 310,000.
                    uploadTask.nextTime = (uploadTask.config.intervalSeconds * 1000L) + now;
                    f.schedule(uploadTask);
                    return;
                } finally {
                    // The lock is released here on every path, including the early return for a
                    // stale task.
                    f.lock.unlock();
                }
            }
            case MODE_HONOR_BROADCAST: {
                Log.i("HonorMessageService", "handle message for broadcast.");
                data = msg.getData();
                if (data != null) {
                    Intent intent = new Intent();
                    intent.putExtras(data);
                    int ignored = HonorMessageService.b_3;
                    ((HonorMessageService) this.target).a(intent);
                    return;
                }
                return;
            }
            case MODE_ASYNC_CODEC: {
                AsyncCodecCallback codecCallback = (AsyncCodecCallback) this.target;
                codecCallback.getClass();
                int what2 = msg.what;
                CodecBufferInfo info = null;
                if (what2 == 1) {
                    info = (CodecBufferInfo) msg.obj;
                    int index = info.index;
                    int size = info.size;
                    long presentationTimeUs = info.presentationTimeUs;
                    int flags = info.flags;
                    try {
                        codecCallback.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                    } catch (RuntimeException e) {
                        // keep only the first pending error
                        AtomicReference pendingError = codecCallback.pendingError;
                        // This stores only the first error. The loop exits as soon as this
                        // exception is stored or another error is already present, so a later
                        // failure never replaces an earlier one. The exception is recorded rather
                        // than thrown, so the handler thread keeps running.
                        while (!pendingError.compareAndSet(null, e) && pendingError.get() == null) {
                        }
                    }
                } else if (what2 == 2) {
                    info = (CodecBufferInfo) msg.obj;
                    int index2 = info.index;
                    MediaCodec.CryptoInfo cryptoInfo = info.cryptoInfo;
                    long presentationTimeUs2 = info.presentationTimeUs;
                    int flags2 = info.flags;
                    try {
                        synchronized (AsyncCodecCallback.lock) {
                            codecCallback.codec.queueSecureInputBuffer(index2, 0, cryptoInfo, presentationTimeUs2, flags2);
                        }
                    } catch (RuntimeException e2) {
                        AtomicReference pendingError = codecCallback.pendingError;
                        while (!pendingError.compareAndSet(null, e2) && pendingError.get() == null) {
                        }
                    }
                } else if (what2 == 3) {
                    codecCallback.callback.signal();
                } else if (what2 != 4) {
                    AtomicReference pendingError = codecCallback.pendingError;
                    // An unknown what is recorded as a pending error carrying the what value, not
                    // silently ignored.
                    IllegalStateException unknownMessage = new IllegalStateException(String.valueOf(msg.what));
                    while (!pendingError.compareAndSet(null, unknownMessage) && pendingError.get() == null) {
                    }
                } else {
                    Bundle bundle = (Bundle) msg.obj;
                    try {
                        codecCallback.codec.setParameters(bundle);
                    } catch (RuntimeException e3) {
                        AtomicReference pendingError = codecCallback.pendingError;
                        while (!pendingError.compareAndSet(null, e3) && pendingError.get() == null) {
                        }
                    }
                }
                // Buffer infos from messages 1 and 2 go back to the shared pool after use. They
                // are recycled, so nothing may keep a reference to info after this point.
                if (info != null) {
                    ArrayDeque g = AsyncCodecCallback.pool;
                    synchronized (g) {
                        g.add(info);
                    }
                }
                return;
            }
            case MODE_PROCESS_LIFECYCLE: {
                int what3 = msg.what;
                AppLifecycleTracker lifecycleTracker;
                if (what3 == 0) {
                    lifecycleTracker = (AppLifecycleTracker) this.target;
                    SystemClock.elapsedRealtime();
                    lifecycleTracker.getClass();
                    // Only a reset requested by the stop path (app_reset_state true) does any
                    // work. A bare what 0 is ignored.
                    if (msg.getData().getBoolean("app_reset_state")) {
                        AppLifecycleTracker resetTracker = (AppLifecycleTracker) this.target;
                        resetTracker.getClass();
                        try {
                            TaggedHolder.getInstance().getClass();
                            TaggedHolder.release(false);
                            resetTracker.appHolder.onReset();
                            resetTracker.started = true;
                        } catch (Exception e8) {
                            Logger2.logException(e8);
                        }
                        AtTypeRegistry.from(((AppLifecycleTracker) this.target).context).getClass();
                        PointEvent endInfoEvent2 = PointEvent.fromJson(AtTypeRegistry.prefs.getString("app_end_info", ""));
                        if (endInfoEvent2 != null) {
                            BaseRequest.report(((AppLifecycleTracker) this.target).context, endInfoEvent2);
                        }
                        AppLifecycleTracker lifecycleTracker1 = (AppLifecycleTracker) this.target;
                        // backgroundPending is cleared and the saved end info removed right after
                        // reporting it, so the next start does not report it again.
                        lifecycleTracker1.backgroundPending = false;
                        AtTypeRegistry.from(lifecycleTracker1.context).getClass();
                        AtTypeRegistry.editor.remove("app_end_info");
                        AtTypeRegistry.editor.commit();
                        Context context = ((AppLifecycleTracker) this.target).context;
                        synchronized (BaseRequest.class) {
                            try {
                                TaskExecutor taskExecutor = TaskExecutor.getInstance();
                                ServiceTask serviceTask = new ServiceTask(context);
                                taskExecutor.getClass();
                                TaskExecutor.executor.execute(serviceTask);
                            } catch (Exception e9) {
                                Logger2.logException(e9);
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
                        if (lifecycleTracker.activeCount == 1) {
                            String previousSession = PointEvent.SESSION_UUID;
                            PointEvent.SESSION_UUID = UUID.randomUUID().toString();
                            // Only the first start out of zero begins a new session and cancels a
                            // queued reset message (what 0). A start that arrives before the reset
                            // from the previous stop has been handled keeps that reset from
                            // running.
                            lifecycleTracker.handler.removeMessages(0);
                            boolean switchByNewVersion = lifecycleTracker.started;
                            Context appContext = lifecycleTracker.context;
                            // There are three cases. If started and not waiting on a background
                            // reset, this is a return from background and reports an enter event.
                            // If not started yet, this is a cold start: the end info saved by the
                            // previous run is reported first, then a restart enter event is
                            // reported if enabled. If started with a reset still pending, no enter
                            // event is reported.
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
                            // After either path the saved end info is cleared, so the same leave
                            // record is never reported twice.
                            lifecycleTracker.backgroundPending = false;
                            AtTypeRegistry.from(appContext).getClass();
                            AtTypeRegistry.editor.remove("app_end_info");
                            AtTypeRegistry.editor.commit();
                            try {
                                proc.onForeground();
                            } catch (Exception e4) {
                                Logger2.logException(e4);
                            }
                            Bundle data2 = msg.getData();
                            try {
                                if (proc.isTracking()) {
                                    JSONObject json = new JSONObject();
                                    long time = data2.getLong("time");
                                    // A missing "time" reads as 0, so it falls back to the current
                                    // time.
                                    if (time <= 0) {
                                        time = System.currentTimeMillis();
                                    }
                                    json.put("event_time", time);
                                    AppHolder.getInstance().getClass();
                                }
                            } catch (Exception e5) {
                                Logger2.logError("ActivityLifecycleCallbacks", e5);
                            }
                            if (lifecycleTracker.started) {
                                try {
                                    TaggedHolder.getInstance().getClass();
                                    try {
                                        TrackerSession session = TaggedHolder.session;
                                        if (session != null) {
                                            session.resume();
                                        }
                                    } catch (Exception e6) {
                                        Logger2.logException(e6);
                                    }
                                } catch (Exception e6) {
                                    Logger2.logException(e6);
                                }
                            }
                            lifecycleTracker.started = true;
                        }
                    } catch (Exception e) {
                        Logger2.logException(e);
                    }
                    try {
                        int i = lifecycleTracker.heartbeatCount;
                        lifecycleTracker.heartbeatCount++;
                        // Only the transition from 0 to 1 starts the 300 tick. Further starts just
                        // raise the count, so one tick chain runs however many starts overlap.
                        if (i == 0) {
                            lifecycleTracker.handler.sendEmptyMessage(300);
                        }
                        return;
                    } catch (Exception e7) {
                        Logger2.logException(e7);
                        return;
                    }
                } else if (what3 != 200) {
                    if (what3 == 300) {
                        lifecycleTracker = (AppLifecycleTracker) this.target;
                        if (lifecycleTracker.heartbeatCount > 0) {
                            // The tick keeps re-posting itself every 2000 ms while any start is
                            // still counted. When the count drops to 0, the chain stops.
                            lifecycleTracker.handler.sendEmptyMessageDelayed(300, 2000L);
                            return;
                        }
                        return;
                    } else if (what3 != 500) {
                        return;
                    } else {
                        AtTypeRegistry.from(((AppLifecycleTracker) this.target).context).getClass();
                        // The terminal record is reported at most once; the key is removed right
                        // after.
                        PointEvent endInfoEvent4 = PointEvent.fromJson(AtTypeRegistry.prefs.getString("app_terminal_info", ""));
                        if (endInfoEvent4 != null) {
                            BaseRequest.report(((AppLifecycleTracker) this.target).context, endInfoEvent4);
                        }
                        AtTypeRegistry.from(((AppLifecycleTracker) this.target).context).getClass();
                        AtTypeRegistry.editor.remove("app_terminal_info");
                        AtTypeRegistry.editor.commit();
                        return;
                    }
                } else {
                    lifecycleTracker = (AppLifecycleTracker) this.target;
                    Context proc3 = lifecycleTracker.context;
                    try {
                        lifecycleTracker.heartbeatCount--;
                        // The count is clamped so an extra stop cannot leave it negative. At zero,
                        // the pending tick is removed.
                        if (lifecycleTracker.heartbeatCount <= 0) {
                            lifecycleTracker.handler.removeMessages(300);
                            lifecycleTracker.heartbeatCount = 0;
                        }
                        // activeCount never goes below zero, so an unmatched stop is harmless.
                        lifecycleTracker.activeCount = lifecycleTracker.activeCount > 0 ? lifecycleTracker.activeCount - 1 : 0;
                        if (lifecycleTracker.activeCount <= 0) {
                            lifecycleTracker.appHolder.getClass();
                            long end = System.currentTimeMillis();
                            // The duration covers the whole foreground stretch. For example,
                            // enterTime = 1,000,000 and end = 1,060,000 give 60,000 ms.
                            long duration = end - AppLifecycleTracker.enterTime;
                            PointEvent intervalEvent = EventFactory.buildLeaveEvent(lifecycleTracker.context, duration, end);
                            AtTypeRegistry endRegistry = AtTypeRegistry.from(proc3);
                            String interval = intervalEvent != null ? intervalEvent.toJson() : null;
                            endRegistry.getClass();
                            AtTypeRegistry.putString("app_end_info", interval);
                            PointEvent terminalEvent = EventFactory.buildTerminalEvent(proc3, System.currentTimeMillis());
                            AtTypeRegistry terminalRegistry = AtTypeRegistry.from(proc3);
                            String json2 = terminalEvent != null ? terminalEvent.toJson() : null;
                            terminalRegistry.getClass();
                            AtTypeRegistry.putString("app_terminal_info", json2);
                            // The leave and terminal records are saved before the reset is queued.
                            // If the process dies first, the next cold start still finds
                            // "app_end_info" and reports it.
                            lifecycleTracker.backgroundPending = true;
                            Handler handler = lifecycleTracker.handler;
                            Message resetMsg = Message.obtain(handler);
                            resetMsg.what = 0;
                            Bundle resetData = new Bundle();
                            resetData.putBoolean("app_reset_state", true);
                            resetMsg.setData(resetData);
                            handler.sendMessage(resetMsg);
                            return;
                        }
                        return;
                    } catch (Exception e10) {
                        Logger2.logException(e10);
                        return;
                    }
                }
            }
            case MODE_MEDIA_BROWSER: {
                int what4 = msg.what;
                data = msg.getData();
                AdapterHolder f4 = (AdapterHolder) this.target;
                switch (what4) {
                    case 1: {
                        Bundle rootHints = data.getBundle("data_root_hints");
                        android.support.v4.media.session.b.i(rootHints);
                        String pkg = data.getString("data_package_name");
                        int pid = data.getInt("data_calling_pid");
                        int uid = data.getInt("data_calling_uid");
                        Messenger rootMessenger = msg.replyTo;
                        ReplyTarget rootDispatcher = new ReplyTarget(10, rootMessenger);
                        MediaBrowserServiceCompat serviceInstance = (MediaBrowserServiceCompat) f4.delegate;
                        if (pkg != null) {
                            // Package name and uid must match one of the packages the system lists
                            // for that uid. A null package or no match throws instead of
                            // connecting.
                            String[] callingPackages = serviceInstance.getPackageManager().getPackagesForUid(uid);
                            int length = callingPackages.length;
                            for (int i2 = 0; i2 < length; i2++) {
                                if (callingPackages[i2].equals(pkg)) {
                                    androidx.media.e_2 r4 = new androidx.media.e_2(f4, rootDispatcher, pkg, pid, uid, rootHints, 0);
                                    serviceInstance.c.runOnLooper(r4);
                                    return;
                                }
                            }
                        }
                        throw new IllegalArgumentException("Package/uid mismatch: uid=" + uid + " package=" + pkg);
                    }
                    case 2: {
                        Messenger rootMessenger2 = msg.replyTo;
                        ReplyTarget rootDispatcher2 = new ReplyTarget(10, rootMessenger2);
                        MediaBrowserServiceCompat serviceInstance2 = (MediaBrowserServiceCompat) f4.delegate;
                        androidx.media.f_2 r1 = new androidx.media.f_2(f4, rootDispatcher2, 0);
                        serviceInstance2.c.runOnLooper(r1);
                        return;
                    }
                    case 3: {
                        Bundle options = data.getBundle("data_options");
                        android.support.v4.media.session.b.i(options);
                        String mediaId = data.getString("data_media_item_id");
                        IBinder token = data.getBinder("data_callback_token");
                        Messenger rootMessenger3 = msg.replyTo;
                        ReplyTarget rootDispatcher3 = new ReplyTarget(10, rootMessenger3);
                        MediaBrowserServiceCompat serviceInstance3 = (MediaBrowserServiceCompat) f4.delegate;
                        BridgeTask bridgeTask = new BridgeTask(f4, rootDispatcher3, mediaId, token, options, 3);
                        serviceInstance3.c.runOnLooper(bridgeTask);
                        return;
                    }
                    case 4: {
                        String mediaId2 = data.getString("data_media_item_id");
                        IBinder token2 = data.getBinder("data_callback_token");
                        Messenger rootMessenger4 = msg.replyTo;
                        ReplyTarget rootDispatcher4 = new ReplyTarget(10, rootMessenger4);
                        MediaBrowserServiceCompat serviceInstance4 = (MediaBrowserServiceCompat) f4.delegate;
                        BridgeCallTask bridgeCallTask = new BridgeCallTask(4, f4, rootDispatcher4, token2, mediaId2);
                        serviceInstance4.c.runOnLooper(bridgeCallTask);
                        return;
                    }
                    case 5: {
                        String childId = data.getString("data_media_item_id");
                        ResultReceiverCompat receiver = (ResultReceiverCompat) data.getParcelable("data_result_receiver");
                        Messenger rootMessenger5 = msg.replyTo;
                        ReplyTarget rootDispatcher5 = new ReplyTarget(10, rootMessenger5);
                        f4.getClass();
                        // An empty item id or a null result receiver drops the request without any
                        // reply. Search (8) and custom action (9) follow the same rule.
                        if (!TextUtils.isEmpty(childId)) {
                            if (receiver != null) {
                                MediaBrowserServiceCompat serviceInstance5 = (MediaBrowserServiceCompat) f4.delegate;
                                androidx.media.g_2 taskRunnable = new androidx.media.g_2(f4, rootDispatcher5, childId, receiver);
                                serviceInstance5.c.runOnLooper(taskRunnable);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    case 6: {
                        Bundle rootHints2 = data.getBundle("data_root_hints");
                        android.support.v4.media.session.b.i(rootHints2);
                        Messenger rootMessenger6 = msg.replyTo;
                        ReplyTarget rootDispatcher6 = new ReplyTarget(10, rootMessenger6);
                        String pkg2 = data.getString("data_package_name");
                        int pid2 = data.getInt("data_calling_pid");
                        int uid2 = data.getInt("data_calling_uid");
                        MediaBrowserServiceCompat serviceInstance6 = (MediaBrowserServiceCompat) f4.delegate;
                        androidx.media.e_2 r4 = new androidx.media.e_2(f4, rootDispatcher6, pkg2, pid2, uid2, rootHints2, 1);
                        serviceInstance6.c.runOnLooper(r4);
                        return;
                    }
                    case 7: {
                        Messenger rootMessenger7 = msg.replyTo;
                        ReplyTarget rootDispatcher7 = new ReplyTarget(10, rootMessenger7);
                        MediaBrowserServiceCompat serviceInstance7 = (MediaBrowserServiceCompat) f4.delegate;
                        androidx.media.f_2 r1 = new androidx.media.f_2(f4, rootDispatcher7, 1);
                        serviceInstance7.c.runOnLooper(r1);
                        return;
                    }
                    case 8: {
                        Bundle extras = data.getBundle("data_search_extras");
                        android.support.v4.media.session.b.i(extras);
                        String query = data.getString("data_search_query");
                        ResultReceiverCompat receiver2 = (ResultReceiverCompat) data.getParcelable("data_result_receiver");
                        Messenger rootMessenger8 = msg.replyTo;
                        ReplyTarget rootDispatcher8 = new ReplyTarget(10, rootMessenger8);
                        f4.getClass();
                        if (!TextUtils.isEmpty(query)) {
                            if (receiver2 != null) {
                                MediaBrowserServiceCompat serviceInstance8 = (MediaBrowserServiceCompat) f4.delegate;
                                androidx.media.g_2 taskRunnable2 = new androidx.media.g_2(f4, rootDispatcher8, query, extras, receiver2);
                                serviceInstance8.c.runOnLooper(taskRunnable2);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    case 9: {
                        Bundle extras = data.getBundle("data_custom_action_extras");
                        android.support.v4.media.session.b.i(extras);
                        String action = data.getString("data_custom_action");
                        ResultReceiverCompat receiver3 = (ResultReceiverCompat) data.getParcelable("data_result_receiver");
                        Messenger rootMessenger9 = msg.replyTo;
                        ReplyTarget rootDispatcher9 = new ReplyTarget(10, rootMessenger9);
                        f4.getClass();
                        if (!TextUtils.isEmpty(action)) {
                            if (receiver3 != null) {
                                MediaBrowserServiceCompat serviceInstance9 = (MediaBrowserServiceCompat) f4.delegate;
                                BridgeTask rootDispatcher10 = new BridgeTask(f4, rootDispatcher9, action, extras, receiver3, 4);
                                serviceInstance9.c.runOnLooper(rootDispatcher10);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    default:
                        // arg1 is the client's version, logged so mismatched clients can be
                        // identified.
                        Log.w("MBServiceCompat", "Unhandled message: " + msg + "\n  Service version: 2\n  Client version: " + msg.arg1);
                        return;
                }
            }
            case MODE_JOB_SERVICE: {
                // Only what 1 carries JobParameters; every other message is ignored.
                if (msg.what != 1) {
                    return;
                }
                JobParameters jobParameters = (JobParameters) msg.obj;
                JobLogger.debug("Job finished " + jobParameters.getJobId());
                ((PayloadJobService) this.target).jobFinished(jobParameters, false);
                // Job 1 disables the bootstrap helper once it finishes. jobFinished is called with
                // reschedule false, so the job is not retried.
                if (jobParameters.getJobId() == 1) {
                    MkBootstrapHelper.setEnabled(false);
                    return;
                }
                return;
            }
            case MODE_XMPP_SERVICE: {
                super.handleMessage(msg);
                if (msg != null) {
                    int i3 = msg.what;
                    XMPushService xmppService = (XMPushService) this.target;
                    try {
                        if (i3 == 17) {
                            Object obj = msg.obj;
                            if (obj != null) {
                                // Message 17 needs an Intent in obj; without one, nothing happens.
                                xmppService.onStart((Intent) obj, 1);
                                return;
                            }
                            return;
                        } else if (i3 != 18) {
                            return;
                        } else {
                            // The region reply reuses what 18 so the client can match it to its
                            // request. Any failure, including a missing replyTo, is swallowed by
                            // the catch.
                            Message regionReply = Message.obtain(null, 0);
                            regionReply.what = 18;
                            Bundle data3 = new Bundle();
                            data3.putString("xmsf_region", PayloadSettings.getInstance(xmppService.getApplicationContext()).getRegion());
                            regionReply.setData(data3);
                            msg.replyTo.send(regionReply);
                            return;
                        }
                    } catch (Throwable th) {
                        // failures are ignored
                        return;
                    }
                } else {
                    return;
                }
            }
            case MODE_SESSION_LIFECYCLE: {
                // Any event other than 3 is logged and passed to the base handler.
                if (msg.what == 3) {
                    Bundle sessionData = msg.getData();
                    String sessionUpdate;
                    // A missing bundle or key becomes an empty update string, so the launched
                    // block never receives null.
                    if (sessionData == null || (sessionUpdate = sessionData.getString("SessionUpdateExtra")) == null) {
                        sessionUpdate = "";
                    }
                    Log.d("SessionLifecycleClient", "Session update received.");
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope((DispatchContext) this.target), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SessionUpdateBlock(sessionUpdate, null));
                    return;
                }
                Log.w("SessionLifecycleClient", "Received unexpected event from the SessionLifecycleService: " + msg);
                super.handleMessage(msg);
                return;
            }
            case MODE_WARM_UP: {
                super.handleMessage(msg);
                Object obj2 = msg.obj;
                // The message obj must be a Bundle; anything else gets no reply at all.
                if (!(obj2 instanceof Bundle)) {
                    return;
                }
                Bundle bundle2 = (Bundle) obj2;
                Bundle bundle = bundle2.getBundle("invoke-args");
                IBinder binder = bundle2.getBinder("invoke-resp");
                WarmUpService warmUpService = (WarmUpService) this.target;
                int what5 = msg.what;
                boolean serviceFlag = WarmUpService.c;
                Bundle realResultBundle;
                synchronized (warmUpService) {
                    FileReader2.info("Matrix.WarmUpService", "Remove scheduled suicide");
                    synchronized (WarmUpService.h) {
                        WarmUpService.f.removeMessages(1);
                        WarmUpService.g.getAndIncrement();
                    }
                    try {
                        realResultBundle = new Bundle();
                        realResultBundle.putInt("warm-up-result", -1);
                        if (bundle == null) {
                            // With null args, the reply still goes out with result -1.
                            FileReader2.info("Matrix.WarmUpService", "Args is null.");
                        } else {
                            Object[] objArr2 = new Object[1];
                            String savingPath = bundle.getString("saving-path", null);
                            objArr2[0] = savingPath;
                            FileReader2.info("Matrix.WarmUpService", "Invoke from client with savingPath: %s.", objArr2);
                            if (savingPath == null || savingPath.isEmpty()) {
                                FileReader2.info("Matrix.WarmUpService", "Saving path is empty.");
                            } else {
                                warmUpService.b.getClass();
                                WeChatBacktraceNative.setSavingPath(savingPath);
                                if (what5 == 100) {
                                    String pathOfElf = bundle.getString("path-of-elf", null);
                                    if (pathOfElf == null || pathOfElf.isEmpty()) {
                                        FileReader2.info("Matrix.WarmUpService", "Warm-up so path is empty.");
                                    } else {
                                        Object[] objArr3 = new Object[2];
                                        objArr3[0] = pathOfElf;
                                        int elfStartOffset = bundle.getInt("elf-start-offset", 0);
                                        objArr3[1] = Integer.valueOf(elfStartOffset);
                                        FileReader2.info("Matrix.WarmUpService", "Warm up so path %s offset %s.", objArr3);
                                        // The key pairs path and offset, for example "a.so:4096",
                                        // so the same file at a different offset is counted
                                        // separately.
                                        String key = pathOfElf + ":" + elfStartOffset;
                                        int failCount = android.support.v4.media.a_2.w(warmUpService, key);
                                        int warmUpResult;
                                        // At three or more recorded failures for this path:offset
                                        // pair, warm-up is skipped and -3 is returned.
                                        if (failCount >= 3) {
                                            warmUpResult = -3;
                                        } else {
                                            // The count is raised before the native call, so an
                                            // attempt that never returns still counts toward the
                                            // limit of three.
                                            android.support.v4.media.a_2.b_3.put(key, Integer.valueOf(failCount + 1));
                                            android.support.v4.media.session.b.k(warmUpService, android.support.v4.media.a_2.b_3);
                                            boolean warmUpSuccess = WeChatBacktraceNative.warmUp(pathOfElf, elfStartOffset, true);
                                            // A warm-up that reports success but then fails the
                                            // load test is treated as a failure.
                                            if (!WeChatBacktraceNative.testLoadQut(pathOfElf, elfStartOffset)) {
                                                FileReader2.warn("Matrix.WarmUpService", "Warm up elf %s:%s success, but test load qut failed!", pathOfElf, Integer.valueOf(elfStartOffset));
                                                warmUpSuccess = false;
                                            }
                                            String key2 = pathOfElf + ":" + elfStartOffset;
                                            int failCount2 = android.support.v4.media.a_2.w(warmUpService, key2);
                                            if (warmUpSuccess) {
                                                android.support.v4.media.a_2.b_3.remove(key2);
                                            } else {
                                                android.support.v4.media.a_2.b_3.put(key2, Integer.valueOf(failCount2 + 1));
                                            }
                                            android.support.v4.media.session.b.k(warmUpService, android.support.v4.media.a_2.b_3);
                                            // Result codes: 0 means success and -2 means the
                                            // warm-up failed. The -1 set above stays when
                                            // arguments, saving path or ELF path are missing, or
                                            // when the command is not 100.
                                            warmUpResult = warmUpSuccess ? 0 : -2;
                                        }
                                        realResultBundle.putInt("warm-up-result", warmUpResult);
                                    }
                                } else {
                                    FileReader2.warn("Matrix.WarmUpService", "Unknown cmd: %s", Integer.valueOf(what5));
                                }
                            }
                        }
                    } finally {
                        WarmUpService.a(false);
                    }
                }
                // The reply is sent only after the service lock is released, so a slow client
                // cannot hold that lock.
                Messenger messenger = new Messenger(binder);
                try {
                    reply = Message.obtain(null, msg.what, realResultBundle);
                    messenger.send(reply);
                    return;
                } catch (RemoteException th2) {
                    FileReader2.error("Matrix.WarmUpService", th2, "");
                    return;
                }
            }
            case MODE_SAFE_HANDLER: {
                try {
                    ((Handler) this.target).handleMessage(msg);
                    return;
                } catch (WindowManager.BadTokenException e) {
                    MDLog.printErrStackTrace(Toaster.class.getSimpleName(), e);
                    return;
                }
            }
            case MODE_BROADCAST_DISPATCHER: {
                if (msg.what == 1) {
                    ReceiverRegistry l = (ReceiverRegistry) this.target;
                    // The queue is drained in a loop because a receiver may queue more broadcasts
                    // while running. The loop ends only when a pass finds the queue empty.
                    while (true) {
                        Object registerLock = l.lock;
                        SharedState[] sharedStates;
                        synchronized (registerLock) {
                            int sharedSize = l.pendingBroadcasts.size();
                            if (sharedSize <= 0) {
                                return;
                            }
                            sharedStates = new SharedState[sharedSize];
                            // The pending list is copied and cleared under the lock. Receivers
                            // then run outside it, so they can register or send without blocking
                            // on this lock.
                            l.pendingBroadcasts.toArray(sharedStates);
                            // The clear happens under the same lock as the copy, so no broadcast
                            // queued meanwhile is lost.
                            l.pendingBroadcasts.clear();
                        }
                        for (int i4 = 0; i4 < sharedStates.length; i4++) {
                            SharedState shared = sharedStates[i4];
                            int entrySize = ((ArrayList) shared.secondary).size();
                            for (int j = 0; j < entrySize; j++) {
                                ReceiverEntry entry = (ReceiverEntry) ((ArrayList) shared.secondary).get(j);
                                // Entries flagged dead are skipped, even if they were still listed
                                // when the batch was taken.
                                if (!entry.dead) {
                                    entry.receiver.onReceive(l.context, (Intent) shared.primary);
                                }
                            }
                        }
                    }
                }
                // Messages other than 1 fall through to the base handler.
                super.handleMessage(msg);
                return;
            }
            default:
                super.handleMessage(msg);
                return;
        }
    }

    @Override
    public boolean sendMessageAtTime(Message msg, long when) {
        switch (this.mode) {
            case MODE_MEDIA_BROWSER:
                Bundle extras = msg.getData();
                extras.setClassLoader(android.support.v4.media.a_2.class.getClassLoader());
                // The caller's uid and pid are stamped here, at send time, because this runs on
                // the binder thread that received the client's call. Once the message reaches the
                // handler thread, Binder.getCallingUid() would return this process's own identity,
                // so the package check in handleMessage depends on these values being written
                // before the message is queued. The class loader is set first so parcelable values
                // in the bundle can be read back later.
                extras.putInt("data_calling_uid", Binder.getCallingUid());
                extras.putInt("data_calling_pid", Binder.getCallingPid());
                return super.sendMessageAtTime(msg, when);
            default:
                return super.sendMessageAtTime(msg, when);
        }
    }
}
