/*
 * Routes text content by business name to per-config file writers and schedules periodic uploads.
 * register must run first: it binds each FileWriteState's config to a new MMFileEntry in
 * MMFile.files, maps each of its business names to that state in SessionRegistry.entries, and,
 * when its UploadTask has a positive interval and an uploader, queues a timed entry on the shared
 * FileUploadManager. write and writeWithHeads look up the state by business name, resolve its
 * MMFile and put the current wall-clock time in front of the heads; flush does the same lookup but
 * quietly skips unknown names.
 */
package com.mm.mmfile;

import text.StringUtils;

import app.dispatch.CacheHolder;
import app.dispatch.FileWriteState;
import app.dispatch.LibraryLoader;
import app.dispatch.MessageDispatchHandler;
import app.dispatch.SessionRegistry;
import app.dispatch.TimeConfig;
import app.dispatch.UploadTask;

import android.os.HandlerThread;
import android.os.SystemClock;

import com.mm.mmfile.core.FileWriteConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public abstract class MMFileManager {
    public static void setCallback(LibraryLoader loader) {
        MMFile.callback = loader;
    }

    /**
     * A config may be registered only once across all calls, and a business name may map to only
     * one state; either duplicate throws a RuntimeException and stops processing of the remaining
     * states.
     */
    public static void register(FileWriteState... states) {
        HashMap entries = SessionRegistry.entries;
        int count = states.length;

        for(int i = 0; i < count; ++i) {
            FileWriteState state = states[i];
            SessionRegistry.keys.add(state);
            FileWriteConfig config = state.writeConfig;
            HashMap files = MMFile.files;
            if (files.containsKey(config)) {
                throw new RuntimeException("fileWriteConfig is already registered");
            }

            if (config == null) {
                throw new RuntimeException("fileWriteConfig can not be null");
            }

            files.put(config, new MMFileEntry(config));
            String[] businesses = state.fileNames;
            if (businesses != null) {
                String[] businessArray = businesses;
                int businessCount = businesses.length;

                for(int j = 0; j < businessCount; ++j) {
                    String business = businessArray[j];
                    // The existing mapping is checked before put, so a rejected business keeps
                    // its earlier state.
                    FileWriteState previous = (FileWriteState)SessionRegistry.entries.get(business);
                    if (previous != null) {
                        throw new RuntimeException(StringUtils.format("business: ", business, " can not map multiple strategy type"));
                    }
                    SessionRegistry.entries.put(business, state);
                }
            }

            FileUploadManager scheduler = CacheHolder.instance;
            UploadTask task = state.helper;
            if (task != null && task.timestamp > 0L && task.uploader != null) {
                // The uploader thread is started lazily, once, under the scheduler's monitor, and
                // its handler is bound to that thread's looper so queued entries are handled
                // there.
                synchronized(scheduler) {
                    if (scheduler.thread == null) {
                        (scheduler.thread = new HandlerThread("MMFileUploader")).start();
                        scheduler.handler = new MessageDispatchHandler(scheduler, scheduler.thread.getLooper(), 0);
                    }
                }

                ReentrantLock lock = scheduler.lock;

                try {
                    lock.lock();
                    TimeConfig timeConfig = new TimeConfig();
                    timeConfig.cacheConfig = task;
                    long now = SystemClock.uptimeMillis();
                    // The configured value is in seconds, scheduled relative to uptime.
                    timeConfig.timeMillis = timeConfig.cacheConfig.timestamp * 1000L + now;
                    scheduler.enqueue(timeConfig);
                } finally {
                    lock.unlock();
                }
            }
        }

    }

    public static void write(String business, String content) {
        // The business must have been listed in a registered state's fileNames, because the
        // looked-up state is used without a null check.
        FileWriteState state = (FileWriteState)SessionRegistry.entries.get(business);
        MMFile file = MMFile.get(state.writeConfig);
        if (file == null) {
            throw new RuntimeException(business + " do not bind strategy: " + state);
        } else {
            // The heads end up as the current millis followed by the business, so write("feed", x)
            // at time T writes x with heads {"T", "feed"}.
            String[] heads = new String[]{business};
            String[] fullHeads = new String[1 + heads.length];
            System.arraycopy(heads, 0, fullHeads, 1, heads.length);
            fullHeads[0] = String.valueOf(System.currentTimeMillis());
            file.write(content, fullHeads);
        }
    }

    public static void writeWithHeads(String content, String... heads) {
        // heads[0] is the business name and must be present; the timestamp is inserted in front,
        // so heads ("feed", "a") become {now, "feed", "a"}.
        FileWriteState state = (FileWriteState)SessionRegistry.entries.get(heads[0]);
        MMFile file = MMFile.get(state.writeConfig);
        if (file == null) {
            throw new RuntimeException(heads[0] + " do not bind strategy: " + state + ", heads: " + Arrays.toString(heads));
        } else {
            String[] fullHeads = new String[1 + heads.length];
            System.arraycopy(heads, 0, fullHeads, 1, heads.length);
            fullHeads[0] = String.valueOf(System.currentTimeMillis());
            file.write(content, fullHeads);
        }
    }

    public static void flush(String business) {
        FileWriteState state = (FileWriteState)SessionRegistry.entries.get(business);
        // Unlike write, an unregistered business or a config with no bound file is ignored rather
        // than failing.
        if (state != null) {
            MMFile file = MMFile.get(state.writeConfig);
            if (file != null) {
                file.flush();
            }
        }

    }
}
