/*
 * A background task with two modes chosen by kind. Kind 0 takes a PollingState and, unless the app
 * is exiting, asks PublishManager to dispatch a polling event. Any other kind takes an
 * UploadScheduler: it drains a batch of log entries from the scheduler's queue, wraps them with
 * device info and a timestamp, gzips the JSON and posts it through the SDK listener. It then
 * parses the server's ec code into a LayoutState stored on the scheduler. An ec of 600 cancels the
 * scheduler's current future and schedules a new kind-1 task after the delay the server sent.
 */
package app.publish;

import app.task.AsyncLoadTask;

import app.analytics.Sdk;
import app.analytics.UploadScheduler;
import app.boot.LogUploadComponents;
import app.boot.SubtitleMediaHelper;
import app.executor.PollingState;
import app.layout.LayoutState;

import app.queue.BatchQueue;

import app.entry.LogEntry;

import scheduler.TaskScheduler;

import android.text.TextUtils;

import com.galravan.mdlog.MDLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PublishTask extends AsyncLoadTask {
    
    /**
     * Selects the branch in doWork, onError and onResult; 0 means polling and every other value
     * means upload, though the callbacks single out only 1.
     */
    public final int kind;
    /**
     * Must be a PollingState when kind is 0 and an UploadScheduler otherwise, or the casts below
     * throw ClassCastException.
     */
    public final Object target;

    public PublishTask(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object doWork() throws InterruptedException, JSONException {
        switch (this.kind){
            case 0: {
                if (!(((PollingState)target).exiting)) {
                    PublishManager.getInstance().dispatch("polling", null);
                } else {
                    MDLog.d("FepPublishManager", "app exit, do nothing");
                }
                return null;
            }
            default: {
                // While uploads are disabled and the last result was not a 600, the thread blocks
                // on the scheduler's lock until notified, then reports true without sending
                // anything.
                if(!((UploadScheduler)target).enabled) {
                    Sdk.tracker.getClass();
                    if (((UploadScheduler)target).limiter.startLine != 600) {
                        synchronized (((UploadScheduler)target).lock) {
                            ((UploadScheduler)target).lock.wait();
                        }
                        return true;
                    }
                }
                LogUploadComponents setting = Sdk.components;
                BatchQueue queue = ((UploadScheduler)target).queue;
                List<LogEntry> logList;
                // Takes up to batchSize entries without blocking; a failure leaves logList null,
                // which the empty check below handles like an empty batch.
                try {
                    logList = new ArrayList<>();
                    ((LinkedBlockingQueue) queue.queue).drainTo(logList, queue.batchSize);
                } catch (Exception t) {
                    boolean debug = Sdk.debug;
                    logList = null;
                }
                System.currentTimeMillis();
                ((UploadScheduler)target).limiter = new LayoutState(0, 0, 9);
                // With nothing to send, a paused scheduler blocks on its lock until woken, and the
                // task then reports false.
                if (setting == null || logList == null || logList.size() <= 0) {
                    //待发送日志为空
                    if (((UploadScheduler)target).paused) {
                        synchronized (((UploadScheduler)target).lock) {
                            ((UploadScheduler)target).lock.wait();
                        }
                    }
                    return false;
                }
                ((UploadScheduler)target).paused = true;
                SubtitleMediaHelper config = Sdk.config;
                // Without a config the payload starts as an empty object; log_t holds the send
                // time in milliseconds.
                JSONObject payload = config != null ? config.buildDeviceInfo() : new JSONObject();
                payload.put("log_t", System.currentTimeMillis());
                JSONArray logsJson;
                try {
                    logsJson = new JSONArray();
                    // Each entry's toString must be JSON object text; one unparseable entry
                    // discards the whole list and sends an empty array instead.
                    for (LogEntry record : logList) {
                        String recordJson = record.toString();
                        logsJson.put(new JSONObject(recordJson));
                    }
                } catch (Exception t) {
                    boolean debug = Sdk.debug;
                    logsJson = new JSONArray();
                }
                payload.put("list", logsJson);
                Sdk.prepareUpload();
                Map<String,String> params = new HashMap<>();
                params.put("Content-Encoding", "gzip");
                String body = payload.toString();
                byte[] bodyArr = null;
                if (body != null && body.length() != 0) {
                    ByteArrayOutputStream gzipData = new ByteArrayOutputStream();
                    GZIPOutputStream gzip = null;
                    try {
                        gzip = new GZIPOutputStream(gzipData);
                        gzip.write(body.getBytes("UTF-8"));
                        gzip.close();
                    } catch (IOException t) {
                        boolean debug = Sdk.debug;
                    }
                    bodyArr = gzipData.toByteArray();
                }
                String response = Sdk.listener.post((HashMap) params, bodyArr);
                LayoutState handleResult;
                // An empty or null response counts as failure and leaves the limiter as it was set
                // before sending.
                if (TextUtils.isEmpty(response)) {
                    return Boolean.FALSE;
                } else {
                    try {
                        JSONObject json = new JSONObject(response);
                        handleResult = new LayoutState(9);
                        handleResult.startLine = -1;
                        // startLine takes ec and endLine the retry delay in seconds: 0 on success,
                        // data.ct for 600, and 60 for any other code. For example,
                        // {"ec":600,"data":{"ct":30}} gives 30, no data gives 60, and data without
                        // ct gives 0.
                        handleResult.startLine = json.optInt("ec");
                        String msg = json.optString("em");
                        long serviceTime = json.optLong("timesec");
                        int ec = handleResult.startLine;
                        if (ec == 0) {
                            handleResult.endLine = 0;
                        } else if (ec == 600) {
                            int time = 60;
                            if (json.has("data")) {
                                JSONObject data = json.optJSONObject("data");
                                if (data != null) {
                                    time = data.optInt("ct");
                                }
                            }
                            handleResult.endLine = time;
                        } else {
                            handleResult.endLine = 60;
                        }
                    } catch (JSONException t) {
                        boolean debug = Sdk.debug;
                        System.currentTimeMillis();
                        // Unparseable JSON still produces a LayoutState, so the scheduler always
                        // receives a result after a non-empty response.
                        handleResult = new LayoutState(-1, 60, 9);
                    }
                }
                UploadScheduler scheduler = (UploadScheduler)target;
                // Locking the scheduler keeps the limiter update and the future swap together for
                // other code that synchronizes on it.
                synchronized (scheduler) {
                    scheduler.limiter = handleResult;
                    // The server is busy: reschedule the upload with the delay it asked for.
                    if (handleResult.startLine == 600) {
                        Future current = scheduler.future;
                        // Without a current future nothing is rescheduled, even on 600.
                        if (current != null) {
                            current.cancel(true);
                            // The loop ends only once the old future reports cancelled; the new
                            // kind-1 task gets endLine as its delay plus the queue interval, in
                            // seconds.
                            do {
                                boolean debug = Sdk.debug;
                            } while (!scheduler.future.isCancelled());
                            scheduler.future = TaskScheduler.schedule(new PublishTask(1, scheduler), handleResult.endLine, scheduler.queue.interval, TimeUnit.SECONDS);
                        }
                    }
                }
                // Reports success only when the server returned ec 0.
                return handleResult.startLine == 0;
            }
        }
    }

    @Override
    public void onError(Exception exc) {
        // Errors in kind-1 tasks are dropped here; every other kind goes to the base handler.
        switch (this.kind){
            case 1: {
                exc.getMessage();
                boolean debug = Sdk.debug;
                return;
            }
            default: {
                super.onError(exc);
                return;
            }
        }
    }

    @Override
    public void onResult(Object data) {
        switch (this.kind){
            case 1: {
                // The upload branch of doWork returns a Boolean on every path, so this unboxing
                // does not meet null for kind 1.
                boolean success = (Boolean) data;
                if(success){
                    boolean debug = Sdk.debug;
                }
                return;
            }
            default: {
                return;
            }
        }
    }
}
