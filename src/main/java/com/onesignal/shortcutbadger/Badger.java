/*
 * Interface for a badge writer: it names the launchers it supports and sets the badge count for a
 * component.
 */
package com.onesignal.shortcutbadger;

import android.content.ComponentName;
import android.content.Context;

import java.util.List;

public interface Badger {
    List<String> getSupportLaunchers();

    /**
     * Failures surface as the checked exception ShortcutBadgeException declared here.
     */
    void executeBadge(Context context, ComponentName componentName, int badgeCount) throws ShortcutBadgeException;
}
