/*
 * Finds the running process's name by trying sources in order and returning the first usable one.
 * The order is Application.getProcessName on API 28 and later, then the ActivityManager entry
 * whose pid matches this process, then /proc/self/cmdline, and last the package name.
 */
package com.mm.rifle;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Finds the name of the running process. */
public final class ProcessNameImpl {
    private ProcessNameImpl() {
    }

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (name != null && !name.isEmpty()) {
                return name;
            }
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Either the manager or its process list can be null; in both cases the lookup falls
        // through to reading cmdline.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            // cmdline holds the arguments separated by NUL bytes, so the scan stops at the first
            // NUL and keeps only the process name. For example, "com.app:push\0" gives end 12. A
            // name longer than 256 bytes is cut, and a read of -1 leaves end at 0.
            byte[] buffer = new byte[256];
            int length = in.read(buffer);
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            if (end > 0) {
                return new String(buffer, 0, end, StandardCharsets.UTF_8);
            }
        } catch (Exception ignored) {
        }
        // This is the last fallback, used when every source above gave nothing.
        return context.getPackageName();
    }
}
