package com.jalnelix.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * The notification channel of the phone service's foreground notification.
 */
class ForegroundNotification {

    static final String CHANNEL_ID = "jalnelix_phone_service";

    /**
     * Creates the channel on Android O and later, and returns its id.
     */
    static String getChannelId(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Intercom",
                        NotificationManager.IMPORTANCE_LOW));
            }
        }
        return CHANNEL_ID;
    }
}
