package app.channel;

/** The listener an event stream is started with (EventStreamHandler.setListenerAndStart). */
public interface GotoManager {
}
