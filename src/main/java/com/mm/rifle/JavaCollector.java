package com.mm.rifle;

import com.mm.rifle.exception.RifleException;
import com.mm.rifle.exception.RifleExceptionHandler;
import com.mm.rifle.exception.RifleExceptionType;

/** Catches uncaught Java exceptions: writes the report, then hands the exception to the handler that was there before. */
public final class JavaCollector {
    private static volatile boolean installed;

    private JavaCollector() {
    }

    public static synchronized void init() {
        if (installed) {
            return;
        }
        installed = true;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            try {
                RifleHandler.get().handle(new RifleExceptionHandler(thread, Thread.currentThread(),
                        new RifleException.Builder(RifleExceptionType.JAVA_CRASH).build(), throwable));
            } catch (Throwable ignored) {
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    /** Test hook (Rifle.testJavaCrash): throws on the calling thread. */
    public static void javaCrash() {
        throw new RuntimeException("Rifle test java crash");
    }
}
