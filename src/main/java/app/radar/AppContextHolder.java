package app.radar;

import android.util.Log;

import java.util.List;

/**
 * TraceInitializer's event queue. Kind 1 hands each event to every holder in {@link #entries}; kind 0 notes
 * the event in the log.
 */
public final class AppContextHolder implements EventQueue {
    public final int kind;
    public List entries;

    public AppContextHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void enqueue(LogEvent event) {
        if (kind == 1) {
            if (entries != null) {
                for (Object entry : entries) {
                    ((EventQueue) entry).enqueue(event);
                }
            }
            return;
        }
        Log.i("Radar", "event type=" + event.getType() + " file=" + event.fileName);
    }
}
