/*
 * Contract for building and managing notifications: an INotificationBuilder created from a
 * Context, removal calls for specific notification kinds, and int and String constants that are
 * repeated as static fields on Companion and reached through COMPANION.
 */
package com.talvetra.android.router.momo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

/***
 * 通知的工具类
 */
public interface NotificationRouter {
    int SEND_LOCAL_NOTIFY = 0; // 发送本地通知
    int SEND_NO_LOCAL_NOTIFY = 1; // 不发送本地通知

    String SET_LOCAL_NOTIFY = "local_notify_set";

    int SEND_NEW_CHANNEL_NOTIFY = 2;//发送新渠道通知

    void notifyHaniRadio(String title, String text, String url);

    void cancelHaniRadio();

    /**
     * Companion has a private constructor, so the INSTANCE it creates itself is the only instance.
     */
    Companion COMPANION = Companion.INSTANCE;

    NotificationManager getNotificationManager();

    void removeVChatNotify();

    void removeLiveActionNotify();

    INotificationBuilder createNotificationBuilder(Context context);

    int getSystemNotificationStatus();

    /**
     * Overload that also takes a channel argument besides the Context.
     */
    INotificationBuilder createNotificationBuilder(Context context, String channelLocalNotify);

    /**
     * The setters up to setWhen return the builder for chaining. setIcon, setContentIntent and
     * setRunning return void, so a chain has to end before them.
     */
    interface INotificationBuilder {
        INotificationBuilder setAutoCancel(boolean autoCancel);

        INotificationBuilder setTicker(CharSequence tickerText);

        INotificationBuilder setContentTitle(CharSequence tickerText);

        INotificationBuilder setContentText(CharSequence tickerText);

        INotificationBuilder setWhen(long l);

        void setIcon(int icon);

        Notification getNotification();

        void setContentIntent(PendingIntent pendingIntent);

        void setRunning(boolean flag);
    }

    /**
     * Its fields repeat the interface values 0, 1 and 2 and the same key string, so a change to
     * one set must be made in both.
     */
    final class Companion {
        public static final int SEND_LOCAL_NOTIFY = 0; // 发送本地通知
        public static final int SEND_NO_LOCAL_NOTIFY = 1; // 不发送本地通知

        public static final String SET_LOCAL_NOTIFY = "local_notify_set";

        public static final int SEND_NEW_CHANNEL_NOTIFY = 2;//发送新渠道通知

        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
