package app.mk.bootstrap;

/** A packet of the push connection. */
public class PushPacket {
    public PacketHeader header = new PacketHeader();
    public String packetId;

    public String getPacketId() {
        return packetId;
    }
}
