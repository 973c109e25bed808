package app.compat;

/** Runs before a notification channel is built; there is nothing to prepare. */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    public static void ensureInit() {
    }
}
