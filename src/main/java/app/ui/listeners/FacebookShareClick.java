/*
 * Click listener that shares the activity's current image or video to the Facebook app through an
 * ACTION_SEND intent. It picks the file by which of imageUri and videoUri is set, and attaches a
 * content URI that AppUtils builds with the ".fileprovider" suffix. It tries the full app first,
 * then the lite package, and shows a toast if neither can take the intent.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

import java.io.File;
import java.util.Objects;

import app.core.BaseClickListener;
import app.util.AppUtils;

public class FacebookShareClick extends BaseClickListener {
    public final SaveAndShareActivity activity;

    /**
     * Determines the file type on which share button is clicked,
     * and opens the Facebook app if the respective package is installed on the phone
     * */
    @Override
    public void onClick(View v) {
        SaveAndShareActivity activity = this.activity;
        // Fails at once with a NullPointerException if the listener was built without an activity.
        Objects.requireNonNull(activity);

        Intent fbIntent = new Intent(Intent.ACTION_SEND);
        fbIntent.setPackage("com.facebook.katana");
        Uri uri = null;

        // The image takes precedence: when both URIs are set, only the file at testImagePath is
        // shared.
        if (activity.imageUri != null) {
            File imgFile = new File(activity.testImagePath);
            uri = AppUtils.putFileUriExtra(activity, new StringBuilder(), ".fileprovider",
                    activity, imgFile, fbIntent, Intent.EXTRA_STREAM);

            fbIntent.setType("image/*");
            activity.grantUriPermission(activity.getPackageName(), uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        } else if (activity.videoUri != null) {
            File videoFile = new File(activity.recordingPath);
            uri = AppUtils.putFileUriExtra(activity, new StringBuilder(), ".fileprovider",
                    activity, videoFile, fbIntent, Intent.EXTRA_STREAM);

            fbIntent.setType("video/*");
            activity.grantUriPermission(activity.getPackageName(), uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        // Added on every path. If neither URI is set, the intent carries no stream and no type but
        // is still launched.
        fbIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(fbIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            // An ActivityNotFoundException from the first start means the full app could not
            // handle it, so the same intent is retried with only the package changed.
            try {
                fbIntent.setPackage("com.facebook.lite");
                activity.startActivity(fbIntent);
            } catch (android.content.ActivityNotFoundException e) {
                // Reached only when both the full and the lite package fail to resolve the intent.
                AppUtils.showToast(activity, R.string.fb_not_installed, activity, Toast.LENGTH_SHORT);
            }
        }
    }

    public FacebookShareClick(SaveAndShareActivity activity) {
        this.activity = activity;
    }

}
