package ui.viewtree;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import playback.HandlerAdapter;

/**
 * The tracker's live report session (TaggedHolder.session): its handler posts report message 1,
 * the activity callbacks it registered, and its worker. stopReporting ends it; resume() restarts
 * the reports when the app comes back to the foreground.
 */
public final class ReportSession {
    public Context context;
    public Handler handler;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public HandlerAdapter worker;

    public void resume() {
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }
}
