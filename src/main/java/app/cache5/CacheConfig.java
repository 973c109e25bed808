package app.cache5;

import app.boot.SubtitleMediaHelper;
import app.database.DatabaseConfig;
import app.download.AppContext2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The static initializer runs once, on first use of the class.
 */
public abstract class CacheConfig {
    public static final SubtitleMediaHelper scheduler;

    static {
        SubtitleMediaHelper helper = new SubtitleMediaHelper(7);
        DatabaseConfig dbConfig = new DatabaseConfig(AppContext2.application, "mk.db", null, 2, 1);
        // The holder and both static fields are set under the DatabaseHolder class lock, so code
        // that locks on that class sees them set together.
        synchronized (DatabaseHolder.class) {
            DatabaseHolder holder = new DatabaseHolder();
            holder.openCount = new AtomicInteger();
            DatabaseHolder.instance = holder;
            DatabaseHolder.openHelper = dbConfig;
        }
        scheduler = helper;
    }
}
