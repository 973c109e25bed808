package app.analytics;

/**
 * The log SDK's upload switches (SdkBuilder sets one as Sdk.session and Sdk.uploadPolicy): whether
 * client-log files go up (LogUploadComponents.uploadLogFile) and whether the log-file SDK's files are
 * pushed when the app goes to the background (ForegroundTracker, at most every five minutes).
 */
public final class LogUploadPolicy implements Bounded {
    public volatile boolean enabled = true;
    public volatile boolean mmFileUpload = true;

    /** No files wait here: the sink takes each one as it comes. */
    @Override
    public int size() {
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /** Whether the log-file SDK's files are uploaded on background changes. */
    public boolean c() {
        return mmFileUpload;
    }
}
