package fep;

import java.util.HashSet;

/** Switches of the web container from the web config: feature keys, reported and discarded bridges. */
public final class FeatureFlags {
    /** Feature keys switched on. */
    public static final HashSet keys = new HashSet();
    /** Bridge methods whose calls are reported. */
    public static final HashSet reportMethods = new HashSet();
    /** "namespace.method" bridges answered at once and not run. */
    public static final HashSet discardBridges = new HashSet();

    /** Error reports of the web container (ERR_6.x) are sent. */
    public static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }

    /** The HTTP-DNS fep runs (then a 0.0.0.0 answer in a bridge reply is its own, not logged). */
    public static volatile boolean active;

    public static boolean isActive() {
        return active;
    }

    private FeatureFlags() {
    }
}
