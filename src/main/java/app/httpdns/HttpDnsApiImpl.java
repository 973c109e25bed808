package app.httpdns;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.bridge.ErrorCode;
import app.bridge.HttpDnsApiHost;
import app.bridge.HttpDnsChannelApi;
import app.bridge.HttpDnsError;
import app.bridge.HttpDnsResponseData;
import app.bridge.ResponseWriter;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

import tasks.TaskConfig;

/**
 * Host of the SDKHTTPDNSApi channels (ShareManager's kind 1, as HttpRequestHandler names it): the
 * requests in flight by request id, the network executor that runs them, the main-thread handler
 * that answers Dart, and the Flutter API that reports upload progress.
 */
public final class HttpDnsApiImpl implements HttpDnsApiHost {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final HttpDnsChannelApi flutterApi;
    /** ResponseWriter by request id; the writers leave it when they finish. */
    public final ConcurrentHashMap requests = new ConcurrentHashMap();
    public final ConcurrentHashMap activeWriters = requests;
    public TaskConfig secondaryTask;

    public HttpDnsApiImpl(Context context, BinaryMessenger messenger) {
        this.context = context;
        this.flutterApi = new HttpDnsChannelApi(messenger);
    }

    /** A response that carries only an error (and the headers received so far, if any). */
    public static HttpDnsResponseData errorResponse(long statusCode, ErrorCode errorCode, String message, String details, LinkedHashMap headers) {
        Map map = null;
        if (headers != null) {
            map = new LinkedHashMap(headers);
        }
        return new HttpDnsResponseData(statusCode, map, null, new HttpDnsError(errorCode, message, details), null, null, null, null);
    }

    /** Answers the request with CANCELED and cancels its call; an unknown id does nothing. */
    public void cancelRequest(String requestId) {
        ResponseWriter writer = (ResponseWriter) requests.get(requestId);
        if (writer != null) {
            writer.finish(errorResponse(-1L, ErrorCode.CANCELED, "Request canceled", "requestId=".concat(writer.requestId), null));
            TaskConfig config = secondaryTask;
            if (config != null) {
                Call call = (Call) config.requests.remove(writer.label == null ? "" : writer.label);
                if (call != null) {
                    call.cancel();
                }
            }
        }
    }
}
