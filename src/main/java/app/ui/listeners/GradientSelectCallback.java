/*
 * When onRefresh fires, records position in the activity's premiumGradientIds and persists that
 * list as JSON. It reloads all gradients with that entry marked non-premium and selected, and
 * saves them as the recent list. It then makes the stored drawable the current gradient and
 * switches the editor into gradient mode, with textMode 3 and the text tools hidden. Finally it
 * applies the gradient, either animated in preview mode or statically.
 */
package app.ui.listeners;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.google.gson.Gson;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import app.callbacks.RefreshListener;

public final class GradientSelectCallback implements RefreshListener {

  public final HomeScreenActivity activity;
  public final int position;
  public final Drawable drawable;

  public GradientSelectCallback(HomeScreenActivity activity, int position, Drawable drawable) {
    this.activity = activity;
    this.position = position;
    this.drawable = drawable;
  }

  @Override
  public final void onRefresh() {
    HomeScreenActivity activity = this.activity;
    int position = this.position;
    Drawable drawable = this.drawable;

    // A position already in premiumGradientIds makes the whole callback a no-op, so a repeated
    // refresh adds no duplicate and does not reapply the background.
    if (!activity.premiumGradientIds.contains(position)) {
      activity.premiumGradientIds.add(Integer.valueOf(position));
      PreferenceUtility.setPremiumGradients(activity, new Gson().toJson(activity.premiumGradientIds));
      activity.gradientIndex = position;
      activity.gradientsList = EditorUtils.getAllGradients(activity);
      // The list is freshly reloaded from EditorUtils, so the premium flag is cleared on the new
      // copy at gradientIndex, which equals position here.
      activity.gradientsList.get(activity.gradientIndex).setPremium(false);
      // sheetOpen picks which holder receives the list: gradientState when the sheet is open,
      // gradientAdapter otherwise. Selection is enabled on that same holder below.
      if (activity.sheetOpen) {
        activity.gradientState.updateGradients(activity.gradientsList, position);
      } else {
        activity.gradientAdapter.updateGradients(activity.gradientsList, position);
      }
      if (activity.sheetOpen) {
        activity.gradientState.selectable = true;
      } else {
        activity.gradientAdapter.allowSelection = true;
      }
      Gson gson = new Gson();
      // Exactly one entry ends up selected before the list is saved. For position 2 in a list of
      // 5, only index 2 is true.
      for (int index = 0; index < activity.gradientsList.size(); index++) {
        activity.gradientsList.get(index).setSelected(index == activity.gradientIndex);
      }
      PreferenceUtility.setGradientsRecent(activity, gson.toJson(activity.gradientsList));
      // The drawable passed in must be a GradientDrawable, or this cast throws ClassCastException.
      activity.currentGradient = (GradientDrawable) drawable;
      if (activity.verticalMode) {
        activity.applyVerticalGradient();
      } else {
        activity.rootView.post(new BackgroundApplyRunnable(activity));
      }
      activity.isGradient = true;
      activity.textMode = 3;

      activity.hideTextTools();
      activity.crossLayout.setVisibility(View.VISIBLE);
      activity.verticalLayout.setVisibility(View.VISIBLE);
      PreferenceUtility.setIsGradient(activity, true);
      activity.playLayout.setEnabled(true);
      activity.playLayout.setAlpha(1.0f);

      // The animation starts from the root view's current background, not from the stored
      // drawable.
      if (activity.previewMode) {
        activity.startGradientAnimation((GradientDrawable) activity.rootView.getBackground());
      } else {
        activity.applyStaticGradient();
      }
    }
  }
}
