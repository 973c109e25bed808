package com.mm.rifle;

/**
 * Native crash collection through the SDK's native library "rifle". Without that library (none
 * ships with this build) the collector stays off and the test crashes only log.
 */
public final class NativeCollector {
    private static volatile boolean loaded;

    private NativeCollector() {
    }

    public static synchronized void init() {
        if (loaded) {
            return;
        }
        try {
            UserStrategy.LibraryLoader loader = Global.strategy == null ? null : Global.strategy.libraryLoader;
            if (loader != null) {
                loader.loadLibrary("rifle");
            } else {
                System.loadLibrary("rifle");
            }
            nativeInit(Global.crashHomeDir);
            loaded = true;
        } catch (Throwable e) {
            CrashLog.e("native collector unavailable: " + e);
        }
    }

    public static void testNativeCrash() {
        if (loaded) {
            nativeCrash(false);
        } else {
            CrashLog.e("testNativeCrash: native collector unavailable");
        }
    }

    public static void testNativeThreadCrash() {
        if (loaded) {
            nativeCrash(true);
        } else {
            CrashLog.e("testNativeThreadCrash: native collector unavailable");
        }
    }

    private static native void nativeInit(String crashDir);

    private static native void nativeCrash(boolean onNewThread);
}
