/*
 * Builds and posts system notifications for push messages through a lazily created shared instance
 * bound to the application context. Handlers pass in a TaskStackBuilder that describes the screens
 * to open on tap. showNotification always reuses id 0, so each call replaces the previous one,
 * while showUniqueNotification takes ids from a static counter that starts at 100, so those
 * notifications stack up. Both go through showNotificationWithId, which builds the notification,
 * attaches a channel on Android O and later via configureChannel, and posts it. cancelNotification
 * removes only the id-0 notification.
 */
package com.jaltelin.baomingba.core.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.TaskStackBuilder;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.R;

public class PushNotifier {
    private static PushNotifier instance;
    private final Context context;
    /**
     * Counter for unique notification ids; starting at 100 keeps them apart from id 0, which
     * showNotification and cancelNotification use.
     */
    private static int nextNotificationId = 100;

    public PushNotifier() {
        this.context = BMBApplication.getInstance();
    }

    /**
     * Synchronized so that concurrent first calls create a single instance.
     */
    public synchronized static PushNotifier getInstance() {
        if (instance == null) {
            instance = new PushNotifier();
        }
        return instance;
    }


    public void configureChannel(Notification.Builder notificationBuilder, NotificationManager notificationManager, String id, String name) {
        // Channels exist only from API 26 (O); on older versions, or without a manager, the
        // builder is left unchanged.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O || notificationManager == null) {
            return;
        }

        NotificationChannel channel = notificationManager.getNotificationChannel(id);
        // The channel is created only once; if it already exists, its stored settings are kept and
        // the values below are not reapplied.
        if (channel == null) {
            channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            // Configure the notification channel.
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);

        }
        notificationBuilder.setChannelId(id);
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        notificationBuilder.setVibrate(new long[]{100, 200, 100, 500, 500});
        notificationBuilder.setLights(Color.BLUE, 1000, 5000);
    }

    public void showNotification(TaskStackBuilder taskStackBuilder, String title, String message) {
        showNotificationWithId(taskStackBuilder, title, message, 0);
    }

    private void showNotificationWithId(TaskStackBuilder taskStackBuilder, String title, String message, int id) {
        // The notification id doubles as the PendingIntent request code, and FLAG_CANCEL_CURRENT
        // replaces any earlier intent with that code, so a new id-0 notification also retires the
        // old id-0 tap target.
        PendingIntent resultPendingIntent = taskStackBuilder.getPendingIntent(id, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification.Builder notificationBuilder = (new Notification.Builder(context))
                .setSmallIcon(R.mipmap.ic_notification).setContentTitle(title).setPriority(Notification.PRIORITY_HIGH).
                        setContentText(message)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setAutoCancel(true);
        notificationBuilder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        String id_name = "channel_id_push2";
        String name = "channel_name_push2";

        configureChannel(notificationBuilder, notificationManager, id_name, name);
        // Failures from build or notify are only printed and not rethrown to the handler.
        try {
            notificationManager.notify(id, notificationBuilder.build());
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public void showUniqueNotification(TaskStackBuilder taskStackBuilder, String title, String message) {
        showNotificationWithId(taskStackBuilder, title, message, nextNotificationId);

        // After Integer.MAX_VALUE has been used as an id, the counter goes back to 100 instead of
        // overflowing to a negative number.
        if (nextNotificationId == Integer.MAX_VALUE) {
            // roll over
            nextNotificationId = 100;
        } else {
            nextNotificationId++;
        }
    }

    public void cancelNotification() {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(0);
    }
}
