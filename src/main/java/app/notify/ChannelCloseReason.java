package app.notify;

/** A push codec enum (SdkMessageCodec variant 11) whose values the code never names; code is its value on the wire. */
public enum ChannelCloseReason {
    ;

    public final int code;

    ChannelCloseReason(int code) {
        this.code = code;
    }
}
