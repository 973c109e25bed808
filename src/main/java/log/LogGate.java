package log;

import java.util.concurrent.atomic.AtomicBoolean;

/** Switch of the MK log: callers read it before logging through MDLog. */
public final class LogGate {
    public static final AtomicBoolean enabled = new AtomicBoolean(true);
}
