package app.model;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Implements NotificationCompat.Extender and keeps the Context it is built with; extend hands back
 * the same builder, so calls on it can keep chaining.
 */
public final class NotificationExtender implements NotificationCompat.Extender {
    public final Context context;

    public NotificationExtender(final Context context) {
        this.context = context;
    }

    /**
     * Leaves the notification as OneSignal built it.
     */
    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder;
    }
}
