package app.analyze;

import java.util.concurrent.ConcurrentHashMap;

/** The analyze bridge's records, keyed by method and namespace. */
public final class AnalyzeRegistry {
    public static final ConcurrentHashMap records = new ConcurrentHashMap();
}
