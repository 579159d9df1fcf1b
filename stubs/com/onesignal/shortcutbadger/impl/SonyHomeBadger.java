// Stand-in for OneSignal's bundled ShortcutBadger (not served): the Sony launcher badger, named by c/f/s5/d/a.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
