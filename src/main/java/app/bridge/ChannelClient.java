package app.bridge;

/** The MK container's channel client (AppContext2.channelClient); a subclass says whether it is enabled. */
public class ChannelClient {
    public final int kind;

    public ChannelClient(int kind) {
        this.kind = kind;
    }

    public boolean isEnabled() {
        return false;
    }
}
