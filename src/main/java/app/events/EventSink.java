package app.events;

/** Takes the events a player sends up. */
public interface EventSink {
    void emit(Object event);
}
