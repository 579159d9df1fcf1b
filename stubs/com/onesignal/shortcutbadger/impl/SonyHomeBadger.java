// Stand-in for OneSignal's bundled ShortcutBadger (not served): the Sony launcher badger, named by SonyHomeBadgerQueryHandler.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
