package app.net2;

import http.ProgressRequestBody;
import okhttp3.RequestBody;

import okio.Buffer;
import java.io.IOException;
import okio.ForwardingSink;
import okio.Sink;

import kotlin.jvm.functions.Function2;

public final class ProgressTrackingSource extends ForwardingSink {
    public final ProgressRequestBody progress;
    public long bytesRead;
    public long contentLength;

    public ProgressTrackingSource(Sink sink, ProgressRequestBody progress) {
        super(sink);
        this.progress = progress;
    }

    @Override
    public final void write(Buffer buffer, long byteCount) throws IOException {
        delegate().write(buffer, byteCount);
        // Zero means the length is not yet read, so a body whose real length is zero is asked
        // again on every write.
        if (this.contentLength == 0) {
            this.contentLength = ((RequestBody) this.progress.body).contentLength();
        }
        // The listener gets the running total, not this write's count.
        long total = this.bytesRead + byteCount;
        this.bytesRead = total;
        ((Function2) this.progress.listener).invoke(Long.valueOf(total), Long.valueOf(this.contentLength));
    }
}
