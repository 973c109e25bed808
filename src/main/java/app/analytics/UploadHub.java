package app.analytics;

/**
 * The log SDK's upload state that ForegroundTracker wakes and pauses (the kind-0 role of the merged
 * intent-sender class, which stays out of the build): delegate is the UploadScheduler, holder the
 * CookieSessionProvider made when the log-file uploads are on.
 */
public final class UploadHub {
    public static volatile UploadHub instance;
    public Object holder;
    public Object delegate;

    public static UploadHub getInstance() {
        if (instance == null) {
            synchronized (UploadHub.class) {
                if (instance == null) {
                    instance = new UploadHub();
                }
            }
        }
        return instance;
    }
}
