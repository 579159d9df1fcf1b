/*
 * Sends the current image or video to one target app through a package-restricted SEND intent. The
 * file path and MIME type come from whichever URI is set, image first, and the file provider URI
 * is attached as the stream extra with read and write permission granted. Unlike the image-or-trim
 * flow of some share listeners, the video is sent directly, and a missing app shows a toast.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.core.BaseClickListener;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

import java.io.File;

public class LinkedInShareListener extends BaseClickListener{

    public final SaveAndShareActivity activity;

    public LinkedInShareListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setPackage("com.linkedin.android");
        Uri uri;
        String type;
        if (activity.imageUri != null) {
            File file = new File(activity.testImagePath);
            uri = AppUtils.putFileUriExtra(activity, new StringBuilder(), ".fileprovider", activity, file, intent, "android.intent.extra.STREAM");
            type = "image/*";
            intent.setType(type);
            activity.grantUriPermission(activity.getPackageName(), uri, 3);
        } else if (activity.videoUri != null) {
            // Videos are read from recordingPath, not from testImagePath.
            File file = new File(activity.recordingPath);
            uri = AppUtils.putFileUriExtra(activity, new StringBuilder(), ".fileprovider", activity, file, intent, "android.intent.extra.STREAM");
            type = "video/*";
            intent.setType(type);
            activity.grantUriPermission(activity.getPackageName(), uri, 3);
        }
        // Only ActivityNotFoundException is caught, which is raised when no installed activity
        // matches the restricted package.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppUtils.showToast(activity, R.string.ln_not_installed, activity, Toast.LENGTH_SHORT);
        }
    }
}
