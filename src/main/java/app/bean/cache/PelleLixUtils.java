package app.bean.cache;

import com.galravan.mdlog.MDLog;
import db.DbManager;

/** Helpers of the web container's log database. */
public final class PelleLixUtils {
    /** Bridge calls are also recorded for the quality log when set. */
    public static boolean enabled;

    private PelleLixUtils() {
    }

    /** Runs a log-database task on the database thread; dropped before the database exists. */
    public static void registerDbTask(Runnable task) {
        DbManager db = DbManager.instance;
        if (db != null && task != null) {
            db.worker.post(task);
        }
    }

    /** Logs a failed offline-package step: the package's bid and the failure message. */
    public static void postDbMessagePair(String bid, String message) {
        MDLog.e("MultipleMKPackageManager", "bid=%s error=%s", bid, message);
    }
}
