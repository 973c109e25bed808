package app.dispatch;

import A2.y_2;

import B0.H_2;

import E4.k_2;

import E5.v_2;

import Fc.P_2;
import Fc.t;

import H.c_2;

import M4.u0_2;

import N2.p_2;

import O9.m_2;

import T3.x_2;

import U3.E_2;
import U3.s_2;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Debug;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

import app.bridge2.BridgeDispatcher;
import app.bridge2.NativeBridgeHandler;

import calls.BackgroundCall;

import check.CheckInfo;

import com.mm.mmfile.FileUploadManager;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.fdt.FdtManager;

import app.text.FileReader2;

import app.callbacks.CallbackHolder;

import talvetra.com.mklibrary.core.base.ui.MKWebView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import m6.o_2;

import media.ErrorLogger;
import media.MobileConnector;
import media.MobileNetworkCallback;
import media.SdkConfig;
import app.media.TimeoutTask;

import app.mwc.MwcFactory;

import app.offline.OfflinePackageUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import t9.r_2;

import app.web2.WebViewUtils;

/**
 * Runs one of many unrelated jobs chosen by type. task and input are cast differently per case, so
 * a runner built with objects of the wrong kinds throws ClassCastException when run.
 */
public final class MultiTaskRunner implements Runnable {
    public final int type;
    public final Object task;
    public Object input;

    /**
     * Leaves input null. Use only for types that do not read input before setting it, such as 1.
     */
    public MultiTaskRunner(int type, Object task) {
        this.type = type;
        this.task = task;
    }

    public MultiTaskRunner(int type, Object input, Object task) {
        this.type = type;
        this.input = input;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // task is a file path and input the UploadTask it belongs to.
                String pathString = (String) this.task;
                File targetFile = new File(pathString);
                FileUploadManager.upload((UploadTask) this.input, targetFile);
                break;
            case 1:
                try {
                    drainQueue();
                    break;
                } catch (Error e) {
                    // If an Error escapes the worker, the state is reset to 1 (IDLE in toString)
                    // under the queue lock so a later submission can start a new worker. The Error
                    // is then rethrown.
                    synchronized (((k_2) this.task).b) {
                        ((k_2) this.task).c = 1;
                    }
                    throw e;
                }
            case 2:
                // Types 2, 4 and 5 all hold the task's lock d, so their callbacks on the same
                // object never overlap.
                synchronized (((v_2) this.task).d) {
                    j5.c_2 handler = (j5.c_2) ((v_2) this.task).c;
                    handler.a((E5.c_2) this.input);
                }
                break;
            case 3:
                Object taskObj = this.task;
                // A null input means no listener, and task is then dropped.
                if (((app.executor.ResultListener2) this.input) != null) {
                    ((app.executor.ResultListener2) this.input).onSuccess(taskObj);
                    break;
                }
                break;
            case 4:
                synchronized (((v_2) this.task).d) {
                    C0.h_2 plugin = (C0.h_2) ((v_2) this.task).c;
                    E5.c_2 result = (E5.c_2) this.input;
                    // Taking and releasing result.c waits for any current holder of that lock to
                    // finish before the latch is counted down.
                    synchronized (result.c) {
                        // Empty block to acquire lock
                    }
                    ((CountDownLatch) plugin.b_3).countDown();
                }
                break;
            case 5:
                runTaskWithLatch();
                break;
            case 6:
                o_2 completion = (o_2) this.input;
                // Exceptions from the call go to completion.c instead of f; Errors propagate.
                try {
                    BackgroundCall callable = (BackgroundCall) this.task;
                    completion.f(callable.call());
                } catch (Exception e2) {
                    completion.c(e2);
                }
                break;
            case 7:
                Fc.i_2 target = (Fc.i_2) this.task;
                P_2 chunk = (P_2) this.input;
                target.C(chunk);
                break;
            case 8:
                y_2 configState = y_2.a();
                p_2.a();
                configState.d.set(true);
                ((G2.d_2) this.task).b.b = true;
                ((G2.d_2) this.task).a.getViewTreeObserver().removeOnDrawListener((G2.d_2) this.input);
                ((G2.d_2) this.task).b.a.clear();
                break;
            case 9:
                Fc.i_2 receiver = (Fc.i_2) this.input;
                receiver.C((Gc.b) this.task);
                break;
            case 10:
                c_2 callbacks = (c_2) this.input;
                callbacks.a = this.task;
                break;
            case 11:
                Application application = (Application) this.input;
                application.unregisterActivityLifecycleCallbacks((c_2) this.task);
                break;
            case 12:
                try {
                    // Uses method d with the extra reason argument when it exists, otherwise falls
                    // back to e without it.
                    Method stopMethod = H.d_2.d;
                    if (stopMethod != null) {
                        stopMethod.invoke(this.input, this.task, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        H.d_2.e.invoke(this.input, this.task, Boolean.FALSE);
                    }
                    break;
                } catch (RuntimeException e3) {
                    if (e3.getClass() == RuntimeException.class && e3.getMessage() != null && e3.getMessage().startsWith("Unable to stop")) {
                        throw e3;
                    }
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                }
                break;
            case 13:
                BridgeDispatcher bridgeDispatcher = (BridgeDispatcher) this.task;
                // Copies the URL and bid of the bridge's web view into the bridge call record.
                String pageUrl = bridgeDispatcher.getWebView().getUrl();
                app.bridge3.BridgeCall bridgeHelper = (app.bridge3.BridgeCall) this.input;
                bridgeHelper.url = pageUrl;
                bridgeHelper.bid = bridgeDispatcher.getWebView().getBid();
                break;
            case 14:
                boolean isMocked = false;
                // Replies with "1" when FdtManager.dnsMocked is set and "0" otherwise, under the
                // executor name held in task.
                if (FdtManager.dnsMocked) {
                    isMocked = true;
                }
                String executorName = (String) this.task;
                NativeBridgeHandler nativeBridgeHandler2 = (NativeBridgeHandler) this.input;
                if (isMocked) {
                    nativeBridgeHandler2.sendResponseMap(executorName, null, "已连接", String.valueOf(1));
                } else {
                    nativeBridgeHandler2.sendResponseMap(executorName, null, "未连接", String.valueOf(0));
                }
                break;
            case 15:
                JSONArray paths = (JSONArray) this.task;
                NativeBridgeHandler nativeBridgeHandler = (NativeBridgeHandler) this.input;
                int length = paths.length();
                // optString gives "" for a missing entry, so bad entries still go through
                // resolveCachedFile.
                for (int i = 0; i < length; i++) {
                    String optString = paths.optString(i);
                    File cacheFile = WebViewUtils.resolveCachedFile(optString, nativeBridgeHandler.webView.cacheEntry);
                    // Paths that resolve to null, do not exist or name a directory are skipped.
                    // The result of delete is ignored.
                    if (cacheFile != null && cacheFile.exists() && cacheFile.isFile()) {
                        cacheFile.delete();
                    }
                }
                break;
            case 16:
                String uiCode = (String) this.task;
                boolean isEmpty = TextUtils.isEmpty(uiCode);
                NativeBridgeHandler nativeBridgeHandler3 = (NativeBridgeHandler) this.input;
                // An empty or null uiCode wipes the whole storage directory; otherwise only the
                // subdirectory named by toFileName(uiCode) is removed.
                if (isEmpty) {
                    File cacheDir = MwcFactory.getStorageDir(nativeBridgeHandler3.getActivityContext());
                    FileReader2.deleteRecursively(cacheDir);
                } else {
                    Context context = nativeBridgeHandler3.getActivityContext();
                    // The ternary always yields uiCode here, because this branch runs only when
                    // uiCode is non-empty.
                    String uiName = FileReader2.toFileName(TextUtils.isEmpty(uiCode) ? "" : uiCode);
                    File cacheBase = MwcFactory.getStorageDir(context);
                    File targetDir = new File(cacheBase, uiName);
                    FileReader2.deleteRecursively(targetDir);
                }
                break;
            case 17:
                // Runs input, then each task returned by limited.C(), until C() returns null. A
                // throwing task is passed to Fc.y_2.g, and the loop goes on.
                int runs = 0;
                Kc.g_2 limited;
                t coroutineDispatcher;
                do {
                    try {
                        ((Runnable) this.input).run();
                    } catch (Throwable th) {
                        Fc.y_2.g(th, kotlin.coroutines.EmptyCoroutineContext.INSTANCE);
                    }
                    limited = (Kc.g_2) this.task;
                    Runnable nextTask = limited.C();
                    if (nextTask == null) {
                        return;
                    }
                    this.input = nextTask;
                    // runs is never reset, so from the 16th task onward A is asked after every
                    // task. When it returns true, this runner is handed to u and the loop exits.
                    runs++;
                    // After 16 tasks in a row, hand the worker back to the dispatcher if it wants to
                    if (runs >= 16) {
                        coroutineDispatcher = limited.d;
                        if (coroutineDispatcher.A(limited)) {
                            coroutineDispatcher.u(limited, this);
                            break;
                        }
                    }
                } while (true);
                break;
            case 18:
                notifyComplete();
                break;
            case 19:
                onSuccess();
                break;
            case 20:
                onFailure();
                break;
            case 21:
                M5.d_2 callbackInner = (M5.d_2) this.input;
                try {
                    // Exceptions from the call go to callbackInner.a; Errors propagate.
                    Object inputResult = ((Callable) this.task).call();
                    callbackInner.b(inputResult);
                    break;
                } catch (Exception e4) {
                    callbackInner.a(e4);
                    break;
                }
            case 22:
                // Taken before any data is gathered. It is the reference time passed to H.b.v and
                // logged as curTime.
                long uptime = SystemClock.uptimeMillis();
                m_2 monitor = (m_2) this.task;
                boolean isForeground = monitor.isForeground();
                int[] priorityArr = u0_2.p(android.os.Process.myPid());
                AppMethodBeat instance = AppMethodBeat.getInstance();
                K9.a_2 stackInfo = (K9.a_2) this.input;
                long[] buffer = instance.copyData(stackInfo);
                stackInfo.a();

                String scene = r_2.u;
                Runtime runtime = Runtime.getRuntime();
                // Used Dalvik heap in KB. For example, 64 MiB total with 16 MiB free gives
                // (67108864 - 16777216) / 1024 = 49152.
                long dalvikHeap = (runtime.totalMemory() - runtime.freeMemory()) / 1024L;
                long nativeHeap = Debug.getNativeHeapAllocatedSize() / 1024L;
                String statusPath = "/proc/" + android.os.Process.myPid() + "/status";
                // Stays -1 in the report when the status file can't be read or has no digits. Read
                // and parse errors are ignored.
                long vmSize = -1;
                try {
                    String statusContent = Q9.c_2.h(statusPath).trim();
                    String[] lines = statusContent.split("\n");
                    for (String line : lines) {
                        // Takes the first run of digits on the line, so "VmSize:  123456 kB" gives
                        // 123456.
                        if (line.startsWith("VmSize")) {
                            Pattern pattern = Pattern.compile("\\d+");
                            java.util.regex.Matcher matcher = pattern.matcher(line);
                            if (matcher.find()) {
                                vmSize = Long.parseLong(matcher.group());
                                break;
                            }
                        }
                    }
                    // When no line starts with VmSize, the first digits of line index 12 (the 13th
                    // line) are used, if that many lines exist.
                    if (vmSize == -1 && lines.length > 12) {
                        String fallbackLine = lines[12];
                        Pattern pattern = Pattern.compile("\\d+");
                        java.util.regex.Matcher matcher = pattern.matcher(fallbackLine);
                        if (matcher.find()) {
                            vmSize = Long.parseLong(matcher.group());
                        }
                    }
                } catch (Exception e5) {
                    // ignore
                }
                long[] memoryArray = {dalvikHeap, nativeHeap, vmSize};

                Thread.State state = Looper.getMainLooper().getThread().getState();
                String stackTrace = u0_2.r(Looper.getMainLooper().getThread().getStackTrace(), "|*\t\t", 12);

                LinkedList lruStack = new LinkedList<>();
                // An empty buffer leaves lruStack empty, and the report then prints the
                // "AppMethodBeat is close" line instead of a stack key.
                if (buffer.length > 0) {
                    H.b.v(buffer, lruStack, true, uptime);
                    b5.d_2 registry = new b5.d_2();
                    H.b.x(lruStack, registry);
                }

                StringBuilder stackLog = new StringBuilder();
                StringBuilder printLog = new StringBuilder();
                // Cost is floored at 5000 ms, so a computed 3200 ms is reported as 5000.
                long maxAnrTime = Math.max(5000L, H.b.u(lruStack, stackLog, printLog));
                String stackKey = H.b.m(lruStack, maxAnrTime);

                long stackCount = lruStack.size();

                StringBuilder content = new StringBuilder();
                content.append("-\n>>>>>>>>>>>>>>>>>>>>>>> maybe happens ANR(" + maxAnrTime + " ms)! <<<<<<<<<<<<<<<<<<<<<<<\n");
                content.append("|* [Status]\n");
                content.append("|*\t\tScene: ").append(scene).append("\n");
                content.append("|*\t\tForeground: ").append(isForeground).append("\n");
                content.append("|*\t\tPriority: ").append(priorityArr[0]).append("\tNice: ").append(priorityArr[1]).append("\n");
                content.append("|*\t\tis64BitRuntime: ").append(Q9.c_2.k()).append("\n");
                content.append("|* [Memory]\n");
                content.append("|*\t\tDalvikHeap: ").append(memoryArray[0]).append("kb\n");
                content.append("|*\t\tNativeHeap: ").append(memoryArray[1]).append("kb\n");
                content.append("|*\t\tVmSize: ").append(memoryArray[2]).append("kb\n");
                content.append("|* [Thread]\n");
                content.append("|*\t\tStack(" + state + "): ").append(stackTrace).append("|* [Trace]\n");

                if (stackCount > 0) {
                    content.append("|*\t\tStackKey: ").append(stackKey).append("\n");
                    content.append(printLog.toString());
                } else {
                    content.append("AppMethodBeat is close[" + AppMethodBeat.getInstance().isAlive() + "].").append("\n");
                }
                content.append("=========================================================================");
                String contentStr = content.toString();
                Q9.c_2.p("Matrix.AnrTracer", "%s \npostTime:%s curTime:%s", contentStr, 0L, uptime);

                // Costs of 6000 ms or more are only logged and dropped. Given the floor above,
                // only costs from 5000 to 5999 ms reach the plugin.
                if (maxAnrTime >= 6000L) {
                    Q9.c_2.p("Matrix.AnrTracer", "The checked anr task was not executed on time. The possible reason is that the current process has a low priority. just pass this report");
                } else {
                    try {
                        w9.a_2 plugin2 = (H9.a_2) m9.a_2.y().m(H9.a_2.class);
                        // Nothing is reported when the plugin lookup returns null. A JSONException
                        // is logged and the report is skipped.
                        if (plugin2 != null) {
                            JSONObject detailJson = new JSONObject();
                            Q9.c_2.f(detailJson, (Application) m9.a_2.y().b_3);
                            detailJson.put("detail", J9.a_2.ANR);
                            detailJson.put("cost", maxAnrTime);
                            detailJson.put("stackKey", stackKey);
                            detailJson.put("scene", scene);
                            detailJson.put("stack", stackLog.toString());
                            detailJson.put("threadStack", stackTrace);
                            detailJson.put("processPriority", priorityArr[0]);
                            detailJson.put("processNice", priorityArr[1]);
                            detailJson.put("isProcessForeground", isForeground);
                            JSONObject memJson = new JSONObject();
                            memJson.put("dalvik_heap", memoryArray[0]);
                            memJson.put("native_heap", memoryArray[1]);
                            memJson.put("vm_size", memoryArray[2]);
                            detailJson.put("memory", memJson);
                            x9.b issue = new x9.b();
                            issue.c = 0L + "";
                            issue.b = "Trace_EvilMethod";
                            issue.d = detailJson;
                            plugin2.onDetectIssue(issue);
                        }
                    } catch (JSONException e7) {
                        Q9.c_2.c("Matrix.AnrTracer", "[JSONException error: %s", e7);
                    }
                }
                break;
            case 23:
                CheckInfo checkInfo = (CheckInfo) this.input;
                try {
                    // Skips the check once the web view has been collected. Any exception is
                    // printed and dropped.
                    MKWebView view = (MKWebView) checkInfo.webViewRef.get();
                    if (checkInfo.webViewRef != null && view != null) {
                        long currentTime = System.currentTimeMillis();
                        String bid = (String) this.task;
                        String url = view.getUrl();
                        HashMap packageCache = OfflinePackageUtils.packageCache;
                        OfflinePackageUtils.getOfflinePackage(bid, url);
                    }
                } catch (Exception e8) {
                    e8.printStackTrace();
                }
                break;
            case 24:
                CallbackHolder typefaceRequest = (CallbackHolder) this.input;
                FontRequestCallback typefaceTarget = (FontRequestCallback) typefaceRequest.target;
                // The typeface is applied only while the request still holds a target.
                if (typefaceTarget != null) {
                    typefaceTarget.onTypefaceRetrieved((android.graphics.Typeface) this.task);
                }
                break;
            case 25:
                androidx.core.util.Consumer consumer = (androidx.core.util.Consumer) this.input;
                consumer.accept(this.task);
                break;
            case 26:
                H_2 connection = (H_2) this.task;
                // Does nothing when no listener is registered under connection.d.
                T3.o_2 clientListener = (T3.o_2) ((T3.e_2) connection.g).j.get((T3.b) connection.d);
                if (clientListener != null) {
                    R3.a_2 response = (R3.a_2) this.input;
                    // Any nonzero code is passed to the listener unchanged.
                    boolean isSuccess = response.b_3 == 0;
                    if (isSuccess) {
                        connection.c = true;
                        S3.c_2 client = (S3.c_2) connection.b_3;
                        if (client.j()) {
                            if (connection.c) {
                                U3.f_2 accessor = (U3.f_2) connection.e;
                                if (accessor != null) {
                                    client.f(accessor, (Set) connection.f);
                                }
                            }
                        } else {
                            // A SecurityException here is logged, passed to client.b, and reported
                            // to the listener as a new R3.a_2 with code 10.
                            try {
                                client.f(null, client.a());
                            } catch (SecurityException e9) {
                                String tag = "GoogleApiManager";
                                String msg = "Failed to get service from broker. ";
                                Log.e(tag, msg, e9);
                                client.b("Failed to get service from broker.");
                                R3.a_2 errorResponse = new R3.a_2(10);
                                clientListener.m(errorResponse, null);
                            }
                        }
                    } else {
                        clientListener.m(response, null);
                    }
                }
                break;
            case 27:
                F4.b listenerHolder2 = (F4.b) this.input;
                T3.i_2 taskSource = (T3.i_2) this.task;
                Object listener = listenerHolder2.b;
                if (listener != null) {
                    taskSource.f(listener);
                }
                break;
            case 28:
                i4.f_2 requestData = (i4.f_2) this.input;
                R3.a_2 responseCode = requestData.b_3;
                boolean success = responseCode.b_3 == 0;
                x_2 messageData = (x_2) this.task;
                // Every path below ends with messageData.q.disconnect().
                if (success) {
                    U3.o_2 signInResponse = requestData.c;
                    s_2.f(signInResponse);
                    responseCode = signInResponse.c;
                    // A zero outer code with a nonzero inner code is logged with Log.wtf and
                    // handed to r.h instead of continuing.
                    if (responseCode.b_3 != 0) {
                        String errStr = String.valueOf(responseCode);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(errStr), exception);
                        H_2 signInHelper = messageData.r;
                        signInHelper.h(responseCode);
                        messageData.q.disconnect();
                        break;
                    } else {
                        H_2 signInHelper2 = messageData.r;
                        IBinder binder = signInResponse.b_3;
                        U3.f_2 accessor = null;
                        if (binder != null) {
                            int i = U3.a_2.b;
                            // queryLocalInterface returns the in-process object when the binder is
                            // local; otherwise E_2 wraps the remote binder.
                            android.os.IInterface iface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (iface instanceof U3.f_2) {
                                accessor = (U3.f_2) iface;
                            } else {
                                accessor = new E_2(binder);
                            }
                        }
                        Set scopes = messageData.o;
                        // A missing accessor or missing scopes is reported to h as a new R3.a_2
                        // with code 4, and nothing is stored.
                        if (accessor == null || scopes == null) {
                            Exception exception2 = new Exception();
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", exception2);
                            signInHelper2.h(new R3.a_2(4));
                        } else {
                            signInHelper2.e = accessor;
                            signInHelper2.f = scopes;
                            if (signInHelper2.c) {
                                ((S3.c_2) signInHelper2.b_3).f(accessor, scopes);
                            }
                        }
                        messageData.q.disconnect();
                    }
                } else {
                    messageData.r.h(responseCode);
                    messageData.q.disconnect();
                }
                break;
            default:
                // Every type not listed above, including negative values and values over 28, ends
                // up here.
                MobileConnector callbackInnerRef = (MobileConnector) this.task;
                Context contextRef = (Context) this.input;
                try {
                    callbackInnerRef.secondary = (ConnectivityManager) contextRef.getSystemService("connectivity");
                    NetworkRequest.Builder builder = new NetworkRequest.Builder();
                    // Transport 0 and capability 12 are TRANSPORT_CELLULAR and
                    // NET_CAPABILITY_INTERNET, so this asks for a cellular network with internet.
                    builder.addTransportType(0);
                    builder.addCapability(12);
                    NetworkRequest request = builder.build();
                    callbackInnerRef.primary = new MobileNetworkCallback(callbackInnerRef);
                    // One second under the configured value when it is above 1, so 5 gives 4000
                    // ms. A value of 1 or less is used as is, so 1 gives 1000 ms.
                    int timeoutValue = SdkConfig.timeoutSeconds > 1 ? SdkConfig.timeoutSeconds - 1 : SdkConfig.timeoutSeconds;
                    int timeoutMs = timeoutValue * 1000;
                    Log.e("forceMobileConnection", Thread.currentThread().getName());
                    // requestNetwork with a timeout is only available from API 26. Older versions
                    // get a Timer, stored in extra, that runs TimeoutTask after the same delay.
                    if (Build.VERSION.SDK_INT >= 26) {
                        ((ConnectivityManager) callbackInnerRef.secondary).requestNetwork(request, (MobileNetworkCallback) callbackInnerRef.primary, timeoutMs);
                    } else {
                        Timer timeoutTimer = new Timer();
                        callbackInnerRef.extra = timeoutTimer;
                        TimeoutTask timeoutTask = new TimeoutTask(callbackInnerRef);
                        timeoutTimer.schedule(timeoutTask, timeoutMs);
                        ((ConnectivityManager) callbackInnerRef.secondary).requestNetwork(request, (MobileNetworkCallback) callbackInnerRef.primary);
                    }
                } catch (Exception e6) {
                    // Any failure while setting up the request is reported as fireCallbacks(false,
                    // null).
                    ErrorLogger.log(e6);
                    callbackInnerRef.fireCallbacks(false, null);
                }
                break;
        }
    }

    /**
     * Runs queued Runnables until the queue is empty. A worker that first sees state 4 returns at
     * once, so only one drains at a time. Otherwise it bumps d and sets 4 once per start.
     */
    public void drainQueue() {
        ArrayDeque queue = ((k_2) this.task).b;
        boolean isInterrupted = false;
        try {
            boolean mainThread = false;
            while (true) {
                synchronized (queue) {
                    k_2 executor = (k_2) this.task;
                    if (!mainThread) {
                        if (executor.c == 4) {
                            return;
                        }
                        executor.d++;
                        executor.c = 4;
                        mainThread = true;
                    }
                    // The poll and the reset to 1 happen in the same lock hold, so the state goes
                    // idle only after the queue was seen empty.
                    input = queue.poll();
                    if (input == null) {
                        k_2 executor2 = (k_2) this.task;
                        executor2.c = 1;
                        break;
                    }
                }
                // Interrupt status is cleared before each task, so one task's interrupt does not
                // reach the next. It is restored when the loop ends.
                isInterrupted |= Thread.interrupted();
                try {
                    ((Runnable) input).run();
                } catch (RuntimeException e) {
                    // RuntimeExceptions are logged and draining continues; Errors escape to run(),
                    // which resets the state.
                    Logger logger = k_2.f;
                    Level severe = Level.SEVERE;
                    logger.log(severe, "Exception while executing runnable " + input, e);
                } finally {
                    // Cleared so toString reports the executor state rather than a finished task.
                    input = null;
                }
            }
        } finally {
            if (isInterrupted) {
                Thread currentThread = Thread.currentThread();
                currentThread.interrupt();
            }
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            // Shows the running task if there is one; otherwise shows the state, with values
            // outside 1 to 4 printed as "null".
            case 1:
                Runnable runnable2 = (Runnable) this.input;
                if (runnable2 != null) {
                    return "SequentialExecutorWorker{running=" + runnable2 + "}";
                }
                StringBuilder result = new StringBuilder("SequentialExecutorWorker{state=");
                int state = ((k_2) this.task).c;
                String stateName;
                switch (state) {
                    case 1:
                        stateName = "IDLE";
                        break;
                    case 2:
                        stateName = "QUEUING";
                        break;
                    case 3:
                        stateName = "QUEUED";
                        break;
                    case 4:
                        stateName = "RUNNING";
                        break;
                    default:
                        stateName = "null";
                        break;
                }
                result.append(stateName);
                result.append("}");
                String finalStr = result.toString();
                return finalStr;
            default:
                return super.toString();
        }
    }

    /**
     * Same as the three-argument constructor with the parameters reordered; the boolean is
     * ignored.
     */
    public MultiTaskRunner(Object task, Object input, int type, boolean unused) {
        this.type = type;
        this.task = task;
        this.input = input;
    }

    /**
     * Always type 23; extra is not stored.
     */
    public MultiTaskRunner(String bid, String extra, CheckInfo checkInfo) {
        this.type = 23;
        this.task = bid;
        this.input = checkInfo;
    }

    /**
     * The latch is counted down only when c is non-null, and input.c() runs first, all while
     * holding d.
     */
    private final void runTaskWithLatch() {
        synchronized (((v_2) this.task).d) {
            C0.h_2 plugin = (C0.h_2) ((v_2) this.task).c;
            if (plugin != null) {
                ((E5.c_2) this.input).c();
                ((CountDownLatch) plugin.b_3).countDown();
            }
        }
    }

    /**
     * The listener is called while holding d, so it never overlaps types 19 and 20 on the same
     * task.
     */
    private final void notifyComplete() {
        synchronized (((N5.b) this.task).d) {
            ((M5.b) ((N5.b) this.task).b).onComplete((N5.c_2) this.input);
        }
    }

    private final void onSuccess() {
        synchronized (((N5.b) this.task).d) {
            N5.d_2 latchListener2 = (N5.d_2) ((N5.b) this.task).b;
            N5.c_2 taskResult3 = (N5.c_2) this.input;
            // Runs before countDown, so a thread released by the latch sees its effect. onFailure
            // keeps the same order with b().
            taskResult3.a();
            latchListener2.a.countDown();
        }
    }

    private final void onFailure() {
        synchronized (((N5.b) this.task).d) {
            N5.d_2 latchListener3 = (N5.d_2) ((N5.b) this.task).b;
            N5.c_2 taskResult4 = (N5.c_2) this.input;
            taskResult4.b();
            latchListener3.a.countDown();
        }
    }
}
