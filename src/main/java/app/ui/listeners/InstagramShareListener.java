/*
 * Shares the saved image or video with a single target app by restricting a SEND intent to its
 * package. An image is attached as a file provider URI built from testImagePath and sent directly,
 * while a video is handed to the activity's trimVideo with the tag "insta" after an install check.
 * Each failure to reach the app ends in a not-installed toast.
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

public class InstagramShareListener extends BaseClickListener{

    public final SaveAndShareActivity activity;

    public InstagramShareListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setPackage("com.instagram.android");
        // The image takes priority: when both URIs are set, only the image is shared.
        if (activity.imageUri != null) {
            File file = new File(activity.testImagePath);
            Uri uri = AppUtils.putFileUriExtra(activity, new StringBuilder(), ".fileprovider", activity, file, intent,
                    "android.intent.extra.STREAM");
            intent.setType("image/*");
            // 3 = read and write URI permission
            activity.grantUriPermission(activity.getPackageName(), uri, 3);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                // falls through to the "not installed" message
            }
        } else {
            // With neither image nor video there is nothing to share, so it returns silently
            // without a toast.
            if (activity.videoUri == null) {
                return;
            }
            if (activity.isPackageInstalled("com.instagram.android", activity.getPackageManager())) {
                activity.trimVideo(intent, "insta");
                return;
            }
        }
        AppUtils.showToast(activity, R.string.ig_not_installed, activity, Toast.LENGTH_SHORT);
    }
}
