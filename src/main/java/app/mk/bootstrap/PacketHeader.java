package app.mk.bootstrap;

/** A push packet's header: the channel it came on and its command. */
public class PacketHeader {
    public int channelId;
    public String command;
}
