package app.mk.bootstrap;

/** Sends a command packet on the push connection. */
public interface PacketHandler {
    void dispatchCommand(PushPacket packet);
}
