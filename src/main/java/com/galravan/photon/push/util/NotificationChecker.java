/*
 * Wraps the system NotificationManager, fetched once in the private constructor, to report whether
 * the app may post notifications; instances come only from create.
 */
package com.galravan.photon.push.util;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationChecker {
    private final Context context;
    private final NotificationManager notificationManager;

    public static NotificationChecker create(Context context) {
        return new NotificationChecker(context);
    }

    private NotificationChecker(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public boolean isNotificationEnabled() {

        return notificationManager.areNotificationsEnabled();
    }
}
