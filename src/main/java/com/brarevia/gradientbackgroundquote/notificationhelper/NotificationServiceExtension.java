/*
 * Intercepts each OneSignal remote notification before it is shown. It takes the event's
 * notification, makes an editable copy, attaches a NotificationExtender built from the receiving
 * context, and logs the payload's additional data. It then hands the copy back so the SDK displays
 * the modified notification.
 */
package com.brarevia.gradientbackgroundquote.notificationhelper;

import android.content.Context;
import android.util.Log;

import app.model.NotificationExtender;
import com.onesignal.OSMutableNotification;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationReceivedEvent;
import com.onesignal.OneSignal;

import java.util.Objects;

public class NotificationServiceExtension implements OneSignal.OSRemoteNotificationReceivedHandler {
    @Override
    public void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent) {
        OSNotification notification = notificationReceivedEvent.getNotification();

        // Throws NullPointerException at once if the event carries no notification, before any
        // copy is attempted.
        Objects.requireNonNull(notification);

        OSMutableNotification mutableNotification = notification.mutableCopy();

        mutableNotification.setExtender(new NotificationExtender(context));
        Log.d("OneSignalExample", "Received Notification Data: " + notification.getAdditionalData());

        // Completing with the copy rather than the original is what carries the extender into the
        // notification the SDK displays.
        notificationReceivedEvent.complete(mutableNotification);
    }
}
