/*
 * Foreground service that turns the extras of each start intent into one ongoing notification
 * under a fixed id, so a later start replaces the notice instead of adding another. From API 26 it
 * first creates a low-importance channel, and onDestroy cancels that same id.
 */
package com.garvolia.outbase.sportrecord;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * Keeps the ongoing "sport record" notice while a workout is recorded (SportRecordNoticeApi
 * showRecordNotice), as a foreground service so that it keeps running while the app is in the
 * background; stopping the service (hideRecordNotice) removes it. Tapping it opens the app.
 */
public final class SportRecordService extends Service {
    /**
     * Intent extra keys read by onStartCommand; a missing extra leaves that part of the notice
     * empty.
     */
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String SUB_TEXT = "subText";
    public static final String CHANNEL_NAME = "channelName";
    public static final String BIG_TEXT = "bigText";
    /**
     * Also the channel's visible name when the intent gives no channel name.
     */
    static final String CHANNEL_ID = "sport_record";
    /**
     * Shared by startForeground and cancel, so onDestroy removes exactly the notice this service
     * posted.
     */
    static final int NOTICE_ID = 1001;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent posts nothing and leaves any notice already shown as it is.
        if (intent != null) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            Notification.Builder builder;
            // Notification channels exist from API 26; re-creating the same id on later starts is
            // allowed, and low importance keeps the notice silent.
            if (Build.VERSION.SDK_INT >= 26) {
                String channelName = intent.getStringExtra(CHANNEL_NAME);
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                        channelName != null ? channelName : CHANNEL_ID, NotificationManager.IMPORTANCE_LOW));
                builder = new Notification.Builder(this, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(this);
            }
            // May be null when the package has no launcher activity; the notice then has no tap
            // action.
            Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName());
            builder.setSmallIcon(android.R.drawable.ic_menu_mylocation)
                    .setContentTitle(intent.getStringExtra(TITLE))
                    .setContentText(intent.getStringExtra(CONTENT))
                    .setSubText(intent.getStringExtra(SUB_TEXT))
                    .setStyle(new Notification.BigTextStyle().bigText(intent.getStringExtra(BIG_TEXT)))
                    .setOngoing(true)
                    .setContentIntent(open == null ? null : PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE));
            // Posts the notice and marks the service as foreground in one step.
            startForeground(NOTICE_ID, builder.build());
        }
        // Not restarted by the system if its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTICE_ID);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
