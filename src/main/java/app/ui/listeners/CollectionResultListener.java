package app.ui.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.adapter.ImagesCollectionAdapter;

import com.brarevia.gradientbackgroundquote.ui.activity.CollectionActivity;

import java.util.ArrayList;

/**
 * Reloads the collection only when the launched activity returns RESULT_OK (-1). Any other result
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
        if (result.getResultCode() == -1) {
            // The activity and the adapter hold the same new list instance.
            ArrayList list = activity.collectionList = activity.loadCollection(activity.collectionSource);
            ImagesCollectionAdapter adapter = activity.collectionAdapter;
            adapter.items = list;
            adapter.notifyDataSetChanged();
            if (activity.collectionList.size() > 0) {
                activity.showCollection();
            } else {
                // An empty collection also hides the menu item.
                activity.showEmptyView();
                activity.menuItem.setVisible(false);
            }
        }
    }
}
