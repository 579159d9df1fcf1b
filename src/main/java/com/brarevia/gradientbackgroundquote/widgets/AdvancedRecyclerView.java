/*
 * Shows an optional empty view while the adapter is missing or has no items. Visibility is
 * rechecked only in setAdapter, setEmptyView and updateEmptyView, with no adapter observer, so the
 * caller must call updateEmptyView after the data changes.
 */
package com.brarevia.gradientbackgroundquote.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with an empty view, shown when an adapter without items (or none) is set.
 */
public class AdvancedRecyclerView extends RecyclerView {
    public View emptyView;

    public AdvancedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        updateEmptyView();
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    public void updateEmptyView() {
        if (emptyView != null) {
            // GONE rather than INVISIBLE frees the empty view's layout space while items are
            // shown.
            emptyView.setVisibility(getAdapter() == null || getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }
    }
}
