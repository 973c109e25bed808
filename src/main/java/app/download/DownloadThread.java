/*
 * Lazily created, process-wide HandlerThread named "downloadhandler" that runs Runnables on its
 * own looper. Tasks held in pendingTasks when the looper becomes ready are posted to the new
 * handler then. quit and quitSafely both drop every queued message and pending task before
 * stopping the looper. onLooperPrepared and the quit methods lock on the instance, so clearing and
 * reposting do not interleave.
 */
package app.download;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.Iterator;

public final class DownloadThread extends HandlerThread {
    
    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully assigned
     * reference.
     */
    public static volatile DownloadThread instance;
    
    public Handler handler;
    public ArrayList pendingTasks;
    
    public static DownloadThread getInstance() {
        
        if (instance == null) {
            synchronized (DownloadThread.class) {
                if (instance == null) {
                    DownloadThread thread = new DownloadThread("downloadhandler");
                    // The list is set before the thread is published and started, so
                    // onLooperPrepared never finds it null.
                    thread.pendingTasks = new ArrayList();
                    instance = thread;
                    instance.start();
                }
            }
        }
        return instance;
    }
    
    @Override
    public final synchronized void onLooperPrepared() {
        // The no-argument Handler binds to the calling thread's looper, which here is this
        // thread's own.
        handler = new Handler();
        ArrayList tasksCopy;
        // Posts from a clone of the list, leaving pendingTasks itself unchanged by this step.
        tasksCopy = (ArrayList<Runnable>) pendingTasks.clone();
        
        if (!tasksCopy.isEmpty()) {
            Iterator tasksIter = tasksCopy.iterator();
            while (tasksIter.hasNext()) {
                Runnable task = (Runnable) tasksIter.next();
                handler.post(task);
            }
        }
    }
    
    public DownloadThread(String name) {
        super(name);
    }
    
    @Override
    public final boolean quit() {
        synchronized (this) {
            synchronized (this) {
                if (handler != null) {
                    // A null token removes every callback and message queued on this handler;
                    // handler is still null if the looper was never prepared.
                    handler.removeCallbacksAndMessages(null);
                }
                
                pendingTasks.clear();
            }
            return super.quit();
        }
    }
    
    @Override
    public final boolean quitSafely() {
        synchronized (this) {
            synchronized (this) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                
                pendingTasks.clear();
            }
            // Same clearing as quit, but the looper first finishes messages that are already due.
            return super.quitSafely();
        }
    }
}
