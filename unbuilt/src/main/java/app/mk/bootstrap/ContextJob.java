package app.mk.bootstrap;

import android.content.Context;

/** The push SDK's context-bound job (WorkRunnable 8 schedules it once through CacheEntry). */
public final class ContextJob {
    public static volatile ContextJob instance;
    public Context context;
}
