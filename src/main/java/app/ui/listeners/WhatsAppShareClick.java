/*
 * Click listener that shares the current image or video to WhatsApp or WhatsApp Business. Images
 * are sent directly as an ACTION_SEND with a content URI from AppUtils. Videos are passed to the
 * activity's compressVideo together with the intent and a flag that is true only for the business
 * package. Any path that neither launches nor hands off ends in a not-installed toast. The
 * exception is when there is neither an image nor a video, which returns silently.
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

public class WhatsAppShareClick extends BaseClickListener {
    public final SaveAndShareActivity activity;

    /**
     * Determines the file type on which share button is clicked,
     * and opens the WhatsApp app if the respective package is installed on the phone
     * */
    @Override
    public void onClick(View v) {
        SaveAndShareActivity activity = this.activity;
        Objects.requireNonNull(activity);

        Intent waIntent = new Intent(Intent.ACTION_SEND);
        waIntent.setPackage("com.whatsapp");
        Uri uri = null;

        if (activity.imageUri != null) {
            File imgFile = new File(activity.testImagePath);
            uri = AppUtils.putFileUriExtra(activity, new StringBuilder(), ".fileprovider",
                    activity, imgFile, waIntent, Intent.EXTRA_STREAM);

            waIntent.setType("image/*");
            activity.grantUriPermission(activity.getPackageName(), uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            // Either package counts as installed for images, and a successful start returns before
            // the toast.
            if (activity.isPackageInstalled("com.whatsapp", activity.getPackageManager())
                    || activity.isPackageInstalled("com.whatsapp.w4b",
                    activity.getPackageManager())){
                try{
                    activity.startActivity(waIntent);
                    return;
                } catch (android.content.ActivityNotFoundException ex){}
            }

        } else {
            // With neither URI set there is nothing to share, so the method returns without a
            // toast.
            if (activity.videoUri == null) {
                return;
            }

            // The consumer app wins when both are installed. compressVideo then receives false,
            // while true is used only when the business app alone is present.
            if (activity.isPackageInstalled("com.whatsapp",activity.getPackageManager())){
                activity.compressVideo(waIntent, false);
                return;
            } else if (activity.isPackageInstalled("com.whatsapp.w4b",
                    activity.getPackageManager())) {
                activity.compressVideo(waIntent, true);
                return;
            }
        }

        // Reached when no WhatsApp package is installed, or when the image share threw
        // ActivityNotFoundException.
        AppUtils.showToast(activity, R.string.wa_not_installed, activity, Toast.LENGTH_SHORT);
    }

    public WhatsAppShareClick(SaveAndShareActivity activity) {
        this.activity = activity;
    }
}
