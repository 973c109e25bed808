package app.mk.bootstrap;

import android.os.Build;

/** Push SDK runtime checks (SnapshotTask's notification-channel state). */
public final class RuntimeChecks {
    private RuntimeChecks() {
    }

    /** Whether the channel's float/keyguard settings come from the vendor's settings provider (Xiaomi, Android 10+). */
    public static boolean useSettingsProvider() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >= 29
                && app.payload2.IdGenerator.settingsProvider != null;
    }
}
