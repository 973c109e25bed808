/*
 * Adapts logging, event dispatch and startup helpers behind one class that also implements
 * ICrashLog by forwarding each level to android.util.Log. The static helpers don't depend on any
 * instance: sendEvent builds an EventMessage for the TaskConfig singleton, configureDefaults and
 * ensureDefaultConfiguration register and unregister JsonResultCallback wrappers under an empty
 * key, startOfflineDownloads launches one coroutine per configured download, and listNativeLibs
 * scans the installed APK files through getApkPaths. An instance differs only by its kind code,
 * which toString reads, and getInstance shares a lazily created kind-0 instance.
 */
package app.bridge5;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import kotlin.text.StringsKt;


import app.pellelix.MessageType;




import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;





import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaCodec;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import eventbus.EventHandler;
import eventbus.EventMessage;
import eventbus.TaskConfig;

import com.galravan.mdlog.MDLog;
import com.google.gson.Gson;
import com.mm.rifle.ICrashLog;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

import offline.OfflineCallback;
import offline.OfflineConfig;
import offline.OfflineTask;

import app.bean.cache.JsonResultCallback;

import offline.OfflineRequest;


import strings.StringDecoder;

import util.callback.BridgeException;





public class MomoAdapter implements ICrashLog {
    /**
     * Built eagerly with kind 28; the other two static references start null and only instance is
     * assigned here, by getInstance.
     */
    public static final MomoAdapter emptyInstance = new MomoAdapter(28);
    public static MomoAdapter fallbackInstance = null;
    public static MomoAdapter instance = null;
    public final int kind;

    public void start() {
    }

    public void stop() {
    }

    public void flush() {
    }

    public void accept(Object obj) {
    }

    /**
     * The second null check inside the lock keeps two threads that both saw null from each
     * building an instance, so later callers get the one kind-0 object.
     */
    public static MomoAdapter getInstance() {
        if (instance == null) {
            synchronized (MomoAdapter.class) {
                if (instance == null) {
                    instance = new MomoAdapter(0);
                }
            }
        }
        return instance;
    }

    public MomoAdapter(int i) {
        this.kind = i;
    }

    /**
     * The layout manager is not stored; this constructor only fixes kind at 12.
     */
    public MomoAdapter(StaggeredGridLayoutManager staggeredGridLayoutManager) {
        this.kind = 12;
    }

    /**
     * Each level method calls the matching Log level, with f mapped to Log.wtf, and logs a null
     * message as an empty string.
     */
    @Override
    public void d(String str, String str2) {
        Log.d(str, str2 != null ? str2 : "");
    }

    @Override
    public void e(String str, String str2) {
        Log.e(str, str2 != null ? str2 : "");
    }

    @Override
    public void f(String str, String str2) {
        Log.wtf(str, str2 != null ? str2 : "");
    }

    @Override
    public void i(String str, String str2) {
        Log.i(str, str2 != null ? str2 : "");
    }

    @Override
    public void v(String str, String str2) {
        Log.v(str, str2 != null ? str2 : "");
    }

    @Override
    public void w(String str, String str2) {
        Log.w(str, str2 != null ? str2 : "");
    }

    @Override
    public long getTime() {
        return System.currentTimeMillis();
    }

    /**
     * Only the throwable's message is logged, not its stack trace; a null throwable or a null
     * message gives an empty string.
     */
    @Override
    public void printError(String str, Throwable th) {
        String str2 = "";
        if (th != null) {
            String message = th.getMessage();
            if (message != null) {
                str2 = message;
            }
        }
        Log.e(str, str2);
    }

    /**
     * Null is ignored and an IOException from close is swallowed, so callers can use this in
     * cleanup paths without a try block.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public boolean isDisabled() {
        return false;
    }

    @Override
    public String toString() {
        // Only kind 22 gets the fixed name; every other kind, including 0, 12 and 28 used in this
        // class, falls back to the default Object form.
        int i = this.kind;
        if (22 == i) {
            return "EmptyConsumer";
        }
        return super.toString();
    }

    /**
     * A null argument is logged as the text "null" under the fixed tag instead of being
     * dereferenced.
     */
    public static void logInfo(String str) {
        StringBuilder sb = new StringBuilder();
        Object obj = "null";
        sb.append(str != null ? str : obj);
        sb.append("");
        MDLog.i("momo", sb.toString());
    }

    public static void logDebug(String str) {
        StringBuilder sb = new StringBuilder();
        Object obj = "null";
        sb.append(str != null ? str : obj);
        sb.append("");
        MDLog.d("momo", sb.toString());
    }

    /**
     * Unlike logInfo, this calls toString on the argument, so a null string throws
     * NullPointerException.
     */
    public static void warn(String str) {
        MDLog.w("momo", "" + str.toString());
    }

    public static void logError(Throwable th) {
        MDLog.printErrStackTrace("momo", th, "", "momo" + "");
    }

    /**
     * Targets come from splitting str2 on "|", so "a|b" yields ["a", "b"]; the JSON, when given,
     * is converted by Gson into a Map payload, and a null JSON leaves the payload field as the
     * constructor set it. The message is dispatched before the log line is written.
     */
    public static void sendEvent(String str, String str2, JSONObject jSONObject) {
        EventMessage eventMessage = new EventMessage(str);
        eventMessage.source = "";
        eventMessage.targets = (String[]) StringsKt.split(str2, new String[]{"|"}, false, 0).toArray(new String[0]);
        if (jSONObject != null) {
            String jSONObject2 = jSONObject.toString();
            if (TextUtils.isEmpty(jSONObject2)) {
                eventMessage.payload = null;
            } else {
                eventMessage.payload = (Map) new Gson().fromJson(jSONObject2, Map.class);
            }
        }
        TaskConfig.getInstance().dispatch(eventMessage);
        MDLog.i("GlobalEventAdapter", "sendEvent---" + str + "---" + str2 + "---" + jSONObject);
    }

    /**
     * Wraps the handler in a new JsonResultCallback with the same empty key used by
     * configureDefaults; whether this removes the earlier registration depends on how TaskConfig
     * matches callbacks.
     */
    public static void ensureDefaultConfiguration(EventHandler eventHandler) {
        TaskConfig.getInstance().unregister(new JsonResultCallback(eventHandler), "");
        MDLog.i("GlobalEventAdapter", "unregister---" + eventHandler);
    }

    /**
     * Reads data.mk_config from the argument; if either object is missing, the request's target
     * stays null. A null argument throws on the first optJSONObject call.
     */
    public static void startOfflineDownloads(JSONObject jSONObject) {
        ArrayList arrayList = OfflineConfig.downloads;
        JSONObject optJSONObject = jSONObject.optJSONObject("data");
        JSONObject optJSONObject2 = optJSONObject != null ? optJSONObject.optJSONObject("mk_config") : null;
        OfflineRequest taggedHolder = new OfflineRequest(false);
        if (optJSONObject2 != null) {
            String optString = optJSONObject2.optString("swBlackList");
        }
        if (optJSONObject2 != null) {
            String optString2 = optJSONObject2.optString("serviceWorker");
        }
        // Only the downloadMk array becomes the request target; this same request object is handed
        // to every task's callback below.
        taggedHolder.target = optJSONObject2 != null ? optJSONObject2.optJSONArray("downloadMk") : null;
        if (optJSONObject2 != null) {
            optJSONObject2.optJSONArray("downloadMg");
        }
        MDLog.i("OfflineDownloader", "buildRequest=" + taggedHolder);
        // Each task gets its own coroutine on the IO dispatcher, started immediately, and they all
        // run without being awaited, so this method returns before any download finishes.
        for (OfflineTask offlineTask : (ArrayList<OfflineTask>) OfflineConfig.downloads) {
            GlobalScope appScope = GlobalScope.INSTANCE;
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            // One background job per configured download task
            BuildersKt.launch(appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new OfflineCallback(offlineTask, null, taggedHolder));
        }
    }

    /**
     * Collects the names of lib subfolders that contain an entry named str in any installed APK
     * file. For example, str "libx.so" and an entry "lib/arm64-v8a/libx.so" add "arm64-v8a". str
     * is inserted as a regex fragment, so a dot in it matches any character.
     */
    public static String[] listNativeLibs(Context context, String str) {
        Pattern compile = Pattern.compile("lib" + File.separatorChar + "([^" + File.separatorChar + "]*)" + File.separatorChar + str);
        HashSet hashSet = new HashSet();
        for (String str2 : getApkPaths(context)) {
            try {
                // Mode 1 is ZipFile.OPEN_READ; an APK that fails to open or read is skipped by the
                // catch below, so the result can be partial or empty.
                ZipFile zipFile = new ZipFile(new File(str2), 1);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = compile.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        // The HashSet drops folder names found in more than one APK, so each name
                        // appears once in no fixed order.
                        hashSet.add(matcher.group(1));
                    }
                }
            } catch (IOException unused) {
            }
        }
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * Returns the base APK first, then any split APKs in their given order; with no splits the
     * array has just the base path.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] strArr = applicationInfo.splitSourceDirs;
        if (strArr == null || strArr.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] strArr2 = new String[strArr.length + 1];
        strArr2[0] = applicationInfo.sourceDir;
        System.arraycopy(strArr, 0, strArr2, 1, strArr.length);
        return strArr2;
    }

    /**
     * Registers under the empty key, the same key ensureDefaultConfiguration passes when
     * unregistering.
     */
    public static void configureDefaults(EventHandler eventHandler) {
        TaskConfig.getInstance().register(new JsonResultCallback(eventHandler), "");
        MDLog.i("GlobalEventAdapter", "register---" + eventHandler);
    }

    /**
     * Linear scan over all constants; the first with a matching code wins and an unknown code
     * returns null.
     */
    public static MessageType fromCode(int i) {
        for (MessageType messageType : MessageType.values()) {
            if (messageType.code == i) {
                return messageType;
            }
        }
        return null;
    }

    /**
     * Reports no element, and getSize and getPosition throw NoSuchElementException since there is
     * no current element.
     */
    public boolean next() {
        return false;
    }

    public long getSize() {
        throw new NoSuchElementException();
    }

    public long getPosition() {
        throw new NoSuchElementException();
    }
}
