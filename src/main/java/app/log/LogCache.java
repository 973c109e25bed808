package app.log;

import java.util.concurrent.ConcurrentHashMap;

/** Log lines kept by key for the FDT session's log target. */
public final class LogCache {
    public static final ConcurrentHashMap entries = new ConcurrentHashMap();
}
