package app.hprof;

import java.io.File;
import java.io.FileFilter;

/** Heap dumps older than three days at the given time (WorkRunnable 12 deletes them). */
public final class ExpiredFileFilter implements FileFilter {
    public static final long EXPIRE_MILLIS = 3L * 24 * 60 * 60 * 1000;
    public final long now;

    public ExpiredFileFilter(long now) {
        this.now = now;
    }

    @Override
    public boolean accept(File file) {
        return file.isFile() && now - file.lastModified() > EXPIRE_MILLIS;
    }
}
