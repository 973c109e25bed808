package app.mk.bootstrap;

/** Told each packet the push connection receives. */
public interface PacketListener {
    void onPacketReceived(PushPacket packet);
}
