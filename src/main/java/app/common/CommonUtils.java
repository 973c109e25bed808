/*
 * Wraps the shared MMKV-backed key-value store from StorageManager.getStore() with typed readers
 * and writers that catch store errors: a null store or a thrown error goes through logError, and
 * the caller gets its default, false or 0. Beside these sit helpers for Flutter channel errors,
 * starting a Kotlin coroutine block, suppressed exceptions, a device-protected SharedPreferences
 * singleton and disk-space reporting. WebView SSL errors are handled by probing the page's origin
 * with OkHttp. That path shares static state: handleSslError caches a client in mClient, and
 * getTrustedSocketFactory caches a factory built from a bundled certificate in
 * mTrustedSocketFactory.
 */
package app.common;

import kotlin.text.StringsKt;


import kotlinx.coroutines.JobSupport;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Request;
import okhttp3.Request;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;


import channel.FlutterError;

import com.galravan.mdlog.MDLog;
import com.tencent.mmkv.MMKV;

import app.download.AppContext2;

import kotlin.collections.CollectionsKt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.Socket;
import java.net.URI;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import keyvalue.KeyValueStore;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

import app.media.SslErrorCallback;

import app.net2.PushService;

import okio.Timeout;

import org.json.JSONObject;

import app.permissions.PluginHandler;

import app.report.ReportConfig;


import security.SecurityUtils;

import ssl.DefaultTrustManager;
import ssl.WrappedTrustManager;

import storage.StorageManager;

import web.RefereeConfig;

/**
 * Every member is static, so the class is used without instances.
 */
public abstract class CommonUtils {
    /**
     * Incremented by logError only while logger is non-null and below 100; no shown code resets
     * it.
     */
    public static int errorCount;
    public static String lastKey;
    /**
     * Only tested for null in logError: while it is null, failures still reach MDLog but are not
     * counted.
     */
    public static PushService logger;
    /**
     * Client reused by handleSslError for ordinary pages; after a probe that used the trusted
     * factory it is set back to null, so the next call rebuilds it.
     */
    public static OkHttpClient mClient;
    public static SSLSocketFactory mTrustedSocketFactory;
    public static Context sContext;
    /**
     * Created lazily by getPrefs under the class lock.
     */
    public static SharedPreferences sSharedPreferences;

    /**
     * Wraps the channel name in quotes; for example str foo gives code channel-error, message
     * Unable to establish connection on channel: 'foo'. and empty details.
     */
    public static FlutterError buildChannelError(String str) {
        return new FlutterError("channel-error", "Unable to establish connection on channel: '" + str + "'.", "");
    }

    /**
     * Returns num when the store is missing, the key is absent or the read throws; num is unboxed
     * before any lookup, so a null num throws NullPointerException.
     */
    public static int getInt(String str, Integer num) {
        int intValue = num;
        MMKV mmkv = (MMKV) StorageManager.getStore().mmkv;
        if (mmkv != null) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                int d = mmkv.decodeInt(str, intValue);
                long currentTimeMillis2 = System.currentTimeMillis();
                return d;
            } catch (Throwable th) {
                // The error is logged and swallowed so the caller still gets a value.
                logError("MMKV_READ_ERROR_OTHER", str, th);
                th.printStackTrace();
                return intValue;
            }
        } else {
            logError("MMKV_READ_ERROR_NULL", str, (Throwable) null);
            return intValue;
        }
    }

    /**
     * Same pattern as getInt with a fixed default of 0, so a stored 0 and a missing key look the
     * same; containsKey tells them apart.
     */
    public static long getLong(String str) {
        MMKV mmkv = (MMKV) StorageManager.getStore().mmkv;
        if (mmkv != null) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                long e = mmkv.decodeLong(str, 0L);
                long currentTimeMillis2 = System.currentTimeMillis();
                return e;
            } catch (Throwable th) {
                logError("MMKV_READ_ERROR_OTHER", str, th);
                th.printStackTrace();
                return 0L;
            }
        } else {
            logError("MMKV_READ_ERROR_NULL", str, (Throwable) null);
            return 0L;
        }
    }

    /** Logs a storage failure and counts it while an event logger is set, up to 100. */
    public static void logError(String str, String str2, Throwable th) {
        MDLog.e("", "logEvent key=%s, errorMsg=%s, dataKey=%s", str, th != null ? th.getMessage() : "null", str2);
        // The MDLog line is written on every call; only the counter is gated and capped.
        if (logger != null && errorCount < 100) {
            errorCount++;
        }
    }

    /**
     * Failures are only logged, so callers cannot tell whether the key was removed.
     */
    public static void remove(String str) {
        MMKV mmkv = (MMKV) StorageManager.getStore().mmkv;
        if (mmkv != null) {
            try {
                mmkv.removeValueForKey(str);
            } catch (Throwable th) {
                logError("MMKV_ERROR_REMOVE_OTHER", str, th);
                th.printStackTrace();
            }
        } else {
            logError("MMKV_ERROR_REMOVE_NULL", str, (Throwable) null);
        }
    }

    /**
     * Flattens an error into the three-element list code, message, details. A FlutterError keeps
     * its own fields; any other throwable becomes its simple class name, its toString() and a
     * string with cause and full stack trace, so an IllegalStateException puts
     * IllegalStateException first. th must be non-null.
     */
    public static List toErrorList(Throwable th) {
        if (th instanceof FlutterError) {
            FlutterError flutterError = (FlutterError) th;
            return CollectionsKt.listOf(new Object[]{flutterError.code, flutterError.message, flutterError.details});
        }
        Throwable cause = th.getCause();
        return CollectionsKt.listOf(new String[]{th.getClass().getSimpleName(), th.toString(), "Cause: " + cause + ", Stacktrace: " + Log.getStackTraceString(th)});
    }

    /** Runs the block on the coroutine without dispatching and returns its result or the suspension marker. */
    public static Object invokeSuspending(JobSupport coroutine, JobSupport receiver, Function2 function2) {
        try {
            Object obj;
            try {
                // The block gets receiver and the coroutine as its continuation; a synchronous
                // throw becomes CompletedExceptionally so it takes the same completion step as a
                // normal result.
                obj = function2.invoke(receiver, coroutine);
            } catch (Throwable th) {
                obj = new CompletedExceptionally(th, false);
            }
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The block suspended; the continuation resumes the coroutine later, so the marker
            // goes back to the caller.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
            // Completes the job with the block's result; while children are still running the job
            // waits, and the caller gets the suspended marker instead of a value.
            Object resume = coroutine.makeCompletingOnce$kotlinx_coroutines_core(obj);
            if (resume == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                return coroutineSingletons;
            }
            // A failed completion is thrown to the caller rather than returned.
            if (resume instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) resume).cause;
            }
            return JobSupportKt.unboxState(resume);
        } catch (Throwable th) {
            // sneakyThrow never returns normally; writing throw here satisfies the compiler's flow
            // checks.
            throw sneakyThrow(th);
        }
    }

    /** Adds a suppressed exception, falling back to reflection on old platforms. */
    public static void addSuppressed(Throwable th, Throwable th2) {
        try {
            // A throwable is never added to itself, since Throwable.addSuppressed rejects
            // self-suppression with IllegalArgumentException.
            if (th != th2) {
                Integer sdkVersion = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
                // From API 19 addSuppressed is called directly; on older releases it is looked up
                // and invoked by reflection.
                if (sdkVersion == null || sdkVersion.intValue() >= 19) {
                    th.addSuppressed(th2);
                } else {
                    Method method = Throwable.class.getMethod("addSuppressed", Throwable.class);
                    if (method != null) {
                        method.invoke(th, th2);
                    }
                }
            }
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    /**
     * Returns z when the store is missing, the key is absent or the read throws.
     */
    public static boolean getBoolean(String str, boolean z) {
        MMKV mmkv = (MMKV) StorageManager.getStore().mmkv;
        if (mmkv != null) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                boolean c = mmkv.decodeBool(str, z);
                long currentTimeMillis2 = System.currentTimeMillis();
                return c;
            } catch (Throwable th) {
                logError("MMKV_READ_ERROR_OTHER", str, th);
                th.printStackTrace();
                return z;
            }
        } else {
            logError("MMKV_READ_ERROR_NULL", str, (Throwable) null);
            return z;
        }
    }

    /**
     * False means either the key is absent or the check failed; the two cases differ only in the
     * logged error key.
     */
    public static boolean containsKey(String str) {
        MMKV mmkv = (MMKV) StorageManager.getStore().mmkv;
        if (mmkv != null) {
            try {
                return mmkv.containsKey(str);
            } catch (Throwable th) {
                logError("MMKV_ERROR_CONTAINS_OTHER", str, th);
                th.printStackTrace();
                return false;
            }
        } else {
            logError("MMKV_ERROR_CONTAINS_NULL", str, (Throwable) null);
            return false;
        }
    }

    /**
     * str2 may be null, and then a missing key or any failure yields null.
     */
    public static String getString(String str, String str2) {
        MMKV mmkv = (MMKV) StorageManager.getStore().mmkv;
        if (mmkv != null) {
            try {
                long currentTimeMillis = System.currentTimeMillis();
                String g = mmkv.decodeString(str, str2);
                long currentTimeMillis2 = System.currentTimeMillis();
                return g;
            } catch (Throwable th) {
                logError("MMKV_READ_ERROR_OTHER", str, th);
                th.printStackTrace();
                return str2;
            }
        } else {
            logError("MMKV_READ_ERROR_NULL", str, (Throwable) null);
            return str2;
        }
    }

    /**
     * Synchronized so racing first calls create one instance; the first caller's context decides
     * the storage and later contexts are ignored. Device-protected storage can be read before the
     * user unlocks the device, and createDeviceProtectedStorageContext needs API 24.
     */
    public static synchronized SharedPreferences getPrefs(Context context) {
        if (sSharedPreferences == null) {
            sSharedPreferences = context.createDeviceProtectedStorageContext().getSharedPreferences("aegis", 0);
        }
        return sSharedPreferences;
    }

    /**
     * Null-safe equality: two nulls are equal, and null never equals a non-null value.
     */
    public static boolean equalsSafe(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Returns 0 when the app's own package info cannot be found.
     */
    public static int getAppVersionCode() {
        PackageManager packageManager = AppContext2.application.getPackageManager();
        try {
            return packageManager.getPackageInfo(AppContext2.application.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Each entry is written on its own: an empty key, a missing store or a failing put skips only
     * that entry and the loop goes on. The store is fetched once, but its mmkv field is checked
     * for every entry.
     */
    public static void saveAll(ContentValues contentValues) {
        KeyValueStore keyValueStore = StorageManager.getStore();
        if (contentValues.size() == 0) {
            return;
        }
        for (Map.Entry<String, Object> entry : contentValues.valueSet()) {
            String key = entry.getKey();
            if (TextUtils.isEmpty(key)) {
                MDLog.e("", "MMKVStorage.save(ContentValues) error:empty key!!!");
                continue;
            }
            Object value = entry.getValue();
            if (keyValueStore.mmkv == null) {
                logError("MMKV_WRITE_ERROR_NULL", key, (Throwable) null);
                continue;
            }
            try {
                keyValueStore.put(value, key);
            } catch (Throwable th) {
                logError("MMKV_WRITE_ERROR_OTHER", key, th);
                th.printStackTrace();
            }
        }
        contentValues.size();
    }

    /** Checks the failing page's origin with a request that does not follow redirects and lets the callback decide on the SSL error. */
    public static void handleSslError(WebView webView, String str, SslErrorHandler sslErrorHandler, String str2) {
        // URI.create runs before the try below, so a null or malformed str throws out of this
        // method.
        URI uri = URI.create(str);
        boolean z;
        try {
            // z marks whether the failing page matches the referee pattern; an empty URL, or any
            // error while decoding or matching, leaves it false.
            if (!TextUtils.isEmpty(str)) {
                String decode = AppContext2.decode(str);
                int flag = RefereeConfig.flag;
                z = Pattern.compile("").matcher(decode).matches();
            } else {
                z = false;
            }
        } catch (Exception e) {
            MDLog.printErrStackTrace("WebRefereeHandler", e);
            z = false;
        }
        // A client with the bundled root's trust is built for its page only; the cached one has the default trust.
        if (mClient == null || z) {
            try {
                PluginHandler instance = PluginHandler.getInstance();
                // The base client is built once from the stored builder; each probe derives a new
                // client from it, so the base settings are kept.
                if (instance.extra == null) {
                    instance.extra = ((OkHttpClient.Builder) instance.target).build();
                }
                OkHttpClient.Builder builder = ((OkHttpClient) instance.extra).newBuilder();
                // Redirects are off, so the callback sees the origin's own response rather than
                // its redirect target.
                builder.followRedirects(false);
                if (z) {
                    builder.sslSocketFactory(getTrustedSocketFactory());
                }
                mClient = builder.build();
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        OkHttpClient client = mClient;
        String str3 = uri.getScheme() + "://" + uri.getHost();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(str3);
        Request request = requestBuilder.build();
        // enqueue returns at once; the handler, URLs and WebView go to SslErrorCallback, which
        // OkHttp runs on its own thread when the probe finishes.
        client.newCall(request).enqueue(new SslErrorCallback(sslErrorHandler, str, uri, str3, str2, webView));
        // Clearing the cached client after a trusted-factory probe stops later pages that do not
        // match from reusing it.
        if (z) {
            mClient = null;
        }
    }

    /** Builds and caches a TLS socket factory that trusts the bundled root certificate. */
    public static SSLSocketFactory getTrustedSocketFactory() throws IOException {
        SSLSocketFactory sSLSocketFactory2 = mTrustedSocketFactory;
        if (sSLSocketFactory2 != null) {
            return sSLSocketFactory2;
        }
        // A missing asset throws IOException to the caller before anything is cached.
        InputStream stream = AppContext2.application.getAssets().open("MomoRootCA.der");
        InputStream[] inputStreamArr = {new BufferedInputStream(stream)};
        PluginHandler.getInstance();
        SSLSocketFactory sSLSocketFactory;
        try {
            TrustManager[] trustManagers = SecurityUtils.loadTrustManagers(inputStreamArr);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            TrustManager trustManager;
            // When trust managers load, the first X509 one is wrapped, and the wrapper gets null
            // if there is none; when loading returns null, DefaultTrustManager is used.
            if (trustManagers != null) {
                X509TrustManager x509TrustManager = null;
                for (TrustManager candidate : trustManagers) {
                    if (candidate instanceof X509TrustManager) {
                        x509TrustManager = (X509TrustManager) candidate;
                        break;
                    }
                }
                trustManager = new WrappedTrustManager(x509TrustManager);
            } else {
                trustManager = new DefaultTrustManager();
            }
            // No key managers are passed, so no client certificate is offered; only the chosen
            // trust manager is installed.
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            sSLSocketFactory = sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        } catch (KeyManagementException e) {
            throw new AssertionError(e);
        } catch (KeyStoreException e) {
            throw new AssertionError(e);
        }
        mTrustedSocketFactory = sSLSocketFactory;
        return sSLSocketFactory;
    }

    /**
     * Returns what the store's put reports, or false when the store is missing or put throws; the
     * arguments go value first, then key.
     */
    public static boolean putValue(Object obj, String str) {
        KeyValueStore keyValueStore = StorageManager.getStore();
        if (keyValueStore.mmkv == null) {
            logError("MMKV_WRITE_ERROR_NULL", str, (Throwable) null);
            return false;
        }
        try {
            return keyValueStore.put(obj, str);
        } catch (Throwable th) {
            logError("MMKV_WRITE_ERROR_OTHER", str, th);
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the permission check fails. Otherwise it returns total, free and available
     * bytes of the data partition, where available counts only what apps may use and free includes
     * reserved blocks; if StatFs fails, an error string is stored instead.
     */
    public static JSONObject getStorageInfo() {
        Context context = ReportConfig.appContext;
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, SecurityUtils.decodeString(new byte[]{})) == 0) {
            JSONObject jSONObject = new JSONObject();
            try {
                StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                long availableBytes = statFs.getAvailableBytes();
                long totalBytes = statFs.getTotalBytes();
                long freeBytes = statFs.getFreeBytes();
                jSONObject.put(SecurityUtils.decodeString(new byte[]{}), totalBytes);
                jSONObject.put(SecurityUtils.decodeString(new byte[]{}), freeBytes);
                jSONObject.put(SecurityUtils.decodeString(new byte[]{}), availableBytes);
            } catch (Exception e) {
                try {
                    // Even if writing the error fails, the partly filled object is still returned.
                    jSONObject.put(SecurityUtils.decodeString(new byte[]{}), e.toString());
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            return jSONObject;
        }
        return null;
    }

    /** Rethrows any throwable without declaring checked exceptions. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged; the
        // declared return type lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
