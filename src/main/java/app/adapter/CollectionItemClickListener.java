/*
 * Handles a tap on one row of ImagesCollectionAdapter, bound to that row's position. In
 * multi-select mode the tap adds or removes the row's image from the selection and redraws the
 * row. Otherwise it opens MediaViewerActivity for that position through the activity's
 * folderPickerLauncher. The owner's listener is cast to CollectionActivity without a check, and
 * the activity's own adapter is used for the selection state.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.CollectionActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.MediaViewerActivity;

import java.io.File;

public final class CollectionItemClickListener implements View.OnClickListener {
    public final ImagesCollectionAdapter owner;
    public final int position;

    @Override
    public final void onClick(View view) {
        ImagesCollectionAdapter.ImageCollectionListener listener = owner.listener;
        if (listener != null) {
            ImagesCollectionAdapter adapter = ((CollectionActivity) listener).adapter;
            if (adapter.multiSelect) {
                if (adapter.selectedImages.contains(adapter.images.get(position))) {
                    adapter.selectedImages.remove(adapter.images.get(position));
                } else {
                    adapter.selectedImages.add(adapter.images.get(position));
                }
                // Rebinds only this row so its selected look follows the toggle.
                adapter.notifyItemRangeChanged(position, 1, null);
                // Leaves multi-select once the last image is deselected, so the next tap opens the
                // viewer instead of toggling.
                adapter.multiSelect = adapter.selectedImages.size() > 0;
            } else {
                Intent intent = new Intent(((CollectionActivity) listener), MediaViewerActivity.class);
                intent.putExtra("position", position);
                // The title is the last segment of the media path, e.g. a path ending in
                // /pics/a.png gives a.png.
                intent.putExtra("title", new File(((CollectionActivity) listener).mediaList.get(position).getPath()).getName());
                ((CollectionActivity) listener).folderPickerLauncher.launch(intent, null);
            }
        }
    }

    public CollectionItemClickListener(final ImagesCollectionAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }
}
