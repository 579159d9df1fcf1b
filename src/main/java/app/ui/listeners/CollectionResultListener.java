/*
 * Handles the result of an activity launched from the collection screen by reloading media from
 * the activity's collection source and pushing it into its adapter, then showing or hiding the
 * empty view and the selection menu item.
 */
package app.ui.listeners;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapter.ImagesCollectionAdapter;

import com.brarevia.gradientbackgroundquote.ui.activity.CollectionActivity;

import java.util.ArrayList;

/**
 * Reloads the collection only when the launched activity returns RESULT_OK. Any other result
 * leaves the list and the adapter untouched.
 */
public final class CollectionResultListener implements ActivityResultCallback {
    public final CollectionActivity activity;

    public CollectionResultListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The reloaded list replaces both the activity's mediaList and the adapter's images,
            // so both point at the same list afterwards.
            ArrayList list = activity.mediaList = activity.loadCollection(activity.collectionSource);
            ImagesCollectionAdapter adapter = activity.adapter;
            adapter.images = list;
            adapter.notifyDataSetChanged();
            if (activity.mediaList.size() > 0) {
                activity.hideEmptyView();
            } else {
                activity.showEmptyView();
                // With nothing to select, the selection menu item is hidden; the non-empty branch
                // does not show it again.
                activity.selectionMenuItem.setVisible(false);
            }
        }
    }
}
