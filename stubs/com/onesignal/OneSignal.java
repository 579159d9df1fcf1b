// Stand-in for OneSignal (not served): init and the opened / remote-received handlers work in
// this process; the app id and tags are taken and nothing is sent. Notifications come only through the two
// stand-in entry points receiveNotification and openNotification (no members of the library).
package com.onesignal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class OneSignal {
    private static final String EXTENSION_META_DATA = "com.onesignal.NotificationServiceExtension";

    private static Context appContext;
    private static OSNotificationOpenedHandler notificationOpenedHandler;

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface OSRemoteNotificationReceivedHandler {
        void remoteNotificationReceived(Context context, OSNotificationReceivedEvent notificationReceivedEvent);
    }

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setAppId(String newAppId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void sendTag(String key, String value) {
    }

    /**
     * Stand-in only: a notification arrives. The extension named in the manifest's meta-data
     * com.onesignal.NotificationServiceExtension sees it first; returns the notification it
     * completed with (null when it dropped it), or the notification itself when there is none.
     */
    public static OSNotification receiveNotification(OSNotification notification) throws Exception {
        OSNotificationReceivedEvent event = new OSNotificationReceivedEvent(notification);
        ApplicationInfo info = appContext.getPackageManager()
                .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
        Bundle metaData = info.metaData;
        String extension = metaData != null ? metaData.getString(EXTENSION_META_DATA) : null;
        if (extension == null) {
            return notification;
        }
        OSRemoteNotificationReceivedHandler handler = (OSRemoteNotificationReceivedHandler)
                Class.forName(extension).getDeclaredConstructor().newInstance();
        handler.remoteNotificationReceived(appContext, event);
        return event.getCompleted();
    }

    /** Stand-in only: the user opens a notification; the opened handler gets it. */
    public static void openNotification(OSNotification notification) {
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(notification));
        }
    }
}
