/*
 * Loads the mmsmses native library once, when the class is initialized, and exposes a static call
 * that passes a byte array and an integer command to jni.NativeCommands.doCommand and returns its
 * bytes.
 */
package com.talvetra.obvavio;

import app.executor.StringDecoder;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.c_2;

import java.io.File;
import java.lang.reflect.Method;

public abstract class Coded {
    static {
        try {
            // The application context is fetched reflectively from
            // ActivityThread.currentApplication and stored in c_2.c; any failure is swallowed and
            // leaves c_2.c unchanged.
            Class activityThreadClass = Class.forName("android.app.ActivityThread");
            Method currentApplication = activityThreadClass.getMethod("currentApplication");
            Application application = (Application)currentApplication.invoke((Object)null, (Object[])null);
            c_2.c = application.getApplicationContext();
        } catch (Exception e) {
        }

        Context context = c_2.c;
        // Try the system library path first, then the app's lib directory, then the fallback loader.
        load:
        {
            if (!TextUtils.isEmpty("mmsmses")) {
                try {
                    System.loadLibrary("mmsmses");
                    break load;
                } catch (Throwable e) {
                }
            }

            if (context != null && !TextUtils.isEmpty("mmsmses")) {
                try {
                    String libDir = context.getApplicationInfo().dataDir + "/lib";
                    System.load(libDir + File.separator + "libmmsmses.so");
                    break load;
                } catch (Throwable e) {
                }
            }

            // Reached only when both load attempts threw, or when the first threw and the context
            // was null.
            StringDecoder.loadFallback(context, "mmsmses");
        }
    }

    public static byte[] doCommand(byte[] input, int command) { return jni.NativeCommands.doCommand(input, command); }
}
