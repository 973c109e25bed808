package app.mk.bootstrap;

import java.util.concurrent.ConcurrentHashMap;

/** Entries keyed by packet id. */
public final class MessageCache {
    public final ConcurrentHashMap<Object, Object> entries = new ConcurrentHashMap<>();
}
