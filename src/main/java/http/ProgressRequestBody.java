package http;

import app.net2.ProgressTrackingSource;

import java.io.IOException;

import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

/**
 * A request body that reports the bytes written so far and the total to its listener (through
 * ProgressTrackingSource) while OkHttp sends it. mode is the caller's kind (1 for an upload).
 */
public final class ProgressRequestBody extends RequestBody {
    public final int mode;
    public final RequestBody body;
    public final Function2 listener;

    public ProgressRequestBody(int mode, RequestBody body, Function2 listener) {
        this.mode = mode;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        BufferedSink tracked = Okio.buffer(new ProgressTrackingSource(sink, this));
        body.writeTo(tracked);
        tracked.flush();
    }
}
