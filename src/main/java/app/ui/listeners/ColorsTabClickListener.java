/*
 * Click handler for the colours tab. It builds a new ExpandedColorsAdapter over the activity's
 * colorsList, stores it as colorState, attaches it to the given RecyclerView, applies the saved
 * colorIndex as the selection and switches to tab 2.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

import app.adapter.ExpandedColorsAdapter;

/**
 * A Gradient Color listener reset the color list with selectable colors for gradient
 */
public final class ColorsTabClickListener implements View.OnClickListener {

    public final HomeScreenActivity activity;
    public final RecyclerView recyclerView;

    @Override
    public final void onClick(View v) {
        // The activity is passed to the adapter twice: as its Context and as its BaseCallback
        // listener.
        HomeScreenActivity activity = this.activity;
        //Set the gradient color list to the recycler view
        recyclerView.setAdapter(activity.colorState = new ExpandedColorsAdapter(activity,
                activity.colorsList, activity));
        // Must follow the assignment above, since it acts on the new colorState.
        activity.colorState.updateColors(activity.colorsList, activity.colorIndex);
        //Update the tabs visibility
        activity.updateTabVisibility(2);
    }

    /**
     * The RecyclerView given here receives a new adapter on every click.
     */
    public ColorsTabClickListener(HomeScreenActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

}
