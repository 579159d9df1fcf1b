// Stand-in for OneSignal (not served): a received notification handed to the service extension,
// which completes it with the notification to show (or null to drop it).
package com.onesignal;

public class OSNotificationReceivedEvent {
    private final OSNotification notification;
    private OSNotification completed;

    OSNotificationReceivedEvent(OSNotification notification) {
        this.notification = notification;
    }

    public OSNotification getNotification() {
        return notification;
    }

    /**
     * Later calls overwrite earlier ones; the library ignores repeated completions.
     */
    public synchronized void complete(OSNotification notification) {
        this.completed = notification;
    }

    synchronized OSNotification getCompleted() {
        return completed;
    }
}
