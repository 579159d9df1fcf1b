/*
 * Click handler for the fonts tab. It builds a new ExpandedFontsAdapter over fontsList, stores it
 * in fontState, attaches it to the RecyclerView, applies fontIndex as the selection and switches
 * to tab 1.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

import app.adapter.ExpandedFontsAdapter;

public final class FontsTabClickListener implements View.OnClickListener {

  public final HomeScreenActivity activity;
  public final RecyclerView recyclerView;

  public FontsTabClickListener(HomeScreenActivity activity, RecyclerView recyclerView) {
    this.activity = activity;
    this.recyclerView = recyclerView;
  }

  @Override
  public final void onClick(View v) {
    HomeScreenActivity activity = this.activity;

    // A fresh adapter replaces fontState and is attached before updateFonts, so the update reaches
    // the adapter being shown.
    activity.fontState = new ExpandedFontsAdapter(activity, activity.fontsList, activity);
    recyclerView.setAdapter(activity.fontState);
    
    activity.fontState.updateFonts(activity.fontsList, activity.fontIndex);
    // Tab 1 is fonts here; the colours and gradients tab handlers pass 2 and 3.
    activity.updateTabVisibility(1);
  }
}
