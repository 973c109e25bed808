package app.notify;

/** A push codec enum (SdkMessageCodec variant 11) whose values the code never names; code is its value on the wire. */
public enum ChannelStateCode {
    ;

    public final int code;

    ChannelStateCode(int code) {
        this.code = code;
    }
}
