package app.download;

import java.util.concurrent.ConcurrentHashMap;

/** Boost config of each offline package (bid → JSON), from its check-update answer. */
public final class BoostConfigCache {
    public static final ConcurrentHashMap configs = new ConcurrentHashMap();
}
