/*
 * Dialog handler that unlocks a gradient through a rewarded ad. On click it closes the dialog and
 * asks AdsUtils to load an ad for the rewarded_color string resource. It passes along a
 * GradientSelectCallback built from the same activity, position and drawable.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.AdsUtils;

public final class GradientRewardListener implements DialogInterface.OnClickListener {
  public GradientRewardListener(HomeScreenActivity paramHomeScreenActivity, int paramInt, Drawable paramDrawable) {
    this.activity = paramHomeScreenActivity;
    this.position = paramInt;
    this.drawable = paramDrawable;
  }

  /**
   * Fields are copied into locals before the dialog is dismissed. The chosen position and drawable
   * are then handed to the rewarded-ad callback, and the ad loads only after the dialog is closed.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
		HomeScreenActivity homeScreenActivity = this.activity;
		int position=this.position;
		Drawable drawable=this.drawable;
		
		paramDialogInterface.dismiss();
		// The ad unit string is looked up from resources on each click.
		AdsUtils.loadRewardedAd(homeScreenActivity, homeScreenActivity.getResources().getString(R.string.rewarded_color), new
		GradientSelectCallback(homeScreenActivity, position, drawable));
  }

  /**
   * Position of the gradient the dialog was opened for, passed on unchanged to
   * GradientSelectCallback.
   */
  public final int position;
  
  /**
   * Drawable for that gradient, also passed through to the callback.
   */
  public final Drawable drawable;

  public final HomeScreenActivity activity;
}
