/*
 * Checked exception for badge failures, with a message and, optionally, the exception that caused
 * it.
 */
package com.onesignal.shortcutbadger;

public class ShortcutBadgeException extends Exception {
    public ShortcutBadgeException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying exception as the cause in stack traces.
     */
    public ShortcutBadgeException(String message, Exception e) {
        super(message, e);
    }
}
