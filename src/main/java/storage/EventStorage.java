package storage;

import app.radar.LogEvent;

/** Keeps a radar event for the next upload (TraceInitializer.storage; AnrEvent). */
public interface EventStorage {
    void save(LogEvent event);
}
