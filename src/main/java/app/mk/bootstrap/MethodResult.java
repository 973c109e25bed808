package app.mk.bootstrap;

/** A video renderer's event dispatcher: events are posted to its handler and handed to its listener. */
public class MethodResult {
    public Object handler;
    public Listener listener;

    public interface Listener {
        void onRenderedFirstFrame(Object output, long renderTimeMs);
    }
}
