/*
 * Receives one HTTP response for a single request and turns it into at most one
 * HttpDnsResponseData. The transfer calls onStart with the status and headers, which picks memory
 * or file storage and may open the target file. It then calls onData for each chunk, and finally
 * onComplete or onError. In file mode, bytes go to a ".part" file that onComplete renames onto the
 * target. Every outcome goes through finish, whose compare-and-set on completed lets only the
 * first call clean up, remove the writer from the plugin's activeWriters map and post the reply
 * task to the plugin's handler.
 */
package app.bridge;

import android.content.Context;
import android.os.Handler;

import app.httpdns.HttpDnsApiImpl;

import util.StringOps;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public final class ResponseWriter {
    public final Context context;
    public final HttpDnsRequestData request;
    public final String requestId;
    public final ReplyCallback callback;
    /**
     * Supplies the handler that reply and progress tasks are posted to, and the activeWriters map
     * that this writer leaves on finish.
     */
    public final HttpDnsApiImpl plugin;

    public String label;

    /**
     * fileStream writes to tempFile, the ".part" sibling of targetFile; openTargetFile sets all
     * three and finish clears them.
     */
    public FileOutputStream fileStream;
    /**
     * Holds the body in memory mode; it is dropped when an AUTO transfer switches to a file, and
     * cleared by finish.
     */
    public ByteArrayOutputStream memoryBuffer;
    public File tempFile;
    public File targetFile;

    /**
     * Chosen in onStart; after that, onData can only change it from MEMORY to FILE.
     */
    public HttpDnsRecordType responseMode = HttpDnsRecordType.MEMORY;

    /**
     * Stays -1 until onStart runs, so errors reported before any response carry -1.
     */
    public long statusCode = -1L;
    public LinkedHashMap responseHeaders;

    /**
     * Counts only bytes written to the file, and becomes storedBytes of a file result.
     */
    public long bytesWritten = 0L;
    /**
     * Set once by finish; every callback checks it first, so nothing runs after the result was
     * handed off.
     */
    public final AtomicBoolean completed = new AtomicBoolean(false);

    public ResponseWriter(Context context, HttpDnsRequestData request, String requestId, ReplyCallback callback, HttpDnsApiImpl plugin) {

        this.context = context;
        this.request = request;
        this.requestId = requestId;
        this.callback = callback;
        this.plugin = plugin;
    }

    // Looks up the Content-Length header (case-insensitive); -1 when absent or not a number.
    public static long contentLength(LinkedHashMap headers) {
        // Scans keys in insertion order and stops at the first one that matches "Content-Length"
        // in any case. For example, "content-length" with value 1024 gives 1024, while a value of
        // "abc" gives -1.
        Iterator iterator = headers.keySet().iterator();
        Long length;
        Object key;
        do {
            boolean hasNext = iterator.hasNext();
            length = null;
            if (!hasNext) {
                key = null;
                break;
            }
            key = iterator.next();
        } while (!kotlin.text.StringsKt.equals((String) key, "Content-Length", true));
        String name = (String) key;
        if (name != null) {
            String value = (String) headers.get(name);
            if (value != null) {
                length = kotlin.text.StringsKt.toLongOrNull(value);
            }
            if (length != null) {
                return length;
            }
        }
        return -1L;
    }

    /**
     * A plain string test on the paths as given, so callers pass canonical files: the candidate
     * must equal the root or start with the root plus the separator. Requiring the separator keeps
     * sibling folders out, so root /data/app accepts /data/app/x but rejects /data/app2/x.
     */
    public static boolean isWithinAppSandbox(File root, File candidate) {
        String rootPath = root.getPath();
        String candidatePath = candidate.getPath();
        if (!kotlin.jvm.internal.Intrinsics.areEqual(candidatePath, rootPath)) {
            if (!kotlin.text.StringsKt.startsWith(candidatePath, rootPath + File.separator, false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first call has any effect; later calls from onError, onComplete or another
     * reportError do nothing, so one reply task is posted per writer.
     */
    public final void finish(HttpDnsResponseData response) {
        if (completed.compareAndSet(false, true)) {
            // Close failures are ignored so that the temp file is still deleted and the writer is
            // still deregistered.
            try {
                FileOutputStream stream = this.fileStream;
                if (stream != null) {
                    stream.close();
                }
                ByteArrayOutputStream buffer = this.memoryBuffer;
                if (buffer != null) {
                    buffer.close();
                }
            } catch (Exception ignored) {
            }
            // After a successful rename the .part file no longer exists, so this removes only
            // partial files left behind by error paths.
            File temp = tempFile;
            if (temp != null && temp.exists()) {
                File leftover = tempFile;
                leftover.delete();
            }
            this.fileStream = null;
            this.memoryBuffer = null;
            tempFile = null;
            targetFile = null;
            // Removal happens on the calling thread, while the reply runs later on the handler's
            // thread.
            HttpDnsApiImpl host = this.plugin;
            String id = requestId;
            ((ConcurrentHashMap) host.activeWriters).remove(id);
            ResponseReplyTask task = new ResponseReplyTask(4, this, response);
            ((Handler) host.handler).post(task);
        }
    }

    /**
     * Builds the error from the status and headers recorded by onStart (-1 and null before
     * onStart), with details such as "requestId=r1" for request r1, and then finishes.
     */
    public final void reportError(ErrorCode code, String message) {
        long status = this.statusCode;
        String details = "requestId=".concat(requestId);
        LinkedHashMap headers = responseHeaders;
        finish(HttpDnsApiImpl.errorResponse(status, code, message, details, headers));
    }

    /**
     * Ignored once finished. Otherwise it turns what was collected into the final result, and any
     * exception becomes an UNKNOWN error through reportError.
     */
    public final void onComplete() {
        if (!completed.get()) {
            try {
                HttpDnsRecordType mode = responseMode;
                HttpDnsRecordType fileMode = HttpDnsRecordType.FILE;
                int minCapacity = 16;
                Map headers = null;
                if (mode == fileMode) {
                    // The stream is flushed and closed before the rename, so the target holds
                    // every written byte.
                    OutputStream stream = this.fileStream;
                    if (stream != null) {
                        stream.flush();
                    }
                    FileOutputStream output = this.fileStream;
                    if (output != null) {
                        output.close();
                    }
                    this.fileStream = null;
                    File temp = tempFile;
                    File target = this.targetFile;
                    if (temp != null && target != null) {
                        // renameTo returns false rather than throwing; on failure the error path
                        // leaves the .part file for finish to delete.
                        if (temp.renameTo(target)) {
                            HttpDnsRequestData req = this.request;
                            // Uses the same saveMode default as openTargetFile, so the result
                            // reports the mode the file was actually written under.
                            HttpDnsSourceType saveMode = req.saveMode;
                            if (saveMode == null) {
                                String path = req.absolutePath;
                                if (path != null && !kotlin.text.StringsKt.isBlank(path)) {
                                    saveMode = HttpDnsSourceType.CUSTOM_PATH;
                                } else {
                                    saveMode = HttpDnsSourceType.DOCUMENTS;
                                }
                            }
                            LinkedHashMap received = responseHeaders;
                            if (received != null) {
                                Iterable<Map.Entry> entries = received.entrySet();
                                // The copy is sized from the header count, with a minimum capacity
                                // of 16.
                                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                                int initialCapacity = capacity >= 16 ? capacity : minCapacity;
                                headers = new LinkedHashMap<>(initialCapacity);
                                for (Map.Entry entry : entries) {
                                    headers.put((String) entry.getKey(), (String) entry.getValue());
                                }
                            }
                            // storedBytes is the running bytesWritten total, which includes any
                            // bytes moved over from memory.
                            finish(new HttpDnsResponseData(statusCode, headers, null, null, HttpDnsRecordType.FILE,
                                    target.getAbsolutePath(), bytesWritten, saveMode));
                            return;
                        }
                        reportError(ErrorCode.UNKNOWN, "Failed to rename temp file");
                        return;
                    }
                    reportError(ErrorCode.UNKNOWN, "File paths missing");
                    return;
                }
                ByteArrayOutputStream buffer = this.memoryBuffer;
                // If onStart never ran, responseMode is still its MEMORY default and no buffer
                // exists, so the result has a null body.
                byte[] body = buffer != null ? buffer.toByteArray() : null;
                LinkedHashMap received = responseHeaders;
                if (received != null) {
                    Iterable<Map.Entry> entries = received.entrySet();
                    int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10));
                    int initialCapacity = capacity >= 16 ? capacity : minCapacity;
                    headers = new LinkedHashMap<>(initialCapacity);
                    for (Map.Entry entry : entries) {
                        headers.put((String) entry.getKey(), (String) entry.getValue());
                    }
                }
                finish(new HttpDnsResponseData(statusCode, headers, body, null, HttpDnsRecordType.MEMORY, null, null, null));
                return;
            } catch (Exception e) {
                reportError(ErrorCode.UNKNOWN, "onComplete processing failed: " + e.getMessage());
                return;
            }
        }
    }

    /**
     * Each chunk goes to the buffer or the file according to responseMode as it stands after the
     * possible switch below, so the chunk that triggers a switch already lands in the file.
     */
    public final void onData(byte[] bytes) {
        AtomicBoolean done = completed;
        if (!done.get()) {
            try {
                if (responseMode == HttpDnsRecordType.MEMORY) {
                    int length = bytes.length;
                    HttpDnsRequestData req = this.request;
                    HttpDnsRecordType requested = req.responseMode;
                    // In AUTO mode a successful GET body that outgrows the threshold moves from memory to a file
                    if ((requested == null ? HttpDnsRecordType.AUTO : requested) == HttpDnsRecordType.AUTO
                            && req.method.equalsIgnoreCase("GET")) {
                        long status = this.statusCode;
                        if (200L <= status && status < 300L) {
                            ByteArrayOutputStream buffer = this.memoryBuffer;
                            // The check counts the incoming chunk: with threshold 10, 8 bytes
                            // buffered and a 4-byte chunk, the total is 12, so the writer
                            // switches.
                            long total = (buffer != null ? buffer.size() : 0L) + length;
                            Long threshold = req.thresholdBytes;
                            long limit;
                            if (threshold != null) {
                                limit = threshold;
                            } else {
                                limit = 5242880L;
                            }
                            // Thresholds below 1 are raised to 1, so a zero or negative threshold
                            // switches on the first non-empty chunk.
                            if (total >= (limit < 1L ? 1L : limit)) {
                                ByteArrayOutputStream current = this.memoryBuffer;
                                byte[] buffered;
                                if (current == null || (buffered = current.toByteArray()) == null) {
                                    buffered = new byte[0];
                                }
                                // Buffered bytes are copied first; in the example the file gets 8
                                // bytes, then the 4-byte chunk, ending with bytesWritten 12. If
                                // opening fails, the writer is already finished with an error and
                                // this chunk is dropped.
                                if (openTargetFile()) {
                                    if (buffered.length != 0) {
                                        FileOutputStream stream = this.fileStream;
                                        if (stream != null) {
                                            stream.write(buffered);
                                        }
                                        bytesWritten = buffered.length;
                                    }
                                    ByteArrayOutputStream old = this.memoryBuffer;
                                    if (old != null) {
                                        old.close();
                                    }
                                    this.memoryBuffer = null;
                                    responseMode = HttpDnsRecordType.FILE;
                                }
                            }
                        }
                    }
                }
                if (responseMode == HttpDnsRecordType.FILE) {
                    if (!done.get()) {
                        FileOutputStream stream = this.fileStream;
                        if (stream != null) {
                            stream.write(bytes);
                        }
                        bytesWritten += (long) bytes.length;
                        LinkedHashMap headers = responseHeaders;
                        // After every file chunk, progress is posted to the handler with the
                        // expected total from Content-Length, or -1 when unknown; memory-mode
                        // chunks post no progress.
                        long expected = headers != null ? contentLength(headers) : -1L;
                        ((Handler) this.plugin.handler).post(new ChunkProgressTask(expected, 2, this));
                        return;
                    }
                } else {
                    OutputStream buffer = this.memoryBuffer;
                    if (buffer != null) {
                        buffer.write(bytes);
                    }
                }
            } catch (Exception e) {
                // a failed chunk ends the transfer with an error
                reportError(ErrorCode.UNKNOWN, "onData processing failed: " + e.getMessage());
            }
        }
    }

    /**
     * Maps transport error types to codes: 4 becomes CANCELED, 5 becomes TIMEOUT, and 3 and every
     * other value become NETWORK.
     */
    public final void onError(int errorType, String message) {
        if (completed.get()) {
            return;
        }
        reportError(errorType != 3 ? errorType != 4 ? errorType != 5 ? ErrorCode.NETWORK : ErrorCode.TIMEOUT
                : ErrorCode.CANCELED : ErrorCode.NETWORK, message);
    }

    /**
     * Records the status and headers first, so any later error result carries them. Returns true
     * when a sink is ready. Returns false if the writer was already finished or the file could not
     * be opened; in that case the error has already been reported.
     */
    public final boolean onStart(int statusCode, LinkedHashMap headers) throws IOException {
        if (!completed.get()) {
            this.statusCode = statusCode;
            this.responseHeaders = headers;

            HttpDnsRequestData req = this.request;
            HttpDnsRecordType requested = req.responseMode;
            // An unset responseMode counts as AUTO. Ordinal 1 always chooses a file, ordinal 2 on
            // a GET compares Content-Length with the threshold, and any other ordinal or method
            // chooses memory.
            int ordinal = (requested == null ? HttpDnsRecordType.AUTO : requested).ordinal();

            HttpDnsRecordType mode;
            if (ordinal != 1) {
                if (ordinal == 2 && req.method.equalsIgnoreCase("GET")) {
                    // With the default threshold of 5242880 bytes, a Content-Length of 6000000
                    // chooses FILE, while 1000 or a missing header (-1) chooses MEMORY; onData may
                    // still switch an AUTO request later.
                    long length = contentLength(headers);
                    Long threshold = req.thresholdBytes;
                    long limit;
                    if (threshold != null) {
                        limit = threshold;
                    } else {
                        limit = 5242880L;
                    }
                    if (length >= (limit < 1L ? 1L : limit)) {
                        mode = HttpDnsRecordType.FILE;
                    } else {
                        mode = HttpDnsRecordType.MEMORY;
                    }
                } else {
                    mode = HttpDnsRecordType.MEMORY;
                }
            } else {
                mode = HttpDnsRecordType.FILE;
            }

            this.responseMode = mode;
            if (mode != HttpDnsRecordType.FILE) {
                memoryBuffer = new ByteArrayOutputStream();
                return true;
            }
            // only successful responses are written to a file
            if (200 > statusCode || statusCode >= 300) {
                // A non-2xx response falls back to memory even when a file was requested, so no
                // target or .part file is created for it.
                this.responseMode = HttpDnsRecordType.MEMORY;
                memoryBuffer = new ByteArrayOutputStream();
                return true;
            }
            if (openTargetFile()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Resolves targetFile from saveMode, then opens fileStream on its .part sibling. Each failure
     * is reported through reportError, which finishes the writer, and returns false; true means
     * fileStream is ready.
     */
    public final boolean openTargetFile() throws IOException {
        HttpDnsRequestData req = this.request;
        HttpDnsSourceType saveMode = req.saveMode;
        if (saveMode == null) {
            String path = req.absolutePath;
            if (path != null && !kotlin.text.StringsKt.isBlank(path)) {
                saveMode = HttpDnsSourceType.CUSTOM_PATH;
            } else {
                saveMode = HttpDnsSourceType.DOCUMENTS;
            }
        }

        // Ordinal 0 builds an automatic path, ordinal 1 uses absolutePath, and any other ordinal
        // throws. Path problems are carried as Result failures and turned into a single
        // INVALID_PATH report below.
        int ordinal = saveMode.ordinal();
        Object resolved;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            String path = req.absolutePath;
            if (path != null && !kotlin.text.StringsKt.isBlank(path)) {
                File file = new File(path);
                if (!file.isAbsolute()) {
                    resolved = kotlin.ResultKt.createFailure(new IllegalArgumentException("path must be absolute"));
                } else {
                    // a custom path must stay inside the app's data directory
                    File parent = this.context.getFilesDir().getParentFile();
                    File root;
                    // The root is the canonical parent of the files directory, or the files
                    // directory itself when it has no parent.
                    if (parent == null || (root = parent.getCanonicalFile()) == null) {
                        root = this.context.getFilesDir().getCanonicalFile();
                    }
                    // Canonicalising resolves ".." and symbolic links before the check, so a path
                    // like <files>/../../x ends up above the root and is rejected.
                    File canonical = file.getCanonicalFile();
                    if (!isWithinAppSandbox(root, canonical)) {
                        resolved = kotlin.ResultKt.createFailure(new IllegalArgumentException("path outside sandbox"));
                    } else {
                        resolved = file.getCanonicalFile();
                    }
                }
            } else {
                resolved = kotlin.ResultKt.createFailure(new IllegalArgumentException("absolutePath required"));
            }
        } else {
            // automatic location: httpdns_auto/<host>/<time>_<id hash><extension> under the files directory
            File root = this.context.getFilesDir().getCanonicalFile();
            String url = req.url;
            Object empty = "";
            Object host;
            try {
                // A URL that cannot be parsed, or that has no host, falls back to unknown_host.
                host = new URI(url).getHost();
            } catch (Throwable e) {
                host = kotlin.ResultKt.createFailure(e);
            }
            String hostName = (String) (host instanceof kotlin.Result.Failure ? null : host);
            if (hostName != null) {
                if (kotlin.text.StringsKt.isBlank(hostName)) {
                    hostName = null;
                }
                if (hostName == null) {
                    hostName = "unknown_host";
                }
            } else {
                hostName = "unknown_host";
            }
            // Characters other than letters, digits, dot, underscore and hyphen become
            // underscores; for example, the IPv6 host "[::1]" becomes "___1_".
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9._-]");
            String safeHost = pattern.matcher(hostName).replaceAll("_");
            Object extension;
            try {
                String urlPath = new URI(url).getPath();
                // The extension comes from the last path segment: /a/file.tar.gz gives .gz, while
                // /a/readme and /a/ give no extension.
                String fileName = kotlin.text.StringsKt.substringAfterLast(urlPath == null ? "" : urlPath, '/', "");
                if (fileName.indexOf('.', 0) >= 0) {
                    extension = ".".concat(kotlin.text.StringsKt.substringAfterLast(fileName, '.', fileName));
                } else {
                    extension = "";
                }
            } catch (Throwable e) {
                extension = kotlin.ResultKt.createFailure(e);
            }
            String suffix = (String) (!(extension instanceof kotlin.Result.Failure) ? extension : empty);
            // The name joins the current time in milliseconds with the absolute hash of requestId,
            // so the same request id at different times gives different files.
            String relativePath = StringOps.concat("httpdns_auto/", safeHost, "/",
                    System.currentTimeMillis() + "_" + Math.abs(this.requestId.hashCode()), suffix);
            File target = new File(root, relativePath).getCanonicalFile();
            resolved = target;
            if (!isWithinAppSandbox(root, target)) {
                resolved = kotlin.ResultKt.createFailure(new IllegalArgumentException("relativePath escapes sandbox"));
            }
        }

        if (resolved instanceof kotlin.Result.Failure) {
            Throwable error = (resolved instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) resolved).exception : null);
            String message;
            if (error == null || (message = error.getMessage()) == null) {
                message = "Path resolution failed";
            }
            reportError(ErrorCode.INVALID_PATH, message);
            return false;
        }

        File file = (File) resolved;
        this.targetFile = file;
        // An existing target is never overwritten; the request fails with FILE_EXISTS instead.
        if (file != null && file.exists()) {
            reportError(ErrorCode.FILE_EXISTS, "Target file already exists");
            return false;
        }

        try {
            File target = this.targetFile;
            File parent = target.getParentFile();
            // Missing parent directories are created; if that does not succeed, opening the stream
            // below throws and the catch reports it.
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // data is written to a ".part" file first and renamed when complete
            String tempPath = this.targetFile.getAbsolutePath() + ".part";
            if ((tempFile = new File(tempPath)).exists()) {
                tempFile.delete();
            }
            File temp = tempFile;
            this.fileStream = new FileOutputStream(temp);
            return true;
        } catch (Exception e) {
            reportError(ErrorCode.UNKNOWN, "Failed to create temp file: " + e.getMessage());
            return false;
        }
    }

}
