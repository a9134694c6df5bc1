package com.melmetra.wifiqrcodegenrator.QRcodeforwifi;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Turns each incoming message's notification title and body into a local notification. A message
 * that carries only data has no notification part and shows nothing.
 */
public class  MyMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            showNotification(notification.getTitle(), notification.getBody());
        }
    }

    public void showNotification(String title, String body){

        String NOTIFICATION_CHANNEL_ID = "MyNotifications";
        // From Android 8 a notification needs its channel created first, or it is dropped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManagerCompat.from(this).createNotificationChannel(new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT));
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        // The notification is dismissed when the user taps it.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentText(body);
        Notification notification = notificationBuilder.build();
        // The fixed id 999 makes each new message replace the previous notification instead of
        // stacking.
        NotificationManagerCompat.from(this).notify(999, notification);

    }
}
