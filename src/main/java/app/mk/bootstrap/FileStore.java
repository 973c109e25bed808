package app.mk.bootstrap;

import app.radar.EventWriter;
import app.radar.LogEvent;

import java.io.File;
import java.util.concurrent.locks.ReentrantLock;

import storage.EventStorage;

/**
 * TraceInitializer's event store (also read as storage.EventStorage and ReportStorage): events go through one
 * EventWriter into {@link #file}, a JSON array in the radar cache folder; an ANR (type 3) or leak (type 5)
 * event there starts the upload (DispatchTask 15 → TraceInitializer.start).
 */
public final class FileStore implements EventStorage {
    public final int kind;
    public final boolean flag;
    public ReentrantLock lock;
    public File file;
    public EventWriter writer;

    public FileStore(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void save(LogEvent event) {
        lock.lock();
        try {
            if (writer == null) {
                writer = new EventWriter(file);
            }
            writer.enqueue(event);
        } finally {
            lock.unlock();
        }
    }

    /** A leak report (MatrixPluginListener): stored like any event; its type starts the upload. */
    public void upload(LogEvent event) {
        save(event);
    }

    /** Closes the JSON array of the current file before the packer takes it away (AnrCacheTask). */
    public void finish() {
        lock.lock();
        try {
            if (writer != null && file.exists()) {
                writer.close(file);
            }
        } finally {
            lock.unlock();
        }
    }
}
