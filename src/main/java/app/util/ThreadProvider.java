package app.util;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/** The MK container's thread helper: its timers fire on the main thread. */
public final class ThreadProvider {
    public Scheduler mainScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
