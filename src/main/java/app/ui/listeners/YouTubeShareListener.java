/*
 * Shares only videos with a single target app: the recording at recordingPath is attached as a
 * file provider URI and sent through a package-restricted SEND intent. Images are refused with a
 * fixed message, a missing app produces the not-installed resource string, and both cases end in
 * the same toast.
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

public class YouTubeShareListener extends BaseClickListener{

    public final SaveAndShareActivity activity;

    public YouTubeShareListener(SaveAndShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setPackage("com.google.android.youtube");
        String message;
        // Video is checked first, the reverse of the image-first order in the other share
        // listeners, so a video wins when both URIs are set.
        if (activity.videoUri != null) {
            File file = new File(activity.recordingPath);
            Uri uri = AppUtils.putFileUriExtra(activity, new StringBuilder(), ".fileprovider", activity, file, intent,
                    "android.intent.extra.STREAM");
            intent.setType("video/*");
            activity.grantUriPermission(activity.getPackageName(), uri, 3);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                message = activity.getResources().getString(R.string.yt_not_installed);
            }
        } else {
            // With no image either, it returns without any toast.
            if (activity.imageUri == null) {
                return;
            }
            message = "Image can't be shared on Youtube";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
