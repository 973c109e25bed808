package app.push.dispatch;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

/** Kind 7 deletes the named Firebase app and completes the source with null or the failure. */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final String appName;
    public final TaskCompletionSource source;

    public DispatchRunnable(int kind, String appName, TaskCompletionSource source) {
        this.kind = kind;
        this.appName = appName;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            FirebaseApp.getInstance(appName).delete();
            source.setResult(null);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
