/*
 * Mutable record holding an uploader, an uploaded flag and a timestamp.
 */
package app.dispatch;

public final class UploadTask {
    public FileUploader uploader;
    public boolean uploaded;
    public long timestamp;
}
