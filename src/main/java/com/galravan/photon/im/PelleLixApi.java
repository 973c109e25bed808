/*
 * Sends an IM client's log files, real-time report objects and trace files to HTTP endpoints
 * through OkHttp, fetches chat history, and loads the trace upload settings. getInstance picks the
 * inland or overseas subclass, and the subclass supplies the history URLs.
 * syncHistoryMessageFromServerCommon builds the signed history request that both the blocking and
 * the callback variant send. reqTraceConfig stores the enable flag and interval in
 * ImPreferenceUtils, and upLoadTraceLog reads them back, so trace upload stays off until a config
 * request has succeeded. Uploads are enqueued one file per request, and a file is deleted only
 * after the server answers with ec 0.
 */
package com.galravan.photon.im;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.Response;

import app.platform.SupportUtils;

import com.galravan.photon.im.statistic.IMRealTimeReport;
import com.galravan.photon.im.utils.AppContext;
import com.galravan.photon.im.utils.CommUtils;
import com.galravan.photon.im.utils.HttpsUtil;
import com.galravan.photon.im.utils.LogUtil;
import com.galravan.photon.im.utils.MD5Utils;
import com.galravan.photon.im.utils.NetUtil;
import com.google.gson.Gson;
import com.mm.mmfile.MMFileManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PelleLixApi {
    /**
     * Paths used only when PelleLixHelper reports a custom host, where they are joined to that
     * host. Otherwise the full URLs come from the subclass's getSyncHistoryMsgUrl or
     * getSyncHistoryGMsgUrl.
     */
    protected String SYNC_HISTORY_MSG_URL_PATH = "/api/v1/user/getHisMsgList";
    protected String SYNC_HISTORY_GMSG_URL_PATH = "/api/v1/group/getHisMsgList";

    /**
     * 同步历史消息的异步http回调
     */
    public interface SyncHistoryMessageListener {
        void onSyncHistoryMsg(String msg);
    }

    /**
     * 根据环境获取对应的实例对象（国内、海外）
     */
    private static PelleLixApi getInstance() {
        // The server type is read again on every call, so a change in PelleLixHelper takes effect
        // on the next request. Type 1 selects OverSeasIMApi and any other value selects
        // InlandIMApi.
        int serverType = PelleLixHelper.getIMServerType();

        if (serverType == 1) {
            return OverSeasIMApi.getInnerInstance();
        } else {
            return InlandIMApi.getInnerInstance();
        }
    }

    /**
     * Returns the complete one-to-one history URL, used when no custom host is configured.
     */
    public abstract String getSyncHistoryMsgUrl();

    /**
     * Returns the complete group history URL, chosen for sessionType 2 when no custom host is
     * configured.
     */
    public abstract String getSyncHistoryGMsgUrl();

    /**
     * 周期日志上报
     */
    public static void periodicReport(final String postUrl, String logFilePath, String filter, String token) {
        LogUtil.e("PIM", "PelleLixApi.periodicReport url:" + postUrl);

        // If any of the four arguments is null or empty, nothing is flushed, listed or sent.
        if (TextUtils.isEmpty(postUrl) || TextUtils.isEmpty(logFilePath)
                || TextUtils.isEmpty(filter) || TextUtils.isEmpty(token)) {
            return;
        }

        // Flushes buffered "PIM_REPORT" log output to disk before the directory is listed, so the
        // latest lines are in the files that are about to be sent.
        MMFileManager.flush("PIM_REPORT");

        // 不是wifi或4G或5G环境，不进行周期日志上报
        int netType = NetUtil.getNetType();
        if (netType != 4 && netType != 3 && netType != 5) {
            LogUtil.i("PIM_REPORT", "not wifi or 4G or 5G env ,don't report ");
            return;
        }

        // CommUtils selects the candidate files by path and filter; the numeric arguments are
        // passed through as they stand.
        List<File> logFiles = CommUtils.getFiles(logFilePath, filter, 1, 7, -1);
        if (logFiles == null || logFiles.isEmpty()) {
            LogUtil.e("PIM_INFO", "PeriodicReport No File");
            return;
        }
        // Each file gets its own POST with a fresh random boundary. The loop only enqueues calls,
        // so the method returns before any upload has finished.
        for (final File file : logFiles) {
            RequestBody fileRequestBody = RequestBody.create(MediaType.parse(""), file);
            // 组装 multipart/form-data 请求体
            String boundary = UUID.randomUUID().toString();
            List<MultipartBody.Part> parts = new ArrayList<>();
            MediaType multipartType = MultipartBody.FORM;
            if (multipartType == null) {
                throw new NullPointerException("type == null");
            }
            if (!multipartType.type().equals("multipart")) {
                throw new IllegalArgumentException("multipart != " + multipartType);
            }
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody));
            if (parts.isEmpty()) {
                throw new IllegalStateException("Multipart body must have at least one part.");
            }
            // The body holds exactly one part, the file under the form field "file" with its own
            // name as filename.
            MultipartBody requestBody = new MultipartBody.Builder(boundary).setType(multipartType).addPart(parts.get(0)).build();
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(postUrl);
            requestBuilder.header("Token", token);
            requestBuilder.method("POST", requestBody);
            Request request = requestBuilder.build();

            final Call realCall;
            try {
                OkHttpClient mOkHttpClient = HttpsUtil.getOkClientInstance();
                realCall = mOkHttpClient.newCall(request);
                // The callback runs on an OkHttp thread. The captured final file lets that thread
                // delete the matching file.
                realCall.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtil.i("PIM_INFO", "PeriodicReport Failed");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String jsonString = response.body().string();
                            JSONObject rootJson = new JSONObject(jsonString);
                            // getInt throws when "ec" is missing or not a number, so such a reply
                            // keeps the file. Any error is swallowed and the file
                            // stays for the next run.
                            int ec = rootJson.getInt("ec");
                            if (ec == 0) {
                                // Deleting only after ec 0 means a failed or rejected upload
                                // leaves the file on disk, and the next periodicReport call sends
                                // it again.
                                file.delete();
                                LogUtil.i("PIM_REPORT", "[ PeriodicReport Succ ]");
                            } else {
                                LogUtil.i("PIM_REPORT", "[ PeriodicReport Failed ec]");
                            }
                        } catch (Exception e) {
                        } finally {
                            // Closing the body in finally releases the connection whether parsing
                            // succeeded or threw.
                            if (response != null && response.body() != null) {
                                response.body().close();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                LogUtil.printErrStackTrace("PIM_INFO", e);
            }
        }
    }

    /**
     * 实时日志上报
     */
    public static void realTimeReport(final String postUrl, final IMRealTimeReport realTimeReport, String token) {
        // An empty URL or token, or a null report, makes this a silent no-op.
        if (TextUtils.isEmpty(postUrl) || TextUtils.isEmpty(token) || realTimeReport == null) return;

        Gson gson = new Gson();
        // The whole report object, including its logs list, is serialized as the JSON request
        // body.
        String json = gson.toJson(realTimeReport, IMRealTimeReport.class);
        Request request = null;
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(postUrl);
        requestBuilder.header("Token", token);
        requestBuilder.method("POST", requestBody);
        request = requestBuilder.build();

        Call call;
        try {
            OkHttpClient mOkHttpClient = HttpsUtil.getOkClientInstance();
            call = mOkHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    LogUtil.i("PIM_INFO", "RealTimeReport Failed");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    try {
                        String jsonString = response.body().string();
                        JSONObject rootJson = new JSONObject(jsonString);
                        int ec = rootJson.getInt("ec");
                        if (ec == 0) {
                            // Clearing the logs only on ec 0 drops entries the server has
                            // accepted. On failure they stay in the same object for the next send.
                            // This runs on an OkHttp thread while the caller may still hold the
                            // object.
                            realTimeReport.getLogs().clear();
                            LogUtil.i("PIM_INFO", "[ RealTimeReport Succ ]");
                        }
                    } catch (Exception e) {
                        LogUtil.i("PIM_INFO", "[ RealTimeReport Failed ec]");
                    } finally {
                        if (response != null && response.body() != null) {
                            response.body().close();
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.printErrStackTrace("PIM_INFO", e);
        }
    }

    /**
     * Builds, but does not send, the history request. An empty targetId returns null instead of a
     * Request.
     */
    private static Request syncHistoryMessageFromServerCommon(int sessionType, String targetId, String nextKey, int limit, long startTime,
                                                              long endTime) {
        if (TextUtils.isEmpty(targetId)) {
            return null;
        }
        String appId = AppContext.getAppId();
        String userId = PelleLixHelper.getUserId();
        String token = PelleLixHelper.getUserToken();

        LogUtil.e("PIM", "PelleLixApi.syncHistoryMessagesFromServer:" + appId + " userId:"
                + userId);
        // A non-positive limit falls back to 50; for example, 0 or -5 become a "size" of 50, while
        // 20 is kept.
        if (limit <= 0) {
            limit = 50;
        }
        String jsonString = null;

        // request body
        Map<String, Object> params = new HashMap<>();
        params.put("appId", appId);
        params.put("fr", userId);
        params.put("to", targetId);
        // A null nextKey is sent as an empty string, so the "nextKey" field is always present in
        // the JSON.
        params.put("nextKey", nextKey == null ? "" : nextKey);
        params.put("startTimeStamp", startTime);
        params.put("endTimeStamp", endTime);
        params.put("size", limit);

        Gson gson = new Gson();
        jsonString = gson.toJson(params);

        RequestBody requestParam = RequestBody.create(MediaType.parse("application/json"), jsonString);

        Request request;
        long timestamp = System.currentTimeMillis();

        String syncHistoryMsgUrl = getInstance().getSyncHistoryMsgUrl();

        if (sessionType == 2) {
            syncHistoryMsgUrl = getInstance().getSyncHistoryGMsgUrl();
        }

        String customHost = PelleLixHelper.getHttpReqHost();
        if (!TextUtils.isEmpty(customHost)) {
            syncHistoryMsgUrl = "https://" + customHost + getInstance().SYNC_HISTORY_MSG_URL_PATH;
            if (sessionType == 2) {
                syncHistoryMsgUrl = "https://" + customHost + getInstance().SYNC_HISTORY_GMSG_URL_PATH;
            }

            LogUtil.e("PIM_INFO", "custom req host -->" + syncHistoryMsgUrl);
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(syncHistoryMsgUrl);

        // The signature is the MD5 of appId, token and timestamp concatenated in that order, and
        // the same timestamp goes out in its own header. For example, appId "a", token "t" and
        // timestamp 1000 sign "at1000". The token is never sent as a header itself.
        String signMD5 = MD5Utils.getMD5(appId + token + timestamp);
        requestBuilder.header("Content-Type", "application/json");
        requestBuilder.header("appId", appId);
        requestBuilder.header("sign", signMD5);
        requestBuilder.header("timestamp", "" + timestamp);
        requestBuilder.header("userId", userId);

        requestBuilder.method("POST", requestParam);
        request = requestBuilder.build();
        return request;
    }

    /**
     * 通过http请求同步历史消息数据
     */
    public static String syncHistoryMessagesFromServer(final int sessionType, String targetId, String nextKey,
                                                       int limit, final long startTime, final long endTime) {
        String retStr = null;
        Request request = null;
        Response response = null;
        try {
            OkHttpClient mOkHttpClient = HttpsUtil.getOkClientInstance();
            request = syncHistoryMessageFromServerCommon(sessionType, targetId, nextKey, limit, startTime, endTime);
            response = mOkHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                try {
                    String responseString = response.body().string();
                    JSONObject rootJson = new JSONObject(responseString);
                    // optInt yields 0 when "ec" is absent or not numeric, so such a reply counts
                    // as success here. The report callbacks use getInt and reject it.
                    int ec = rootJson.optInt("ec");
                    if (ec == 0) {
                        retStr = responseString;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (response != null) {
                response.body().close();
            }
        }
        return retStr;
    }

    /**
     * http异步回调实现
     */
    public static void syncHistoryMessagesFromServer(final int sessionType, String targetId, int limit, final long startTime,
                                                     final long endTime, final SyncHistoryMessageListener syncHistoryMessageListener) {
        try {
            OkHttpClient mOkHttpClient = HttpsUtil.getOkClientInstance();
            Request request = syncHistoryMessageFromServerCommon(sessionType, targetId, "", limit, startTime, endTime);
            Call call = mOkHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    syncHistoryMessageListener.onSyncHistoryMsg(null);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String retStr = null;
                    try {
                        if (response.isSuccessful()) {
                            String responseString = response.body().string();
                            JSONObject rootJson = new JSONObject(responseString);
                            int ec = rootJson.optInt("ec");
                            if (ec == 0) {
                                retStr = responseString;
                            }
                        }
                    } catch (Exception e) {
                    } finally {
                        if (response != null) {
                            response.body().close();
                        }
                        // Calling the listener in finally means every response reaches it once,
                        // even when reading or parsing threw. It runs on an OkHttp thread, not the
                        // caller's.
                        syncHistoryMessageListener.onSyncHistoryMsg(retStr);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * http 请求上报trace
     */
    public static boolean upLoadTraceLog(String postUrl, String logFilePath, String filter, String token) {
        LogUtil.e("PIM", "PelleLixApi.upLoadTraceLog url:" + postUrl);
        // Flushes "PIM_TRACE" output before the network and interval checks, so the flush happens
        // even when nothing is uploaded.
        MMFileManager.flush("PIM_TRACE");
        // 不是wifi或4G或5G环境，不进行trace上报
        int networkType = NetUtil.getNetType();
        if (networkType != 4 && networkType != 3 && networkType != 5) {
            LogUtil.i("PIM_TRACE", "Trace not wifi or 4G or 5G env ,don't report ");
            return false;
        }
        boolean reportEnable = false;
        boolean errorEnable = false;
        int reportInterval = 3 * 24 * 60 * 60;
        boolean result = true;

        // Both values come from the preferences that reqTraceConfig saves. With nothing stored,
        // reporting defaults to disabled and the interval to 259200 seconds (three days).
        reportEnable = ImPreferenceUtils.getTraceReportEnable(false);
        reportInterval = ImPreferenceUtils.getTraceReportInterval(3 * 24 * 60 * 60);
        // Trace Report interval
        long lastReportTime = ImPreferenceUtils.getTraceLastReportTime(0);
        long nowTime = System.currentTimeMillis();
        // close equal to 0
        int diffSeconds = (int) ((nowTime - lastReportTime) / 1000) + 1;

        // Example: a last report 100,000 ms ago gives 100 + 1 = 101 seconds, below 259200, so
        // nothing is sent. A stored time of 0 gives a huge difference, so the first upload is
        // allowed.
        if (!reportEnable || diffSeconds < reportInterval) {
            LogUtil.i("PIM_INFO", "Trace reportEnable || reportInterval is not fit ");
            return false;
        }

        // Same listing helper as periodicReport; only the last argument differs, 10 here instead
        // of -1.
        List<File> traceFiles = CommUtils.getFiles(logFilePath, filter, 1, 7, 10);
        LogUtil.i("PIM_INFO", "Trace LogPath : " + logFilePath);
        if (traceFiles == null || traceFiles.isEmpty()) {
            result = false;
            LogUtil.i("PIM_INFO", "Trace No Post File Exist");
        } else {
            for (final File file : traceFiles) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), file);
                // 组装 multipart/form-data 请求体
                String boundary = UUID.randomUUID().toString();
                List<MultipartBody.Part> parts = new ArrayList<>();
                MediaType multipartType = MultipartBody.FORM;
                if (multipartType == null) {
                    throw new NullPointerException("type == null");
                }
                if (!multipartType.type().equals("multipart")) {
                    throw new IllegalArgumentException("multipart != " + multipartType);
                }
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestFile));
                if (parts.isEmpty()) {
                    throw new IllegalStateException("Multipart body must have at least one part.");
                }
                MultipartBody requestBody = new MultipartBody.Builder(boundary).setType(multipartType).addPart(parts.get(0)).build();

                Request.Builder requestBuilder = new Request.Builder();
                // Unlike the history request, the trace upload authenticates with the raw token in
                // a "Token" header.
                requestBuilder.header("Token", token);
                requestBuilder.url(postUrl);
                requestBuilder.method("POST", requestBody);

                final Request request = requestBuilder.build();
                try {
                    OkHttpClient mOkHttpClient = HttpsUtil.getOkClientInstance();
                    Callback callback = new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            LogUtil.i("PIM_INFO", "PostTraceLog Failed");
                            // A transport failure is recorded as a trace span tagged
                            // "upload_trace_log_fail" with the exception message.
                            Trace.getInstance().TraceSpanHttpFailed(
                                    PelleLixHelper.getUserId(), "upload_trace_log_fail", e.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            try {
                                String jsonString = response.body().string();
                                JSONObject rootJson = new JSONObject(jsonString);
                                int ec = rootJson.getInt("ec");
                                if (ec == 0) {
                                    LogUtil.i("PIM_INFO", "[Trace File Report Success Filename " + file.getName() + "]");
                                    // Any single successful file resets the last report time. The
                                    // next call then waits a full interval, even if other files in
                                    // this batch failed and stayed on disk.
                                    ImPreferenceUtils.saveTraceLastReportTime(System.currentTimeMillis());
                                    file.delete();
                                } else {
                                    LogUtil.i("PIM_INFO", "[Trace File Report Failed ec]");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                if (response != null && response.body() != null) {
                                    response.body().close();
                                }
                            }
                        }
                    };
                    Call call = mOkHttpClient.newCall(request);
                    call.enqueue(callback);
                } catch (Exception e) {
                    LogUtil.printErrStackTrace("PIM_INFO", e);
                    // An exception while enqueueing is logged and traced, and the loop moves on to
                    // the next file.
                    Trace.getInstance().TraceSpanHttpFailed(PelleLixHelper.getUserId(), "upload_trace_log_fail", e.getMessage());
                }
            }
        }
        return result;
    }

    /**
     * Blocking GET that loads the trace settings. It returns true only when ec is 0 and all three
     * settings were read and saved.
     */
    public static boolean reqTraceConfig(String postUrl, String token) {
        if (TextUtils.isEmpty(postUrl) || TextUtils.isEmpty(token)) {
            return false;
        }

        boolean reportEnable = false;
        boolean errorEnable = false;
        int reportInterval = 3 * 24 * 60 * 60;
        boolean result = false;
        Request request = null;
        Response response = null;
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(postUrl);
        requestBuilder.header("Token", token);
        requestBuilder.get();
        request = requestBuilder.build();

        try {
            OkHttpClient mOkHttpClient = HttpsUtil.getOkClientInstance();
            response = mOkHttpClient.newCall(request).execute();
            String retString = response.body().string();
            JSONObject root = new JSONObject(retString);
            int ec = root.getInt("ec");
            if (ec == 0) {
                // The "data" field is fetched as a string and parsed again as its own JSON object.
                JSONObject data = new JSONObject(root.getString("data"));
                // getBoolean and getInt throw on a missing or mistyped key, which jumps to the
                // catch before any save. So the three preferences are written together or not at
                // all.
                reportEnable = data.getBoolean("enable");
                errorEnable = data.getBoolean("errorEnable");
                reportInterval = data.getInt("reportInterval");
                LogUtil.i("PIM_INFO", "reqTraceConfig enable: "
                        + reportEnable + " reqTraceConfig: " + reportInterval);
                ImPreferenceUtils.saveTraceReportEnable(reportEnable);
                ImPreferenceUtils.saveTraceReportErrorEnable(errorEnable);
                ImPreferenceUtils.saveTraceReportInterval(reportInterval);
                result = true;
            } else {
                result = false;
            }
        } catch (Exception e) {
            LogUtil.printErrStackTrace("PIM_INFO", e);
            // Failures are traced as "get_trace_config_fail", and result stays false, so
            // upLoadTraceLog keeps using whatever settings were stored before.
            Trace.getInstance().TraceSpanHttpFailed(PelleLixHelper.getUserId(), "get_trace_config_fail", e.getMessage());
        } finally {
            if (response != null) {
                // Closing the whole Response here covers the early-success path as well as a body
                // that was read but failed to parse.
                response.close();
            }
        }
        return result;
    }
}
