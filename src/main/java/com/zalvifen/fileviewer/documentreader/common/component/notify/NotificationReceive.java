/*
 * When the broadcast arrives, injects the scheduler on first use and makes sure the notification
 * channel exists. It then posts a notification under a fixed ID, with text taken from the
 * scheduler, that opens SplashMainActivity when tapped. Last, it asks the scheduler to set the
 * next alarm. The injection has to come first, because randomContent and scheduleAlarm both use
 * scheduler.
 */
package com.zalvifen.fileviewer.documentreader.common.component.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.alldocumentreader.office.reader.fileviewer.doc.R;
import com.zalvifen.fileviewer.documentreader.manipulation.SplashMainActivity;

import notifications.NotificationReceive_GeneratedInjector;
import notifications.NotificationScheduler;

/**
 * Receives the daily alarm that NotificationScheduler sets: posts the reminder notification, which
 * opens the app, and sets the next day's alarm.
 */
public class NotificationReceive extends BroadcastReceiver {
    /**
     * The same ID is used both to create the channel and in the builder; notifications on a
     * channel that does not exist are not shown from API 26 on.
     */
    public static final String CHANNEL_ID = "document_reminder";
    /**
     * A fixed ID makes each new reminder replace the one before instead of stacking.
     */
    public static final int NOTIFICATION_ID = 1001;

    public NotificationScheduler scheduler;

    /**
     * Guards injection for this receiver instance, so a second onReceive on the same instance does
     * not inject again.
     */
    private boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            injected = true;
            ((NotificationReceive_GeneratedInjector) dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
                    .generatedComponent(context)).injectNotificationReceive(this);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating one again on every broadcast is harmless,
        // since an existing channel keeps the settings it already has.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // NEW_TASK is required to start an activity from a receiver's context. CLEAR_TOP brings an
        // existing SplashMainActivity forward and clears any activities above it.
        Intent open = new Intent(context, SplashMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required for PendingIntents from API 31. UPDATE_CURRENT refreshes an
        // existing PendingIntent with request code 0 instead of creating a second one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(scheduler.randomContent())
                .setContentIntent(contentIntent)
                .setAutoCancel(true);
        // The next alarm is set only after notify returns, so an exception while posting leaves no
        // alarm for the next day.
        manager.notify(NOTIFICATION_ID, builder.build());
        scheduler.scheduleAlarm(context);
    }
}
