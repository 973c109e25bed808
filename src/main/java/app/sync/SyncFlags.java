package app.sync;

/**
 * The marker-bubble cancel flag: APPAPI.cancelCreateMarkerBubbles sets it, startCreateMarkerBubbles
 * clears it before queueing, and the bubble renderer (ClubQueues.isReleased) skips work while it
 * is set.
 */
public final class SyncFlags {
    public static volatile boolean pending;
}
