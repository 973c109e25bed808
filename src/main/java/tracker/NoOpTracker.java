package tracker;

import app.service.AppHolder;

/** The tracker used when tracking is off or no holder was registered: it does nothing. */
public final class NoOpTracker extends AppHolder {
    public NoOpTracker() {
    }

    @Override
    public void start() {
    }
}
