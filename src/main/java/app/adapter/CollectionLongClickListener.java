/*
 * Starts multi-select from a long press on one collection row. It sets the adapter's multiSelect
 * flag and seeds the activity's SelectionHelper with a one-item range at this position. It calls a
 * StartListener if one is registered, then shows the selection menu item only when images are
 * already selected. The listener is cast to CollectionActivity without a check.
 */
package app.adapter;

import android.view.View;

import app.ui.selection.SelectionHelper;

import com.brarevia.gradientbackgroundquote.ui.activity.CollectionActivity;

public final class CollectionLongClickListener implements View.OnLongClickListener {
    public final ImagesCollectionAdapter owner;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        ImagesCollectionAdapter.ImageCollectionListener listener = owner.listener;
        boolean result = false;
        if (listener != null) {
            owner.multiSelect = true;
            SelectionHelper helper = ((CollectionActivity) listener).selectionHelper;
            // All four range bounds start at the pressed position, so the drag range begins as a
            // single item.
            helper.active = (true);
            helper.startPosition = (position);
            helper.endPosition = (position);
            helper.lastStartPosition = (position);
            helper.lastEndPosition = (position);
            SelectionHelper.Listener selectionListener = helper.listener;
            if (selectionListener != null && (selectionListener instanceof SelectionHelper.StartListener)) {
                ((SelectionHelper.StartListener) selectionListener).onSelectionStarted(position);
            }
            ((CollectionActivity) listener).selectionMenuItem.setVisible(((CollectionActivity) listener).adapter.selectedImages.size() > 0);
            // True consumes the long press so no ordinary click follows; without a listener, false
            // lets it through.
            result = true;
        }
        return result;
    }

    public CollectionLongClickListener(final ImagesCollectionAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }
}
