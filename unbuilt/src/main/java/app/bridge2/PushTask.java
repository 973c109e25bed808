/*
 * Runs one of three background jobs picked by taskType, using the two strings it was built with.
 * The default job starts the push client: it sets log flags, throttles repeat registrations, and
 * then either refreshes an existing registration or sends a fresh one. After that it schedules a
 * periodic job, may post extra work, and starts the push service. Job 0 appends the lines of a
 * JSON array to a file. Job 1 saves a source into a cache file, writing to a temporary file first
 * when one already exists, and keeps the result only if a check passes. Every exception in jobs 0
 * and 1 and every Throwable in the default job is caught and logged, so callers never see a
 * failure.
 */
package app.bridge2;

import app.push.BackgroundTask;
import app.push.MessageOptions;
import app.push.MessageParams;
import app.push.PushCommand;
import app.push.PushCore;
import app.push.PushDispatcher;
import app.push.PushJob;
import app.push.ServiceContextHolder;
import app.push.TinyDataClient;

import app.mk.bootstrap.AdapterHolder;
import app.mk.bootstrap.AppUtils;
import app.mk.bootstrap.CacheEntry;
import app.mk.bootstrap.DeviceUtils;
import app.mk.bootstrap.EnvConstants;
import app.mk.bootstrap.ExecutorHolder;
import app.mk.bootstrap.MessageType;
import app.mk.bootstrap.OaidProvider;
import app.mk.bootstrap.PushMessageData;
import app.mk.bootstrap.RegisterRequest;
import app.mk.bootstrap.StringUtils;
import app.mk.bootstrap.SystemUtils;

import app.payload2.IdGenerator;
import app.payload2.TaggedPayload;

import app.radar.WorkRunnable;

import app.auth.CtccAuthManager;
import app.core.DelegatingHandler;
import app.download.AppContext2;
import app.text.FileUtils;
import app.web2.WebViewUtils;

import app.pushhelper.PushMessageHelper;
import app.storage.DirectoryUtils;
import app.logging.PushLog;

import com.galravan.mdlog.MDLog;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;

/**
 * The meaning of payload and extra depends on taskType. The default job uses them as app id and
 * app key, job 0 as JSON text and file path, and job 1 as directory name and source string.
 */
public final class PushTask implements Runnable {
    public final String payload;
    public final String extra;
    public final int taskType;

    public PushTask(String payload, String extra, int taskType) {
        this.taskType = taskType;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        String p1 = payload;
        String p2 = extra;
        switch (taskType) {
            default: {
                Context ctx = PushCore.context;
                try {
                    Context appCtx = ctx.getApplicationContext();
                    // Debuggable builds turn on debug logging and test devices turn on verbose
                    // logging; neither check changes the registration flow below.
                    if (DeviceUtils.isDebuggable(appCtx)) {
                        PushLog.debug = true;
                    }
                    if (DeviceUtils.isTestDevice()) {
                        PushLog.verbose = true;
                    }
                    PushLog.logInfo("sdk_version = 5_6_2-C");
                    OaidProvider.getInstance(ctx).getClass();
                    ThreadPoolExecutor executor = ExecutorHolder.executor;
                    boolean apkDebuggable;
                    // If the application info cannot be read, the APK is treated as not debuggable
                    // rather than aborting startup.
                    try {
                        apkDebuggable = (PushCore.context.getApplicationInfo().flags
                                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
                    } catch (Exception e) {
                        PushLog.logError(e);
                        apkDebuggable = false;
                    }
                    if (apkDebuggable) {
                        new Thread(new BackgroundTask(PushCore.context, 0)).start();
                    }
                    // The stored environment type is compared with the one compiled into
                    // EnvConstants; a mismatch skips the throttle and forces a new registration.
                    boolean envDifferent = ((MessageParams) MessageOptions.getInstance(PushCore.context).state).envType != EnvConstants.ENV_TYPE;
                    if (!envDifferent) {
                        // When no earlier request is stored the default is -1, so the gap is huge
                        // and the throttle passes. Math.abs also catches a clock set backwards: a
                        // request stored 3000 ms in the future gives 3000, which is within 5000,
                        // so it is throttled. A throttled call sends the default message and
                        // returns without updating last_reg_request.
                        long elapsed = Math.abs(System.currentTimeMillis()
                                - PushCore.context
                                .getSharedPreferences("mipush_extra", 0)
                                .getLong("last_reg_request", -1L));
                        if (elapsed <= 5000L) {
                            PushDispatcher dispatcher = PushDispatcher.getInstance(PushCore.context);
                            dispatcher.dispatch(dispatcher.buildDefaultMessage());
                            PushLog.logWarn("Could not send  register message within 5s repeatly .");
                            return;
                        }
                    }
                    // A fresh registration is needed if the environment changed, if the stored
                    // credentials do not match payload and extra, or if the client is not yet
                    // registered. The || stops at the first true test.
                    boolean needReregister =
                            envDifferent
                                    || !((MessageParams) MessageOptions.getInstance(PushCore.context).state).matchesCredentials(p1, p2)
                                    || !((MessageParams) MessageOptions.getInstance(PushCore.context).state).isRegistered;
                    if (!needReregister) {
                        int pushFlag = PushMessageHelper.getPushFlag(PushCore.context);
                        // A push flag of 1 only notifies the callback and returns, skipping the
                        // timestamp update and the scheduling that follow.
                        if (1 != pushFlag) {
                            ArrayList<String> aliases = new ArrayList<>();
                            aliases.add(((MessageParams) MessageOptions.getInstance(PushCore.context).state).alias);
                            PushCommand cmd = PushMessageHelper.createCommand("register", null, null, aliases, 0L);
                            PushMessageHelper.sendCommand(PushCore.context, cmd);
                            PushDispatcher dispatcher = PushDispatcher.getInstance(PushCore.context);
                            dispatcher.dispatch(dispatcher.buildDefaultMessage());
                            MessageOptions options = MessageOptions.getInstance(PushCore.context);
                            Context optionsContext = (Context) options.context;
                            // When the name from AppUtils.getAppName differs from the stored
                            // appName, a client_info_update message carries the current name,
                            // version code, SDK version and, if known, the device id, and an alarm
                            // is scheduled.
                            boolean sameAppName = TextUtils.equals(
                                    AppUtils.getAppName(optionsContext, optionsContext.getPackageName()),
                                    ((MessageParams) options.state).appName);
                            if (!sameAppName) {
                                PushMessageData msg = new PushMessageData();
                                msg.appId = ((MessageParams) MessageOptions.getInstance(PushCore.context).state).appId;
                                msg.command = "client_info_update";
                                msg.messageId = IdGenerator.generateId();
                                msg.extras = new HashMap<>();
                                msg.extras.put("app_version", AppUtils.getAppName(PushCore.context, PushCore.context.getPackageName()));
                                msg.extras.put("app_version_code", Integer.toString(AppUtils.getVersionCode(PushCore.context, PushCore.context.getPackageName())));
                                msg.extras.put("push_sdk_vn", "5_6_2-C");
                                msg.extras.put("push_sdk_vc", Integer.toString(50602));
                                String deviceId = ((MessageParams) MessageOptions.getInstance(PushCore.context).state).deviceId;
                                if (!TextUtils.isEmpty(deviceId)) {
                                    msg.extras.put("deviceid", deviceId);
                                }
                                PushDispatcher.getInstance(PushCore.context).sendMessage(msg, MessageType.Notification, false, null);
                                PushDispatcher.getInstance(PushCore.context).scheduleAlarm(PushCore.context);
                            }
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PushCore.context);
                            // The update_devId flag makes WorkRunnable(9) run once per install.
                            // commit writes it at once, but if the process dies between starting
                            // the thread and committing, the work runs again on the next start.
                            if (!prefs.getBoolean("update_devId", false)) {
                                new Thread(new WorkRunnable(9)).start();
                                PreferenceManager.getDefaultSharedPreferences(PushCore.context)
                                        .edit()
                                        .putBoolean("update_devId", true)
                                        .commit();
                            }
                            // Pulls are limited to one per 300000 ms. A pull 240000 ms ago is
                            // skipped; a missing timestamp (-1) always allows one. The timestamp
                            // is written after the pull request is made.
                            if (PushDispatcher.getInstance(PushCore.context).isPullEnabled()) {
                                long lastPull = PushCore.context.getSharedPreferences("mipush_extra", 0).getLong("last_pull_notification", -1L);
                                if (Math.abs(System.currentTimeMillis() - lastPull) > 300000L) {
                                    PushMessageData pullMsg = new PushMessageData();
                                    pullMsg.appId = ((MessageParams) MessageOptions.getInstance(PushCore.context).state).appId;
                                    pullMsg.command = "pull";
                                    pullMsg.messageId = IdGenerator.generateId();
                                    pullMsg.setNeedAck(false);
                                    PushDispatcher.getInstance(PushCore.context).pullMessage(pullMsg, MessageType.Notification, false, true, null, false);
                                    PushCore.context.getSharedPreferences("mipush_extra", 0)
                                            .edit()
                                            .putLong("last_pull_notification", System.currentTimeMillis())
                                            .apply();
                                }
                            }
                        } else {
                            PushCore.notifyCallback(null, "callback");
                            return;
                        }
                    } else {
                        // Re-registration clears the account and stores the new environment type
                        // and credentials, with a random 6-character secret, before the request is
                        // sent. The same secret goes into appSecret on the request.
                        String randomWord = StringUtils.randomString(6);
                        MessageOptions.getInstance(PushCore.context).clearAccount();
                        MessageOptions envOptions = MessageOptions.getInstance(PushCore.context);
                        int envType = EnvConstants.ENV_TYPE;
                        ((MessageParams) envOptions.state).envType = envType;
                        MessageOptions.getPreferences((Context) envOptions.context).edit().putInt("envType", envType).commit();
                        MessageOptions.getInstance(PushCore.context).saveCredentials(p1, p2, randomWord);
                        TinyDataClient.getInstance().removeKey("com.xiaomi.xmpushsdk.tinydataPending.appId");
                        PushCore.scheduleJobs(PushCore.context);
                        PushDispatcher.getInstance(ctx).setAlarm(-1, 0);
                        // setFlags marks which primitive fields were set: bit 1 after the app
                        // version code, bit 0 after the SDK version code, and bit 2 only when a
                        // device type is given.
                        RegisterRequest regReq = new RegisterRequest();
                        BitSet flags = regReq.setFlags;
                        regReq.requestId = StringUtils.randomString(32);
                        regReq.appId = p1;
                        regReq.appKey = p2;
                        regReq.packageName = PushCore.context.getPackageName();
                        regReq.appSecret = randomWord;
                        regReq.appName = AppUtils.getAppName(PushCore.context, PushCore.context.getPackageName());
                        regReq.appVersionCode = AppUtils.getVersionCode(PushCore.context, PushCore.context.getPackageName());
                        flags.set(1, true);
                        regReq.sdkVersion = "5_6_2-C";
                        regReq.sdkVersionCode = 50602;
                        flags.set(0, true);
                        regReq.sdkVersionCode = 3;
                        if (!TextUtils.isEmpty(null)) {
                            regReq.extraInfo = null;
                        }
                        if (!DeviceUtils.isGlobalMode()) {
                            String systemName = SystemUtils.systemName;
                            if (!TextUtils.isEmpty(null)) {
                                regReq.deviceInfo = StringUtils.joinList(null) + ",";
                            }
                        }
                        // A negative system code means no device type, so the field and its flag
                        // bit stay unset.
                        int deviceType = SystemUtils.getSystemCode();
                        if (deviceType >= 0) {
                            regReq.deviceType = deviceType;
                            flags.set(2, true);
                        }
                        // envDifferent is passed on so the dispatcher can tell an
                        // environment-driven registration from a plain one.
                        PushDispatcher.getInstance(PushCore.context).sendRegister(regReq, envDifferent);
                        PushCore.context.getSharedPreferences("mipush_extra", 4).getBoolean("mipush_registed", true);
                    }
                    // Every path that reaches here, both refresh and re-registration, stamps
                    // last_reg_request, and the next call within 5000 ms uses it as the throttle
                    // base.
                    PushCore.context.getSharedPreferences("mipush_extra", 0)
                            .edit()
                            .putLong("last_reg_request", System.currentTimeMillis())
                            .apply();
                    // The PushJob interval comes from an int preference that defaults to 86400
                    // when unset; the job is given the context before it is scheduled.
                    int heartbeatSec = TaggedPayload.getInstance(PushCore.context).getIntPref(27, 86400);
                    CacheEntry scheduler = CacheEntry.getInstance(PushCore.context);
                    PushJob job = new PushJob(0);
                    job.context = PushCore.context;
                    scheduler.schedule(job, heartbeatSec, 5);
                    Context serviceContext = PushCore.context;
                    // The default for this boolean preference depends on whether the network type
                    // is 2. The ServiceContextHolder is placed in the AdapterHolder singleton
                    // before WorkRunnable(8) is posted with a delay of 10.
                    boolean bothConnected = TaggedPayload.getInstance(serviceContext)
                            .getBooleanPref(26, DeviceUtils.getNetworkType() == 2);
                    if (bothConnected) {
                        AdapterHolder adapterHolder = AdapterHolder.getInstance();
                        ServiceContextHolder provider = new ServiceContextHolder();
                        provider.context = serviceContext;
                        adapterHolder.provider = provider;
                        CacheEntry.getInstance(PushCore.context)
                                .post(new WorkRunnable(8), 10);
                    }
                    // Starting the push service and checking services come last, after
                    // registration and scheduling are in place.
                    PushCore.startPushService(PushCore.context);
                    android.support.v4.media.session.b.d(PushCore.context);
                    PushCore.context.getPackageName().equals("com.xiaomi.xmsf");
                    PushCore.checkServices(ctx);
                } catch (Throwable t) {
                    PushLog.logError(t);
                }
                return;
            }
            case 0: {
                try {
                    // Input ["a","b"] produces "a\nb\n". Bad JSON throws before the file is
                    // touched and is only logged.
                    JSONArray lines = new JSONArray(p1);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < lines.length(); i++) {
                        String line = lines.optString(i);
                        if (line != null) {
                            sb.append(line);
                            sb.append("\n");
                        }
                    }
                    MDLog.d("StorageBridge", "filePath: %s\ncontent: %s", p2, sb.toString());
                    File file = new File(p2);
                    // A failure to create the file is logged on its own, so writeString is still
                    // attempted and reports its own error.
                    try {
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                    } catch (Throwable t) {
                        MDLog.printErrStackTrace("app FileUtil", t);
                    }
                    // The true argument makes writeString append rather than overwrite, so
                    // repeated calls add lines to the end of the file.
                    FileUtils.writeString(file, sb.toString(), true);
                } catch (Exception e) {
                    MDLog.printErrStackTrace("storageBridge", e);
                }
                return;
            }
            case 1: {
                File dir = DirectoryUtils.getDirectory(p1, null);
                // An empty cache key means nothing is saved and the job returns.
                String cacheKey = WebViewUtils.toCacheKey(p2);
                if (!TextUtils.isEmpty(cacheKey)) {
                    File target = new File(dir, cacheKey);
                    // When the target already exists, the download goes to a ".gt" sibling, so the
                    // old file survives a failed or rejected download.
                    File temp = target.exists()
                            ? new File(target.getAbsolutePath() + ".gt")
                            : target;
                    DelegatingHandler delegating = CtccAuthManager.getInstance().requireHandle();
                    try {
                        // If saving throws, the job logs and returns at once, and any partial temp
                        // file is left in place.
                        delegating.saveFile(temp, p2, null);
                    } catch (Exception e) {
                        int err = AppContext2.errorCode;
                        MDLog.printErrStackTrace("k", e);
                        return;
                    }
                    // A passing check replaces the old target with the temp file by deleting it
                    // and then renaming. A failing check deletes temp, which is the target itself
                    // when no earlier file existed.
                    boolean fileChecked = AppContext2.checkFile(temp);
                    if (fileChecked) {
                        if (temp != target) {
                            target.delete();
                            temp.renameTo(target);
                        }
                    } else {
                        temp.delete();
                    }
                }
                return;
            }
        }
    }
}
