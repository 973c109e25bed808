package app.log.param;

import app.diagnostics.util.ChannelEvent;

// Log record entries with fixed keys (the same entries as ChannelEvent's factories).
public final class LogParams {

    private LogParams() {
    }

    public static ChannelEvent ofVersion(String version) {
        return new ChannelEvent(version, "version");
    }

    public static ChannelEvent ofMessage(String message) {
        return ChannelEvent.ofMsg(message);
    }

    public static ChannelEvent ofFlag(String flag) {
        return new ChannelEvent(flag, "flag");
    }
}
