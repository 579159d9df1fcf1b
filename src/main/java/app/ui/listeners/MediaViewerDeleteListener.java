/*
 * Deletes the media item on the viewer's current page after the user confirms in a dialog. The
 * current page is mapped to that item's content URI or file path, and the delete path is picked by
 * platform level: a system delete request on Android 11 and newer, deleteFileApi29 on Android 10,
 * and deleteMedia below that.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.brarevia.gradientbackgroundquote.ui.activity.MediaViewerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public final class MediaViewerDeleteListener implements DialogInterface.OnClickListener {

    public final MediaViewerActivity activity;

    public MediaViewerDeleteListener(MediaViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Also stores the page as selectedPosition, which the API 29 and older branches read back.
        int position = activity.selectedPosition = activity.viewPager.getCurrentItem();
        Uri appendedIdUri = activity.mediaList.get(position).getAppendedIdUri();
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.R) {
                // scoped storage: the system asks the user to confirm the deletion
                ArrayList<Uri> list = new ArrayList<>();
                list.add(appendedIdUri);
                Collections.addAll(list, new Uri[0]);
                // The outcome of the system delete request is delivered to the activity's result
                // handling under request code 13, not to this listener.
                activity.startIntentSenderForResult(MediaStore.createDeleteRequest(activity.getContentResolver(), list)
                        .getIntentSender(), 13, null, 0, 2, 0, null);
            } else if (sdkInt >= Build.VERSION_CODES.Q) {
                activity.deleteFileApi29(new File(activity.mediaList.get(activity.selectedPosition).getPath()));
            } else {
                activity.deleteMedia(activity.mediaList.get(activity.selectedPosition));
            }
        } catch (IntentSender.SendIntentException e) {
            // Only a failed intent send from the Android 11 branch is caught here, and it is just
            // printed.
            e.printStackTrace();
        }
    }
}
