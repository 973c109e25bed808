package app.executor;

import app.callback.OfflineCallback;
import config.RemoteConfig;
import kotlin.jvm.internal.Ref;

/**
 * What a TaskRunnable of kind 3 or 4 does when its package download ends installed (Cancelled: nothing more to
 * do): its owner, the page's OfflineCallback, gets the update check's message, or the success text when there is
 * no config (kind 4 downloads without a check).
 */
final class PackageInstalled {
    private final TaskRunnable task;
    private final Ref.ObjectRef configRef;

    PackageInstalled(TaskRunnable task, Ref.ObjectRef configRef) {
        this.task = task;
        this.configRef = configRef;
    }

    void invoke() {
        OfflineCallback callback = (OfflineCallback) task.owner;
        if (callback == null) {
            return;
        }
        RemoteConfig config = configRef != null ? (RemoteConfig) configRef.element : null;
        callback.onResult(config != null ? config.resultMessage : null);
    }
}
