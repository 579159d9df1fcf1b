// Stand-in for OneSignal (not served): a notification whose display an extender may change.
package com.onesignal;

import androidx.core.app.NotificationCompat;

public class OSMutableNotification extends OSNotification {

    OSMutableNotification(OSNotification notification) {
        super(notification.additionalData);
        this.notificationExtender = notification.notificationExtender;
    }

    public void setExtender(NotificationCompat.Extender extender) {
        this.notificationExtender = extender;
    }
}
