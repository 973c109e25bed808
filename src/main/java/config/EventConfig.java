package config;

/** How one kind of tracked event is sent: its type. */
public final class EventConfig {
    public String eventType;

    public EventConfig(String eventType) {
        this.eventType = eventType;
    }
}
