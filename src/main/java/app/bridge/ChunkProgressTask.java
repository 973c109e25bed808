package app.bridge;

/**
 * A task posted to the main thread by ResponseWriter. Kind 2: after a chunk went to the target
 * file, reports the bytes written so far against the expected total (-1 when unknown) on the
 * SDKHTTPDNSFlutterApi progress channel.
 */
public final class ChunkProgressTask implements Runnable {
    public final long total;
    public final int kind;
    public final Object target;

    public ChunkProgressTask(long total, int kind, Object target) {
        this.total = total;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ResponseWriter writer = (ResponseWriter) target;
            if (!writer.completed.get()) {
                new UploadProgressTask(writer, writer.bytesWritten, total).run();
            }
        }
    }
}
