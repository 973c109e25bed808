package com.mm.rifle;

import android.content.Context;

import java.io.File;

/** The current process name and where crash reports are kept. */
public final class CrashUtil {
    private static volatile String processName;

    private CrashUtil() {
    }

    public static void setProcessName(String name) {
        processName = name;
    }

    public static String getProcessName() {
        return processName;
    }

    /** files/rifle_crash/&lt;process&gt;: one folder per process, so processes never share a report file. */
    public static String getDefaultCrashDir(Context context) {
        String process = processName == null ? context.getPackageName() : processName;
        File dir = new File(new File(context.getFilesDir(), "rifle_crash"), process.replace(':', '_'));
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
