/*
 * Pairs a notification type string with its message. The static pending field holds at most one
 * instance for the whole process, so a newer one replaces an older one that has not been read.
 */
package com.brarevia.gradientbackgroundquote.notifications;

/**
 * Data of an opened push notification: its type (share, rate, message, link or offer) and the
 * message the editor shows or opens.
 */
public class NotificationData {
    /** The notification the user opened; the editor reads it and clears it. */
    public static NotificationData pending;

    public String type;
    public String message;

    public NotificationData(String type, String message) {
        this.type = type;
        this.message = message;
    }
}
