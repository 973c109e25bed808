/*
 * Static helpers that build and configure an Android NotificationChannel: create passes importance
 * last to the constructor, and the apply methods turn on vibration or set a sound with the default
 * notification audio attributes.
 */
package app.notifycompat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.net.Uri;
import android.provider.Settings;

/** Notification-channel calls of API 26 and up, kept apart from the callers that check the API level. */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    /**
     * The argument order differs from the NotificationChannel constructor: importance comes first
     * here and last there.
     */
    public static NotificationChannel create(int importance, String id, String name) {
        return new NotificationChannel(id, name, importance);
    }

    public static void applyBase(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void applyDefaultSound(NotificationChannel channel) {
        channel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
    }

    public static void applySound(NotificationChannel channel, Uri uri) {
        channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
    }
}
