/*
 * Lists the notification channels of one package through a context: forPackage only stores both
 * values, and getChannels asks NotificationManager for them when the call applies.
 */
package app.payload2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.Collections;
import java.util.List;

/** The notification channels of a package; an app can read only its own, so other packages have none. */
public final class ChannelHelper {
    private final Context context;
    private final String packageName;

    private ChannelHelper(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public static ChannelHelper forPackage(Context context, String packageName) {
        return new ChannelHelper(context, packageName);
    }

    public List<NotificationChannel> getChannels() {
        // Below API 26 there are no channels. A package other than the context's own also gets an
        // empty list, so NotificationManager is only asked about this app.
        if (Build.VERSION.SDK_INT < 26 || !context.getPackageName().equals(packageName)) {
            return Collections.emptyList();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // When the system service is absent, the result is an empty list instead of a
        // NullPointerException.
        return manager != null ? manager.getNotificationChannels() : Collections.<NotificationChannel>emptyList();
    }
}
