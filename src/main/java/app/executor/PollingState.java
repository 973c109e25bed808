package app.executor;

/** The FEP publish polling's state: once the app is exiting, PublishTask(0) dispatches no more polls. */
public final class PollingState {
    public volatile boolean exiting;
}
