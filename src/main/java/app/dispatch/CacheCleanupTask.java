/*
 * Runnable that passes its TimeConfig to FileUploadManager.process when run; kind picks a switch
 * branch, but both branches make that same call.
 */
package app.dispatch;

import com.mm.mmfile.FileUploadManager;

public final class CacheCleanupTask implements Runnable {
    public final int kind;
    public final TimeConfig config;

    public CacheCleanupTask(TimeConfig config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                FileUploadManager.process(config);
                break;
            default:
                FileUploadManager.process(config);
        }
    }
}
