package app.mk.bootstrap;

/** The handling of one wake-up type in WakeupDispatcher.handleWakeup (type: 0 activity, 1 provider, 2 service, 3 WAKEUP action). */
public final class WakeupHandler {
    public final int type;

    public WakeupHandler(int type) {
        this.type = type;
    }
}
