/*
 * AsyncQueryHandler built on the given ContentResolver; it overrides no callback, so finished
 * operations reach AsyncQueryHandler's default handlers.
 */
package com.onesignal.shortcutbadger.impl;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

public class SonyHomeBadgerQueryHandler extends AsyncQueryHandler {

    public SonyHomeBadgerQueryHandler(SonyHomeBadger provider, ContentResolver contentResolver) {
        super(contentResolver);
    }

}
