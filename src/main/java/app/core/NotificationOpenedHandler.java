/*
 * OneSignal callback for an opened notification. It reads the notification's additional data and,
 * when that data has a type key, stores a new NotificationData in the static
 * NotificationData.pending slot.
 */
package app.core;

import com.brarevia.gradientbackgroundquote.RanginApp;
import com.brarevia.gradientbackgroundquote.notifications.NotificationData;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Wraps the RanginApp given at construction; the final reference is never reassigned.
 */
public final class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
    public final RanginApp app;

    public NotificationOpenedHandler(RanginApp app) {
        this.app = app;
    }

    /**
     * The opened notification's data (type and message) becomes the pending NotificationData that
     * the editor shows.
     */
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        JSONObject data = result.getNotification().getAdditionalData();
        // Notifications with no additional data or no type are ignored, and any earlier pending
        // value stays in place.
        if (data != null && data.has("type")) {
            // optString does not throw on a missing key, so a payload with only a type still
            // yields a NotificationData.
            NotificationData.pending = new NotificationData(data.optString("type"), data.optString("message"));
        }
    }
}
