/*
 * Implements OkHttp's Callback for one request kept in executor.requests under callId, streaming
 * its result into a ResponseWriter. Both outcomes remove the call's entry; onResponse does it in
 * finally, after closing the response.
 */
package app.callback;

import app.bridge.ResponseWriter;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tasks.TaskConfig;

/**
 * Feeds one HTTP-DNS call's response to its ResponseWriter: status and headers (onStart), the body
 * in chunks (onData), then onComplete; a failure goes to onError as 4 (canceled), 5 (timeout) or
 * 3 (network). The call leaves the executor's table when it ends.
 */
public final class HttpCallback implements Callback {
    public final TaskConfig executor;
    public final String callId;
    public final ResponseWriter writer;

    public HttpCallback(TaskConfig executor, String callId, ResponseWriter writer) {
        this.executor = executor;
        this.callId = callId;
        this.writer = writer;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Removed before the writer is told, so the table no longer holds the call when onError
        // runs.
        executor.requests.remove(callId);
        fail(call, e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            Headers headers = response.headers();
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            for (int i = 0; i < headers.size(); i++) {
                map.put(headers.name(i), headers.value(i));
            }
            // A false from onStart skips reading the body and onComplete; the response is still
            // closed in finally.
            if (writer.onStart(response.code(), map)) {
                ResponseBody body = response.body();
                if (body != null) {
                    InputStream in = body.byteStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        // Copies only the n bytes read so the shared buffer can be reused; e.g. a
                        // 20000-byte body arrives in chunks of at most 8192 bytes.
                        writer.onData(Arrays.copyOf(buffer, n));
                    }
                }
                writer.onComplete();
            }
        } catch (IOException e) {
            fail(call, e);
        } finally {
            response.close();
            executor.requests.remove(callId);
        }
    }

    private void fail(Call call, IOException e) {
        // Cancellation is checked first, so a canceled call reports 4 whatever exception it ended
        // with; a SocketTimeoutException on a live call gives 5.
        int type = call.isCanceled() ? 4 : e instanceof SocketTimeoutException ? 5 : 3;
        writer.onError(type, e.getMessage() != null ? e.getMessage() : e.toString());
    }
}
