package app.channel;

/** An event stream whose listener is set and started, or cleared (reset). */
public interface EventStreamHandler {
    void reset();

    void setListenerAndStart(Object arguments, GotoManager manager);
}
