/*
 * Click handler for the gradients tab. It replaces gradientState with a new
 * ExpandedGradientsAdapter over gradientsList, attaches it to the RecyclerView, selects
 * gradientIndex and switches to tab 3.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ExpandedGradientsAdapter;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class GradientsTabClickListener implements View.OnClickListener {
  public GradientsTabClickListener(HomeScreenActivity paramHomeScreenActivity, RecyclerView paramRecyclerView) {
    this.activity = paramHomeScreenActivity;
    this.recyclerView = paramRecyclerView;
  }

  public final void onClick(View paramView) {
    // Builds a fresh adapter on every click and stores it on the activity. Later calls through
    // gradientState then reach the adapter that is actually attached.
    this.activity.gradientState=new ExpandedGradientsAdapter(this.activity, this.activity.gradientsList, this.activity);
    this.recyclerView.setAdapter(this.activity.gradientState);
    // Applies the saved gradientIndex, since a new adapter starts with selectedIndex 0 and would
    // otherwise mark the first gradient.
    this.activity.gradientState.updateGradients(this.activity.gradientsList,this.activity.gradientIndex);
    this.activity.updateTabVisibility(3);
  }

  public final RecyclerView recyclerView;

  public final HomeScreenActivity activity;
}
