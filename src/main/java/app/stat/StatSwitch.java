package app.stat;

/** Whether the web container's stat records (the "momo-web" log channel) are written; on unless turned off. */
public final class StatSwitch {
    public static volatile boolean enabled = true;

    private StatSwitch() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
