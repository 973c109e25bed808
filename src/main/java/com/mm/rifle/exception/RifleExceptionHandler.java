/*
 * Gathers one report and turns it into JSON for the report file. The constructor fixes the
 * throwable and the threads, and the time is taken at construction. toJson reads the global state
 * (app id, process, device, user, custom keys, pages) when it runs, not when the error happened.
 */
package com.mm.rifle.exception;

import com.mm.rifle.CrashUtil;
import com.mm.rifle.Global;
import com.mm.rifle.PageManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

/** One report: the throwable, the thread it happened on, the thread that reported it and the common info. */
public final class RifleExceptionHandler {
    public final Thread happenThread;
    public final Thread dumpThread;
    public final RifleException exception;
    public final Throwable throwable;
    /**
     * RifleHandler also puts this value in the file name, so the file name and the JSON "time"
     * match.
     */
    public final long time = System.currentTimeMillis();

    public RifleExceptionHandler(Thread happenThread, Thread dumpThread, RifleException exception, Throwable throwable) {
        this.happenThread = happenThread;
        this.dumpThread = dumpThread;
        this.exception = exception;
        this.throwable = throwable;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", exception.type.name());
        json.put("time", time);
        json.put("appId", Global.appId);
        json.put("versionType", String.valueOf(Global.versionType));
        json.put("process", CrashUtil.getProcessName());
        json.put("deviceId", Global.commonInfo.getDeviceId());
        json.put("userId", Global.commonInfo.getUserId());
        json.put("startTime", Global.commonInfo.getStartTimeMillis());
        // For an uncaught crash both names are the same, because the default handler runs on the
        // thread that died.
        json.put("happenThread", happenThread.getName());
        json.put("dumpThread", dumpThread.getName());
        StringWriter stack = new StringWriter();
        // printStackTrace also writes the causes and suppressed exceptions, so the whole chain
        // ends up in the text.
        throwable.printStackTrace(new PrintWriter(stack));
        json.put("stack", stack.toString());
        JSONObject custom = new JSONObject();
        // A value that JSONObject.put rejects, such as a NaN double, makes toJson throw, and
        // RifleHandler then writes no report.
        for (Map.Entry<String, Object> entry : Global.commonInfo.getUserKeyValues().entrySet()) {
            custom.put(entry.getKey(), entry.getValue());
        }
        json.put("custom", custom);
        // This is a copy of the page records, at most 20 of them, oldest first.
        json.put("pages", new JSONArray(PageManager.getInstance().getPageRecords()));
        return json;
    }
}
