package app.offline;

import app.net4.NetworkUtils;

public final class Cancelled extends NetworkUtils {
    /**
     * Carries no state, so this single shared instance is used and can be compared by identity.
     */
    public static final Cancelled INSTANCE = new Cancelled();
}
