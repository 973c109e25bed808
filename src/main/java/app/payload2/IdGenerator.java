package app.payload2;

import android.text.TextUtils;

import app.mk.bootstrap.PushPacket;

public final class IdGenerator {
    /** The vendor's notification-settings provider; none exists here, so it stays unset. */
    public static android.net.Uri settingsProvider;

    private IdGenerator() {
    }

    /** Calls method of the vendor's notification-settings provider for a package's channel; null without one. */
    public static android.os.Bundle callProvider(android.content.Context context, String method, String packageName,
            String channelId, android.os.Bundle extras) {
        if (settingsProvider == null || context == null) {
            return null;
        }
        android.os.Bundle args = extras != null ? extras : new android.os.Bundle();
        args.putString("package", packageName);
        args.putString("channel_id", channelId);
        return context.getContentResolver().call(settingsProvider, method, packageName, args);
    }

    /** A packet's send time is kept when it has an id to match its answer by. */
    public static boolean shouldRecord(PushPacket packet) {
        return packet != null && !TextUtils.isEmpty(packet.getPacketId());
    }
}
