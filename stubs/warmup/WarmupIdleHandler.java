// Stand-in for the MK web SDK (not served): not the maker's code; only the members this app calls.
package warmup;

import android.os.MessageQueue;

/** Runs the web engine warm-up once, when the main thread is idle. */
public final class WarmupIdleHandler implements MessageQueue.IdleHandler {
    public static final WarmupIdleHandler INSTANCE = new WarmupIdleHandler();

    @Override
    public boolean queueIdle() {
        WarmupState.warmUp();
        return false;
    }
}
