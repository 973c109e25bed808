package crash;

/** A stack trace waiting to be written (CrashReporter.events). */
public final class StackTraceEvent {
    public final StackTraceRecord record;

    public StackTraceEvent(StackTraceRecord record) {
        this.record = record;
    }
}
