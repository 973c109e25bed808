/*
 * Implements an auth manager that obtains a login token through an SDK whose state lives in static
 * helpers. init does a one-time SDK setup and applies the debug flags. offerNumber, and loginAuth
 * unless a pending result exists, funnel into requestToken. requestToken checks SDK readiness and
 * network type, may answer from a cached result, applies a rate limit, and then dispatches an
 * asynchronous request whose answers go to an AuthResponder built for the call. Static state in
 * SdkManager, ChatType, ShareConstants and CuLoginUtils links these steps, so init must run before
 * requestToken can succeed.
 */
package dallatec;

import app.layout.AuthResponder;

import app.push.dispatch.DispatchCallback;

import app.executor.DelayedTask;
import app.executor.MessageOptions;

import isp.BaseAuthManager;

import model.AuthConfig;
import model.LoginAuthListener;
import model.LoginAuthResult;
import model.OfferNumberListener;

import report.ReportManager;
import report.ReportTask;

import unisdk.SdkManager;

import upload.UploadRequest;

import app.media.ChatType;
import app.media.CuLoginUtils;
import app.media.MediaPlayerWrapper;
import app.media.ShareConstants;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class DallaTecProvider extends BaseAuthManager {

    /**
     * Application context of the config's context, set once in init.
     */
    public Context appContext;

    /**
     * Token reported by loginAuth when pendingLogin is set, and sent in the request body map.
     */
    public String token;

    /**
     * App id from the config; sent as appid in the request body and as the first report field.
     */
    public String appId;

    /**
     * Guards the one-time setup in init; it is set before setup runs, so a failed setup is not
     * retried on later calls.
     */
    public boolean initialized;

    /**
     * Wall-clock millis set by offerNumber and subtracted by reportResult; it stays 0 until
     * offerNumber runs.
     */
    public long startTime;

    /**
     * When true, the next loginAuth answers at once with the stored token instead of requesting
     * one; loginAuth clears it on every call.
     */
    public boolean pendingLogin;

    @Override
    public final int getISPType() {
        return 3;
    }

    @Override
    public final Map getRequestBodyMap() {
        // Body keys are appid, token and a fixed source value; a null field goes in as a null
        // value because HashMap accepts nulls.
        HashMap map = new HashMap();
        map.put("appid", this.appId);
        map.put("token", this.token);
        map.put("source", "10011");
        return map;
    }

    @Override
    public final int init(AuthConfig appContextHolder) {
        // The base init runs on every call, even repeat ones; only the block behind the flag check
        // is one-time.
        super.init(appContextHolder);
        if (!this.initialized) {
            this.initialized = true;
            this.appContext = appContextHolder.context.getApplicationContext();
            this.appId = appContextHolder.appId;
            SdkManager sdkManager = SdkManager.getInstance();
            Context context = this.appContext;
            sdkManager.getClass();
            // Labeled blocks route control: a break out of setup reaches the init-error log below,
            // while a completed setup breaks out of initSdk and skips that log.
            initSdk:
            {
                String authToken;
                // Setup needs a non-null context and a non-empty appKey; otherwise only the
                // empty-parameter message is logged.
                if (context != null && !TextUtils.isEmpty(authToken = appContextHolder.appKey) && !TextUtils.isEmpty(authToken)) {
                    // A second SDK setup is refused when SdkManager already holds a context.
                    if (sdkManager.appContext != null) {
                        CuLoginUtils.logMessage("重复初始化");
                    } else {
                        // The context is stored before the remaining checks, so a setup that fails
                        // below still leaves SdkManager holding it.
                        sdkManager.appContext = context.getApplicationContext();
                        MediaPlayerWrapper authHelper = MediaPlayerWrapper.getInstance();
                        authHelper.getClass();
                        CuLoginUtils.reset();
                        CuLoginUtils.setStage(0, "cuPreGetToken");
                        CuLoginUtils.attemptCount = 0;
                        CuLoginUtils.failureCount = 0;
                        setup:
                        {
                            try {
                                if (TextUtils.isEmpty(authToken) || TextUtils.isEmpty(authToken)) {
                                    CuLoginUtils.logWarning("初始化参数不能为空");
                                    break setup;
                                }
                                // ChatType.token doubles as the setup marker: a non-empty value
                                // refuses a second setup.
                                if (!TextUtils.isEmpty(ChatType.token)) {
                                    CuLoginUtils.logWarning("不可重复初始化");
                                    break setup;
                                }
                                ShareConstants.enabled = true;
                                Context applicationContext = context.getApplicationContext();
                                authHelper.target = applicationContext;
                                // The appKey becomes ChatType.token, which requestToken later
                                // requires to be non-empty.
                                ChatType.token = authToken;
                                try {
                                    String applicationLabel = (String) applicationContext.getPackageManager().getApplicationLabel(applicationContext.getPackageManager().getApplicationInfo(applicationContext.getPackageName(), 0));
                                } catch (Exception e) {
                                }
                                String primaryAlias = ChatType.primaryAlias;
                                Context helperContext = (Context) authHelper.target;
                                String string;
                                try {
                                    // Reads a persisted id under auth02 in the cu_auth
                                    // preferences; a read failure is logged and treated as
                                    // missing.
                                    string = helperContext.getSharedPreferences("cu_auth", 0).getString("auth02", "");
                                } catch (Exception e2) {
                                    CuLoginUtils.logException(e2);
                                    string = "";
                                }
                                if (TextUtils.isEmpty(string)) {
                                    // Creates the id once: the hash of a 32-character dash-free
                                    // random UUID followed by the current millis, committed
                                    // synchronously.
                                    String auth = CuLoginUtils.hashText(UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis());
                                    try {
                                        SharedPreferences.Editor editor = helperContext.getSharedPreferences("cu_auth", 0).edit();
                                        editor.putString("auth02", auth);
                                        editor.commit();
                                    } catch (Exception e3) {
                                        CuLoginUtils.logException(e3);
                                    }
                                }
                                ChatType.prepare();
                                String packageNameHash = new String(CuLoginUtils.digestBytes(""));
                                // A hash matching alias1, alias2, primaryAlias or alias3 becomes
                                // the label itself; any other value falls back to primaryAlias.
                                if (packageNameHash.equalsIgnoreCase(ChatType.alias1) || packageNameHash.equalsIgnoreCase(ChatType.alias2)) {
                                    ShareConstants.label = packageNameHash;
                                } else if (packageNameHash.equalsIgnoreCase(ChatType.primaryAlias) || packageNameHash.equalsIgnoreCase(ChatType.alias3)) {
                                    ShareConstants.label = packageNameHash;
                                } else {
                                    ShareConstants.label = ChatType.primaryAlias;
                                }
                                CuLoginUtils.storeDeviceId(CuLoginUtils.getDeviceId());
                                String brand = Build.BRAND;
                            } catch (Exception e4) {
                                CuLoginUtils.logException(e4);
                                break setup;
                            }
                            new Handler(Looper.getMainLooper());
                            break initSdk;
                        }
                        CuLoginUtils.logMessage("DallaTecHelper.getInstance().init 初始化错误");
                    }
                } else {
                    CuLoginUtils.logMessage("初始化参数不能为空");
                }
            }
            // Debug flags are applied on the first init call whether or not SDK setup succeeded;
            // the config's debug value sets both debugEnabled and verbose.
            SdkManager sdkManager2 = SdkManager.getInstance();
            boolean debugMode = ((AuthConfig) this.config).debug;
            sdkManager2.getClass();
            CuLoginUtils.debugEnabled = debugMode;
            MediaPlayerWrapper.getInstance();
            CuLoginUtils.verbose = debugMode;
        }
        SdkManager.getInstance().getClass();
        // Runs on every init call, so the enabled flag set during setup ends up cleared;
        // requestToken checks this flag before trying its cache.
        ShareConstants.enabled = false;
        // Returns the same type code as getISPType.
        return 3;
    }

    @Override
    public final void loginAuth(LoginAuthListener loginCallback) {
        // Stores the listener and uses the config timeout; the two-argument overload stores the
        // listener again.
        this.loginAuthListener = loginCallback;
        loginAuth(loginCallback, ((AuthConfig) this.config).timeout);
    }

    /**
     * useCache is recorded in the MessageOptions passed to every outcome; offerNumber passes true
     * and loginAuth passes false.
     */
    public final void requestToken(long timeoutMs, boolean useCache) {
        int started = 0;
        SdkManager sdkManager = SdkManager.getInstance();
        // The timeout is narrowed to int: 5000 ms stays 5000, but values above Integer.MAX_VALUE
        // wrap.
        int timeout = (int) timeoutMs;
        MessageOptions options = new MessageOptions();
        options.provider = this;
        options.useCache = useCache;
        sdkManager.getClass();
        boolean cacheEnabled = ShareConstants.enabled;
        Context context = sdkManager.appContext;
        // Without a context from SdkManager setup, the call fails at once with code 410021.
        if (context == null) {
            SdkManager.fail(2, options, 410021, "sdk未初始化");
            return;
        }
        int networkType = CuLoginUtils.getNetworkType(context.getApplicationContext());
        // Only network types 0 and 1 go on; any other type fails with code 410004 at the end of
        // the method.
        if (networkType == 0 || networkType == 1) {
            if (ShareConstants.enabled) {
                MediaPlayerWrapper authHelper = MediaPlayerWrapper.getInstance();
                Context context2 = sdkManager.appContext;
                authHelper.getClass();
                // The cache key derives from the context, the type for code 2 and the suffix
                // cuPreGetTokencheckOk; a key without text means no cache read.
                String checkKey = "cuPreGetToken".concat("checkOk");
                String type = MediaPlayerWrapper.typeForCode(2);
                String cached;
                try {
                    String cacheKey = CuLoginUtils.buildCacheKey(context2, type, checkKey);
                    if (CuLoginUtils.hasText(cacheKey)) {
                        try {
                            cached = context2.getSharedPreferences("cuAuthCacheName", 0).getString(cacheKey, "");
                        } catch (Exception e) {
                            CuLoginUtils.logError(e.getMessage());
                            cached = "";
                        }
                    } else {
                        cached = null;
                    }
                } catch (Exception e) {
                    cached = null;
                }
                // Cached text must be non-empty, not blank and not the literal null before it is
                // parsed.
                if (cached != null && cached.length() != 0 && cached.trim().length() != 0 && !"null".equals(cached) && !cached.equals("")) {
                    try {
                        JSONObject json = new JSONObject(cached);
                        int resultCode = json.getInt("resultCode");
                        try {
                            json.getInt("type");
                        } catch (Exception unused) {
                        }
                        // A cached answer is delivered only if mode 2 is valid, resultCode is 100
                        // and resultData.exp is after now: exp one second past now is delivered,
                        // exp equal to now is not. Any parse error falls through to a fresh
                        // request.
                        if (ShareConstants.isValidMode(2)) {
                            long expiry = json.getJSONObject("resultData").getLong("exp");
                            if (resultCode == 100 && expiry > System.currentTimeMillis()) {
                                options.deliver(cached);
                                return;
                            }
                        }
                    } catch (Exception unused2) {
                    }
                }
            }
            MediaPlayerWrapper.getInstance();
            Context context3 = sdkManager.appContext;
            MediaPlayerWrapper.getInstance();
            // The counter is raised before the check. A window older than 600000 ms resets both
            // time and counter to 0; within a window a call fails with 410025 once the raised
            // count reaches 50. So after a reset the next 49 calls pass and the 50th fails, and
            // rejected calls keep counting.
            CuLoginUtils.putLong(context3, "success_limit_count", CuLoginUtils.getLong(context3, "success_limit_count") + 1);
            Long lastResetTime = CuLoginUtils.getLong(context3, "success_limit_time");
            long now = System.currentTimeMillis();
            if (now - lastResetTime > 600000) {
                CuLoginUtils.putLong(context3, "success_limit_time", now);
                CuLoginUtils.putLong(context3, "success_limit_count", 0L);
            } else if (CuLoginUtils.getLong(context3, "success_limit_count") >= 50) {
                SdkManager.fail(2, options, 410025, "操作频繁,请稍后再试");
                return;
            }
            MediaPlayerWrapper helper = MediaPlayerWrapper.getInstance();
            AuthResponder authResponder = new AuthResponder(sdkManager, 2, timeout, options);
            // Without a stored context, token or secret, the responder gets a JSON answer with
            // resultCode 1 instead of a request, and started stays 0.
            if (((Context) helper.target) == null || TextUtils.isEmpty(ChatType.token) || TextUtils.isEmpty(ChatType.getSecret())) {
                CuLoginUtils.logWarning("type:2\nmsg:sdk未初始化");
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("resultCode", 1);
                    jSONObject.put("resultMsg", "sdk未初始化");
                    jSONObject.put("resultData", "");
                    jSONObject.put("seq", MediaPlayerWrapper.newSequenceId());
                    authResponder.respond(jSONObject.toString());
                } catch (Exception e) {
                    CuLoginUtils.logException(e);
                }
            } else {
                // Ready path: resets stage state and counters and stores the timeout in ChatType
                // before dispatch.
                CuLoginUtils.reset();
                CuLoginUtils.setStage(0, "cuPreGetToken");
                CuLoginUtils.attemptCount = 0;
                CuLoginUtils.failureCount = 0;
                ChatType.timeoutMillis = timeout;
                started = 1;
            }
            if (started != 0) {
                UploadRequest uploadRequest = new UploadRequest(7);
                Context helperContext = (Context) helper.target;
                DispatchCallback callback = new DispatchCallback(8);
                // The callback carries the responder, which is how dispatch results reach this
                // call's options.
                uploadRequest.callback = callback;
                callback.responder = authResponder;
                // The DelayedTask is scheduled for timeout ms before dispatch starts, so its delay
                // counts from before the request; an exception in either step is only logged.
                try {
                    ((ScheduledExecutorService) uploadRequest.executor).schedule(new DelayedTask(2, 2, uploadRequest), (long) timeout, TimeUnit.MILLISECONDS);
                    uploadRequest.dispatch(helperContext, 2);
                } catch (Exception e2) {
                    CuLoginUtils.logException(e2);
                }
            }
            return;
        }
        // Reached for any network type other than 0 or 1.
        SdkManager.fail(2, options, 410004, "数据网络未开启");
    }

    @Override
    public final void offerNumber(OfferNumberListener numberCallback) {
        this.offerNumberListener = numberCallback;
        offerNumber(numberCallback, ((AuthConfig) this.config).timeout);
    }

    public final void reportResult(String responseJson, boolean success) {
        ReportManager sender = ReportManager.instance;
        String methodName = this.appId;
        // Elapsed time since offerNumber: startTime 1000 and now 1750 give 750; with no prior
        // offerNumber the offset is the full current epoch time.
        long offset = System.currentTimeMillis() - this.startTime;
        sender.getClass();
        // The report runs on its own thread, so the caller returns without waiting for it.
        new Thread(new ReportTask(sender, methodName, "10011", responseJson, success, 1, offset)).start();
    }

    @Override
    public final void loginAuth(LoginAuthListener loginCallback, long timeoutMs) {
        this.loginAuthListener = loginCallback;
        // A pending result short-circuits the request and reports the stored token as a success.
        if (this.pendingLogin) {
            LoginAuthResult result = new LoginAuthResult();
            result.token = this.token;
            result.success = true;
            onLoginAuthResult(result);
        } else {
            requestToken(timeoutMs, false);
        }
        // Cleared on both paths, so a pending result is used at most once.
        this.pendingLogin = false;
    }

    @Override
    public final void offerNumber(OfferNumberListener numberCallback, long timeoutMs) {
        this.offerNumberListener = numberCallback;
        // Set before the request so reportResult's offset covers the whole call.
        this.startTime = System.currentTimeMillis();
        requestToken(timeoutMs, true);
    }

}
