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

    private FeatureFlags() {
    }
}
