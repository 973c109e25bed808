/*
 * Lazily created process-wide singleton whose constructor prepares a main-thread Handler, a root
 * AppContextHolder holding a list with one child, a FileStore bound to the storage file with its
 * own ReentrantLock, and a RadarHub. Calling start() hands the instance to a background
 * DispatchTask and posts WorkRunnable(0) to the main thread, which drains the pending set.
 */
package app.radar;

import app.executor.DispatchTask;

import app.mk.bootstrap.FileStore;

import app.radar2.RadarHub;

import android.os.Handler;
import android.os.Looper;

import com.mm.rifle.ThreadUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

import storage.ResultChecker;

public final class TraceInitializer {
    public static TraceInitializer instance;
    public final FileStore storage;
    public volatile boolean initialized = false;
    public final RadarHub helper;
    public final Handler mainHandler;
    public final AppContextHolder taskQueue;

    public TraceInitializer() {
        Looper mainLooper = Looper.getMainLooper();
        this.mainHandler = new Handler(mainLooper);
        AppContextHolder rootHolder = new AppContextHolder(1);
        LinkedList list = new LinkedList<>();
        rootHolder.entries = list;
        list.add(new AppContextHolder(0));
        this.taskQueue = rootHolder;
        File file = ResultChecker.getStorageFile();
        FileStore fileStore = new FileStore(4, false);
        fileStore.lock = new ReentrantLock();
        fileStore.file = file;
        this.storage = fileStore;
        this.helper = new RadarHub();
    }

    /**
     * Double-checked locking: the unlocked null test skips synchronization once created, and the
     * second test inside the lock stops two racing threads from each constructing an instance.
     */
    public static TraceInitializer getInstance() {
        if (instance == null) {
            synchronized (TraceInitializer.class) {
                if (instance == null) {
                    instance = new TraceInitializer();
                }
            }
        }
        return instance;
    }

    public final void start() {
        // Returns at once when initialized is set; the volatile flag makes a write from another
        // thread visible here.
        if (this.initialized) {
            return;
        }
        Looper.getMainLooper();
        Looper.myLooper();
        ThreadUtils.execute(new DispatchTask(5, this));
        this.mainHandler.post(new WorkRunnable(0));
    }
}
