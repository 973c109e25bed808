package app.radar;

/** Takes each radar event as it is reported (TraceInitializer.taskQueue; AnrEvent, MatrixPluginListener). */
public interface EventQueue {
    void enqueue(LogEvent event);
}
