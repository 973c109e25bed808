package app.mk.bootstrap;

import android.content.Context;

/** Counts one ping of the push connection (kind 3 a PING packet, 1 any other packet) with the time and screen state. */
public final class PingStatsTask implements Runnable {
    public static final java.util.List<long[]> records = new java.util.ArrayList<>();
    private final long time;
    private final boolean interactive;
    private final int kind;

    public PingStatsTask(Context context, long time, boolean interactive, int kind) {
        this.time = time;
        this.interactive = interactive;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (records) {
            records.add(new long[]{time, interactive ? 1 : 0, kind});
        }
    }
}
