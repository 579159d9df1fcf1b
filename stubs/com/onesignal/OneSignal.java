// Stand-in for OneSignal (not served): init, app id, tags and the opened / remote-received
// handlers are kept in this process; nothing is sent. Notifications come only through the two
// stand-in entry points receiveNotification and openNotification (no members of the library).
package com.onesignal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class OneSignal {
    private static final String EXTENSION_META_DATA = "com.onesignal.NotificationServiceExtension";

    private static Context appContext;
    private static String appId;
    private static OSNotificationOpenedHandler notificationOpenedHandler;
    private static final Map<String, String> tags = new HashMap<>();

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
        appId = newAppId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    public static void sendTag(String key, String value) {
        synchronized (tags) {
            tags.put(key, value);
        }
    }

    /** Stand-in only: the tags sent so far. */
    public static Map<String, String> sentTags() {
        synchronized (tags) {
            return new HashMap<>(tags);
        }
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
