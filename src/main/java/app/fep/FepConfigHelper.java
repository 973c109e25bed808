/*
 * Static helpers for file and configuration work. They close resources while keeping the first
 * failure, compare values that may be null, and log under the "MMFile" tag. Others locate or
 * create fepConfig.json and read it, register Flutter plugins through reflection, and rethrow
 * fatal errors. Many of them report failures by logging and returning a fallback instead of
 * throwing.
 */
package app.fep;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.window.BackEvent;


import app.common.CommonUtils;

import app.download.AppContext2;


import app.text.FileUtils;


import com.galravan.mdlog.MDLog;

import fep.FeatureFlags;


import talvetra.com.mklibrary.fep.FepVersion;

import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import io.flutter.embedding.engine.FlutterEngine;

import kotlin.jvm.internal.Intrinsics;

public abstract class FepConfigHelper {
    public static ThreadPoolExecutor executor;


    /**
     * Mirrors try-with-resources: with no pending throwable th, a close failure propagates; with
     * one, the close failure goes to CommonUtils.addSuppressed with th and is not thrown. Either
     * way th itself is not thrown here, so the caller rethrows it.
     */
    public static final void closeSafely(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    CommonUtils.addSuppressed(th, th2);
                }
            }
        } catch (Throwable th3) {
            // close() may fail with a checked exception; it is passed on unchanged.
            throw sneakyThrow(th3);
        }
    }

    /**
     * Nulls sort first, and the same reference, including two nulls, compares as 0.
     */
    public static int compareNullable(Comparable comparable, Comparable comparable2) {
        if (comparable == comparable2) {
            return 0;
        }
        if (comparable == null) {
            return -1;
        }
        if (comparable2 == null) {
            return 1;
        }
        return comparable.compareTo(comparable2);
    }

    public static void logDebug(String str, Object... objArr) {
        Log.d("MMFile", String.format(str, objArr));
    }


    /**
     * Prefers the first external files directory when storage is mounted and that entry is
     * non-null; otherwise it uses the internal files directory. A missing file is created empty,
     * and an IOException from creating it propagates.
     */
    public static File getFepConfigFile() throws IOException {
        StringBuilder pathBuilder;
        String fileName;
        if ("mounted".equals(Environment.getExternalStorageState())) {
            File externalDir = AppContext2.application.getExternalFilesDirs(null)[0];
            if (externalDir == null) {
                pathBuilder = new StringBuilder().append(AppContext2.application.getFilesDir().getAbsolutePath());
                fileName = "fepConfig.json";
            } else {
                pathBuilder = new StringBuilder().append(externalDir.getAbsolutePath());
                fileName = "fepConfig.json";
            }
        } else {
            pathBuilder = new StringBuilder().append(AppContext2.application.getFilesDir().getAbsolutePath());
            fileName = "fepConfig.json";
        }
        String path = pathBuilder.append(File.separator).append(fileName).toString();
        File configFile = new File(path);
        if (configFile.exists()) {
            return configFile;
        }
        configFile.createNewFile();
        return configFile;
    }

    /**
     * Writes an empty error line and then the full stack trace as a second entry.
     */
    public static void logError(Throwable th) {
        Log.e("MMFile", "");
        Log.e("MMFile", Log.getStackTraceString(th));
    }

    /**
     * Any failure while locating, creating or reading the file is logged and returns "", so
     * callers cannot tell it apart from an empty file.
     */
    public static String readWebConfig() {
        try {
            return FileUtils.readText(getFepConfigFile());
        } catch (Exception e) {
            e.printStackTrace();
            MDLog.d("FepPublishManager", "readWebConfig fail " + e.getMessage());
            return "";
        }
    }

    /**
     * The registrant is looked up and invoked reflectively; any failure, such as a missing method,
     * is logged and never thrown.
     */
    public static void registerPlugins(FlutterEngine flutterEngine) {
        try {
            GeneratedPluginRegistrant.class.getDeclaredMethod("registerWith", FlutterEngine.class).invoke(null, flutterEngine);
        } catch (Exception e) {
            Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine (" + flutterEngine + ") but could not find or invoke the GeneratedPluginRegistrant.");
            Log.e("GeneratedPluginsRegister", "Received exception while registering", e);
        }
    }

    /**
     * Only virtual machine errors, ThreadDeath and linkage errors are rethrown; every other
     * throwable returns normally so the caller may handle it.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        }
        if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        }
        if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    /**
     * Versions match when they agree after integer division by 10: 123 and 129 both give 12 and
     * match, while 129 and 130 give 12 and 13 and do not.
     */
    public static boolean sameVersionGroup(long j, long j2) {
        StringBuilder builder = new StringBuilder("localVersion: ").append(j).append(" configVersion: ");
        builder.append(j2);
        MDLog.d("FepPublishManager", builder.toString());
        if (j / 10 == j2 / 10) {
            return true;
        }
        return false;
    }

    /**
     * Erasure turns the generic cast into a no-op, so a checked throwable leaves without being
     * declared. The return type lets callers write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
