/*
 * Random event ids: a UUID string with its hyphens removed, 32 hex digits.
 */
package app.payload2;

import java.util.UUID;

/** Ids of push statistics. */
public final class EventIds {
    private EventIds() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
