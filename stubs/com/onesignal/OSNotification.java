// Stand-in for OneSignal (not served): a push notification and its additional data.
package com.onesignal;

import androidx.core.app.NotificationCompat;

import org.json.JSONObject;

/**
 * Only additional data; the library's also carries title and body.
 */
public class OSNotification {
    final JSONObject additionalData;
    NotificationCompat.Extender notificationExtender;

    /** Stand-in only: a notification carrying this data. */
    public OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }

    public OSMutableNotification mutableCopy() {
        return new OSMutableNotification(this);
    }
}
