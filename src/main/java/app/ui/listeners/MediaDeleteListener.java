/*
 * Dialog click handler that removes the media currently selected in the collection adapter. On
 * Android 11 and later it builds a MediaStore delete request from each item's appended-id URI and
 * launches it for a result, so the system confirmation reports back to the activity. On Android 10
 * and earlier it hands the list to the activity's own delete methods. Afterwards it shows or hides
 * the empty view based on mediaList's size.
 */
package app.ui.listeners;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import com.brarevia.gradientbackgroundquote.models.Media;
import com.brarevia.gradientbackgroundquote.ui.activity.CollectionActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppUtils;

/**
 * Requests deletion of every selected item in the collection adapter, choosing the delete path by
 * platform version.
 */
public final class MediaDeleteListener implements DialogInterface.OnClickListener {
    public final CollectionActivity activity;
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CollectionActivity collectionActivity = activity;
        // This is the adapter's own list object, so the activity's delete methods receive the live
        // selection.
        ArrayList<Media> tempList = collectionActivity.adapter.selectedImages;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ContentResolver contentResolver= collectionActivity.getContentResolver();
                List<Uri> uris = new ArrayList<>();
                for (int i = 0; i < tempList.size(); i++) {
                    uris.add(tempList.get(i).getAppendedIdUri());
                }

                Uri[] urisArray = new Uri[0];
                Collections.addAll(uris, urisArray);
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(contentResolver, uris);
                // Request code 123 identifies this delete confirmation when the activity's result
                // callback runs.
                collectionActivity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                        123, null, 0 , 2, 0, null);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                collectionActivity.deleteDocuments(tempList);
            } else {
                collectionActivity.deleteMediaFiles(tempList);
            }

        } catch (Exception e){
            // Any failure is only logged, so the empty-view update below still runs.
            Log.e("TAG", AppUtils.newBuilderWith("deleteMediaList: ")
                    .append(e.getMessage()).toString());
        }

        // mediaList is not changed in this method. The check sees whatever the activity's delete
        // paths have already done to it.
        if (collectionActivity.mediaList.size() > 0)
            collectionActivity.hideEmptyView();

        else {
            collectionActivity.showEmptyView();
            // With nothing left, the selection menu item is hidden as well.
            collectionActivity.selectionMenuItem.setVisible(false);
        }
    }

    public MediaDeleteListener(CollectionActivity activity) {
        this.activity = activity;
    }
}
