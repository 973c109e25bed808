package playback;

import android.os.HandlerThread;

/** The worker thread of a live report session (ui.viewtree.ReportSession.worker); release() ends it. */
public final class HandlerAdapter {
    public final HandlerThread thread;

    public HandlerAdapter(HandlerThread thread) {
        this.thread = thread;
    }

    public void release() {
        thread.quitSafely();
    }
}
