package app.payload2;

import app.mk.bootstrap.MessageCache;

/** The send times of the packets whose answers are timed, by packet id. */
public final class PacketTimestamps {
    public static final MessageCache cache = new MessageCache();

    private PacketTimestamps() {
    }
}
