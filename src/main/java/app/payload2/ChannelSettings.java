package app.payload2;

/**
 * Per-channel notification flags of the push SDK (SnapshotTask's channel state): 8 floating, 16 on the keyguard.
 * Flags are looked up in {@link #states} as "package/channel/flag"; a missing entry is -1 (unknown).
 */
public final class ChannelSettings {
    public static final int[] flags = {8, 16};
    public static final java.util.Map<String, Integer> states = new java.util.concurrent.ConcurrentHashMap<>();

    private ChannelSettings() {
    }

    /** 1 allowed, 0 not allowed, -1 unknown. */
    public static int getChannelFlag(String packageName, String channelId, int flag) {
        Integer state = states.get(packageName + "/" + channelId + "/" + flag);
        return state != null ? state : -1;
    }
}
