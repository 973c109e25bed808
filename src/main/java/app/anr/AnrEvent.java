/*
 * Builds and persists an ANR event. report snapshots every thread's stack, parses CPU rates and a
 * reason out of the ANR message, adds the current page names and page path from the page tracker,
 * then enqueues and saves the event. The AnrInfo kept in info is the state that toJson and
 * saveStackFile read later; when it is null, toJson adds no file names. toJson writes the thread
 * stacks and the raw message into separate files under the log directory and puts only their file
 * names into the event JSON.
 */
package app.anr;

import support.TaggedHolder;

import app.radar.LogEvent;
import event.StackFrames;
import event.ThreadRecord;

import app.radar.EventQueue;
import app.radar.TraceInitializer;

import parsing.AnrMessageParser;

import android.os.Looper;
import android.text.TextUtils;

import storage.EventStorage;

import files.DirectoryDigest;

import paths.AppPaths;

import pages.PageTracker;

import monitor.PageMonitor;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ANR 数据事件定义
 */
public final class AnrEvent extends LogEvent {
    // ANR 详情
    public AnrInfo info;

    /**
     * 上报 ANR 数据
     */
    public static void report(String anrMessage) {
        TaggedHolder allStackInfo;
        double cpuRateBefore = 0;
        double cpuRateAfter = 0;
        String reason = null;

        // Taken once at report time; saveStackFile later serialises this map, not the threads'
        // later state.
        Map<Thread, StackTraceElement[]> stackMap = Thread.getAllStackTraces();
        allStackInfo = new TaggedHolder(4);
        allStackInfo.value = stackMap;

        // 确保有主线程的堆栈信息
        Thread mainThread = Looper.getMainLooper().getThread();
        // The main thread may be absent from the snapshot, so its stack is then fetched directly
        // and put into the map, because saveStackFile looks the main thread up by key.
        StackTraceElement[] mainStack = stackMap.get(mainThread);
        if (mainStack == null) {
            mainStack = mainThread.getStackTrace();
            stackMap.put(mainThread, mainStack);
        }

        // 取 CPU 使用率
        try {
            if (anrMessage != null) {
                // parseCpuInfo yields before, after and reason at indices 0, 1 and 2. Percentages
                // become fractions, so a value printing as 42.5 gives 0.425. Any failure is
                // swallowed and leaves later fields at 0 or null: if parsing the before value
                // throws, after and reason stay unset too.
                Object[] cpuInfo = AnrMessageParser.parseCpuInfo(anrMessage);
                if (cpuInfo != null) {
                    Object before = cpuInfo[0];
                    Object after = cpuInfo[1];
                    Object cause = cpuInfo[2];
                    if (before != null) {
                        cpuRateBefore = Double.parseDouble(before + "") / 100;
                    }
                    if (after != null) {
                        cpuRateAfter = Double.parseDouble(after + "") / 100;
                    }
                    reason = (String) cause;
                }
            }
        } catch (Throwable ignore) {
        }

        final AnrInfo info = new AnrInfo();
        info.allStackInfo = allStackInfo;
        info.anrMessage = anrMessage;
        info.available = true;
        info.cpuRateBefore = cpuRateBefore;
        info.cpuRateAfter = cpuRateAfter;
        info.reason = reason;

        if (info.available) {
            final AnrEvent event = new AnrEvent();
            // ANR 默认 5s 卡顿
            try {
                event.json.put("totalTime", 5000);
            } catch (JSONException ignore) {
            }
            event.info = info;
            try {
                event.json.put("cpuRateBefore", info.cpuRateBefore);
                event.json.put("cpuRateAfter", info.cpuRateAfter);
            } catch (JSONException ignore) {
            }
            // Null page names fall back to the fixed marker DO_NOT_EXIT_ACTIVITY, so both keys get
            // a value in the JSON.
            PageTracker manager = PageMonitor.tracker;
            String completePageName = (String) manager.completePageName;
            if (completePageName == null) {
                completePageName = "DO_NOT_EXIT_ACTIVITY";
            }
            try {
                event.json.put("completePageName", completePageName);
            } catch (JSONException ignore) {
            }
            String pageName = manager.pageName != null ? manager.pageName : "DO_NOT_EXIT_ACTIVITY";
            try {
                event.json.put("pageName", pageName);
            } catch (JSONException ignore) {
            }
            PageTracker pathTracker = PageMonitor.tracker;
            JSONArray pagePath = new JSONArray();
            // The tracker's page path queue is copied into a JSON array in the queue's iteration
            // order, oldest first.
            for (JSONObject object : (ArrayBlockingQueue<JSONObject>) pathTracker.pagePath) {
                pagePath.put(object);
            }
            try {
                event.json.put("pagePath", pagePath);
            } catch (JSONException ignore) {
            }

            // Hand the event to the queue, then to storage.
            final TraceInitializer t = TraceInitializer.getInstance();
            final EventStorage storage = t.storage;
            // Without storage nothing is enqueued or saved; a missing task queue only skips the
            // enqueue, and the event is still saved.
            if (storage != null) {
                final EventQueue taskQueue = t.taskQueue;
                if (taskQueue != null) {
                    taskQueue.enqueue(event);
                }
                storage.save(event);
            }
        }
    }


    @Override
    public final int getType() {
        // Fixed type code shared by every AnrEvent instance.
        return 3;
    }


    @Override
    public final JSONObject toJson() {
        // result is the event's own json object, not a copy, so the file names are added to
        // event.json itself.
        JSONObject result = json;

        // Each call writes files again: the stack file reuses the event id as its name and is
        // overwritten, while the message file gets a fresh random UUID name every time.
        try {
            // 保存堆栈文件
            String file = saveStackFile();
            // The stackfile key is set only when saveStackFile returned a name, meaning info was
            // present and the write succeeded.
            if (!TextUtils.isEmpty(file)) {
                result.put("stackfile", file);
            }

            // 保存 ANR Message 文件
            file = null;
            if (info != null && info.anrMessage != null) {
                File anrMessageFile = new File(AppPaths.getLogDir(), UUID.randomUUID().toString());
                // On a failed write the partial file is removed and file stays null, so
                // anrMessageText is left out of the JSON.
                if (DirectoryDigest.writeText(anrMessageFile, info.anrMessage)) {
                    file = anrMessageFile.getName();
                } else {
                    anrMessageFile.delete();
                }
                anrMessageFile.getAbsolutePath();
                anrMessageFile.length();
            }
            if (!TextUtils.isEmpty(file)) {
                result.put("anrMessageText", file);
            }
        } catch (JSONException ignore) {
        }

        return result;
    }

    // 保存堆栈快照
    @SuppressWarnings("all")
    public final String saveStackFile() {
        String file = null;
        if (info != null) {
            JSONArray array = new JSONArray();


            TaggedHolder stackInfo = info.allStackInfo;

            // LinkedHashMap keeps insertion order; ThreadSnapshot defines no equals or hashCode,
            // so each new snapshot is a distinct key.
            Map<ThreadSnapshot, StackFrames> snapshots = new LinkedHashMap<>();
            Thread mainThread = Looper.getMainLooper().getThread();
            Map<Thread, StackTraceElement[]> stacks = (Map<Thread, StackTraceElement[]>) stackInfo.value;
            // 主线程放在最前
            snapshots.put(new ThreadSnapshot(mainThread, true), new StackFrames(stacks.get(mainThread)));
            // Other threads follow the main thread, which is inserted first even with a null
            // stack; threads with no frames are dropped, and the identity check keeps the main
            // thread from appearing twice.
            for (Map.Entry<Thread, StackTraceElement[]> stackEntry : stacks.entrySet()) {
                StackTraceElement[] frames = stackEntry.getValue();
                Thread thread = stackEntry.getKey();
                if (thread != mainThread && frames != null && frames.length > 0) {
                    snapshots.put(new ThreadSnapshot(thread, false), new StackFrames(frames));
                }
            }
            for (Map.Entry<ThreadSnapshot, StackFrames> entry : snapshots.entrySet()) {
                ThreadSnapshot key = entry.getKey();
                StackFrames value = entry.getValue();

                // Non-main records are appended in map order; the main record instead carries the
                // ANR reason when it is non-empty, and it is placed at index 0.
                if (!key.isMainThread) {
                    JSONObject jsonObject = new ThreadRecord(key.threadName, key.threadId, key.threadInfo, value).toJson();
                    array.put(jsonObject);
                } else {
                    JSONObject jsonObject = new ThreadRecord(key.threadName, key.threadId, key.threadInfo, value).toJson();
                    if (!TextUtils.isEmpty(info.reason)) {
                        try {
                            jsonObject.put("reason", "" + info.reason);
                        } catch (JSONException ignore) {
                        }
                    }
                    // If records already exist, the main record takes index 0 and the element it
                    // displaced is appended to the end, so no record is lost.
                    if (array.length() == 0) {
                        array.put(jsonObject);
                    } else {
                        try {
                            Object firstObject = array.get(0);
                            array.put(0, jsonObject);
                            array.put(firstObject);
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }

            if (array.length() != 0) {
                // The stack file is named by the event's id, so a second call for the same event
                // overwrites it; a failed write deletes the file and returns null.
                File f = new File(AppPaths.getLogDir(), id);
                if (DirectoryDigest.writeText(f, array.toString())) {
                    file = f.getName();
                } else {
                    f.delete();
                }
                f.getAbsolutePath();
                f.length();
            }
        }
        return file;
    }
}
