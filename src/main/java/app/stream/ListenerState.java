package app.stream;

/** A holder whose listener is set or cleared and then refreshed, so that it acts on the change at once. */
public abstract class ListenerState {
    public Object listener;

    public abstract void refresh();
}
