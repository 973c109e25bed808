/*
 * When its timer fires, fails every switch waiting on the owner by calling fireCallbacks(false,
 * null).
 */
package app.media;

import java.util.TimerTask;

public final class TimeoutTask extends TimerTask {
    public final ShareManager owner;

    public TimeoutTask(ShareManager manager) {
        owner = manager;
    }

    @Override
    public final void run() {
        owner.fireCallbacks(false, null);
    }
}
