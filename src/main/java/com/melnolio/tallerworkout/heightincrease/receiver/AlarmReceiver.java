/*
 * Posts a reminder notification when its broadcast arrives, unless reminders are switched off in
 * the app's preferences. On Android 8.0 and later it first registers the notification channel. It
 * then builds a tap action that opens the splash screen and uses a custom layout as the
 * notification body. The notification is posted under a fixed id.
 */
package com.melnolio.tallerworkout.heightincrease.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.melnolio.tallerworkout.heightincrease.R;
import com.melnolio.tallerworkout.heightincrease.activity.SplashActivity;
import com.melnolio.tallerworkout.heightincrease.util.AppPreferences;

public class AlarmReceiver extends BroadcastReceiver {

    public AlarmReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The preference is checked on each broadcast, so with reminders disabled the broadcast
        // simply produces no notification.
        if (!AppPreferences.getReminder(context)) return;

        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;

        // Channels exist only from API 26. Creating a channel whose id is already registered keeps
        // the existing channel's importance, so repeating this on every alarm does not reset the
        // user's settings.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.default_notification_channel_id), context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(notificationChannel);
        }

        Intent startIntent = new Intent(context, SplashActivity.class);
        // A receiver's context has no task of its own, so starting an activity from it requires
        // FLAG_ACTIVITY_NEW_TASK.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent startPendingIntent = PendingIntent.getActivity(
                context,
                0,
                startIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.custom_notification_view);

        Notification notification = new NotificationCompat
                .Builder(context, context.getString(R.string.default_notification_channel_id))

                .setSmallIcon(R.drawable.ic_notify_icon)
                .setColor(context.getResources().getColor(R.color.white))
                .setContent(customView)
                .setContentIntent(startPendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .build();

        // The fixed id 102 makes a new reminder replace one still showing instead of stacking.
        // setAutoCancel removes it once tapped.
        manager.notify(102, notification);
    }
}
