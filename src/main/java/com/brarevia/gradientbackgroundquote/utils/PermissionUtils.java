/*
 * Checks for and requests the external storage permissions through the AndroidX compat helpers.
 * Requests return at once, and the user's answer arrives later in the activity's
 * onRequestPermissionsResult, tagged with one of the two request codes, so the handler can tell a
 * read-only request from a read-write one.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Storage permission checks and requests. The request codes are the ones
 * HomeScreenActivity.onRequestPermissionsResult handles: 1230 for read, 1231 for read and write.
 */
public class PermissionUtils {

    /**
     * Changing these values requires the same change wherever the results are matched.
     */
    public static final int REQUEST_READ = 1230;
    public static final int REQUEST_READ_WRITE = 1231;

    public static boolean checkStoragePermissionREAD(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkStoragePermissionREADWRITE(Activity activity) {
        // This short-circuits: if read is denied, write is not checked and the result is false.
        return checkStoragePermissionREAD(activity)
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermissionREAD(Activity activity) {
        // The call returns without a result; the grant or denial comes through the activity
        // callback.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_READ);
    }

    public static void requestStoragePermissionREADWRITE(Activity activity) {
        // Both permissions are asked in one request, so a single callback carries both results.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_READ_WRITE);
    }
}
