package app.payload2;

/** When a packet was sent (elapsedRealtime) and the push process it went through. */
public final class PacketTimestamp {
    public long processId;
    public long elapsedTime;
}
