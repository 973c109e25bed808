package com.mm.mmfile;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.dispatch.FileWriteState;
import app.dispatch.SessionRegistry;
import app.dispatch.TimeConfig;
import app.dispatch.UploadTask;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The log-file upload clock (also imported as MmFileUploader, UploadScheduler and mmfile.c_2): keeps the registered
 * upload tasks ordered by their next uptime and posts the first one to its handler (MessageDispatchHandler mode 0),
 * which runs it on ExecutorHolder and schedules it again one interval later.
 */
public class FileUploadManager {
    public LinkedList<TimeConfig> queue;
    public ReentrantLock lock;
    public HandlerThread thread;
    public Handler handler;
    public TimeConfig scheduledTask;

    /** Adds a task; the caller holds the lock. */
    public void enqueue(TimeConfig task) {
        schedule(task);
    }

    /** Inserts the task by time and posts the earliest task if it is not the one already posted. */
    public void schedule(TimeConfig task) {
        int i = 0;
        while (i < queue.size() && queue.get(i).timeMillis <= task.timeMillis) {
            i++;
        }
        queue.add(i, task);
        TimeConfig first = queue.getFirst();
        if (first != scheduledTask) {
            scheduledTask = first;
            handler.sendMessageAtTime(Message.obtain(handler, 0, first), first.timeMillis);
        }
    }

    /** Uploads every log file of the businesses whose upload task is the given one. */
    public static void process(TimeConfig config) {
        Object[] states;
        synchronized (SessionRegistry.keys) {
            states = SessionRegistry.keys.toArray();
        }
        for (Object o : states) {
            FileWriteState state = (FileWriteState) o;
            if (state.helper != config.cacheConfig || state.writeConfig == null) {
                continue;
            }
            MMFile file = MMFile.get(state.writeConfig);
            if (file != null) {
                file.flush();
            }
            String prefix = state.writeConfig.getFilePrefix() + "_";
            File[] logs = new File(state.writeConfig.getLogDir()).listFiles();
            if (logs == null) {
                continue;
            }
            for (File log : logs) {
                if (log.isFile() && log.getName().startsWith(prefix)) {
                    upload(config.cacheConfig, log);
                }
            }
        }
    }

    /** Hands one file to the task's uploader; a file that went up is deleted. */
    public static void upload(UploadTask task, File file) {
        if (task.uploader.upload(file)) {
            task.uploaded = true;
            file.delete();
        }
    }
}
