package stats;

import java.util.ArrayList;

/** Reconnect bookkeeping of the FDT socket: the attempt count, its start value and the queued retries. */
public final class ReconnectState {
    public static int current;
    public static int baseline;
    public static final ArrayList pending = new ArrayList();
}
