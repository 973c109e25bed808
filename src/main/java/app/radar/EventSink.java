package app.radar;

import java.io.File;

/** Where radar log events go (EventWriter): queue an event, and finish a log file. */
public interface EventSink {
    void enqueue(LogEvent event);

    void close(File file);
}
