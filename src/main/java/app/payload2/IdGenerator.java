package app.payload2;

import android.text.TextUtils;

import app.mk.bootstrap.PushPacket;

public final class IdGenerator {
    /** This install's push uuid, made once and kept in the push preferences. */
    public static synchronized String getUuid(android.content.Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("mipush_extra", 0);
        String uuid = prefs.getString("uuid", null);
        if (uuid == null) {
            uuid = java.util.UUID.randomUUID().toString();
            prefs.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }

    /** Hands a push statistic on: the stand-in has no push service to carry it, so it goes to the log. */
    public static void report(android.content.Context context, Object item) {
        android.util.Log.i("PushStats", String.valueOf(item));
    }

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
