package app.payload2;

import android.text.TextUtils;

import app.mk.bootstrap.PushPacket;

public final class IdGenerator {
    private IdGenerator() {
    }

    /** A packet's send time is kept when it has an id to match its answer by. */
    public static boolean shouldRecord(PushPacket packet) {
        return packet != null && !TextUtils.isEmpty(packet.getPacketId());
    }
}
