// Stand-in for OneSignal (not served): a push notification: title, body, additional data.
package com.onesignal;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

public class OSNotification {
    final String title;
    final String body;
    final JSONObject additionalData;
    NotificationCompat.Extender notificationExtender;

    /** Stand-in only: a notification with these texts and data. */
    public OSNotification(String title, String body, JSONObject additionalData) {
        this.title = title;
        this.body = body;
        this.additionalData = additionalData;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    public NotificationCompat.Extender getNotificationExtender() {
        return notificationExtender;
    }

    public OSMutableNotification mutableCopy() {
        return new OSMutableNotification(this);
    }
}
