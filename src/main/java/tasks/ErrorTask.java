package tasks;

import app.webview.bridge.TaggedHolder;
import app.webview2.ClosableActivity;

/**
 * Runs on the MK screen's UI thread after a page failed to load (TaggedHolder.onReceivedError):
 * the screen keeps the error code and message, and its load ends (the refresh spinner stops).
 */
public final class ErrorTask implements Runnable {
    public final TaggedHolder holder;
    public final String description;
    public final int errorCode;

    public ErrorTask(TaggedHolder holder, String description, int errorCode) {
        this.holder = holder;
        this.description = description;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        ClosableActivity activity = (ClosableActivity) holder.target;
        activity.errorCode = errorCode;
        activity.errorMessage = description;
        activity.onPageLoaded(null);
    }
}
