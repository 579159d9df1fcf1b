/*
 * Click handler for the back control on the more-apps screen. It calls the activity's
 * onBackPressed, so it acts just like the system back button.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.MoreAppsActivity;

public final class MoreAppsBackClickListener implements View.OnClickListener {
  public MoreAppsBackClickListener(MoreAppsActivity paramMoreAppsActivity) {
    this.activity = paramMoreAppsActivity;
  }

  public final void onClick(View paramView) {
    this.activity.onBackPressed();
  }

  public final MoreAppsActivity activity;
}
