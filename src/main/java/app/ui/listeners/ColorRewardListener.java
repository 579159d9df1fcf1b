/*
 * Handles the positive button of a dialog that offers a premium color. It closes the dialog and
 * asks AdsUtils for a rewarded ad, passing a PremiumColorUnlock built from the stored activity,
 * index and colorValue.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.AdsUtils;

public final class ColorRewardListener implements DialogInterface.OnClickListener {

  public final HomeScreenActivity activity;
  /**
   * index and colorValue are fixed at construction and are only forwarded to PremiumColorUnlock.
   */
  public final int index;
  public final int colorValue;

  public ColorRewardListener(HomeScreenActivity activity, int index, int colorValue) {
    this.activity = activity;
    this.index = index;
    this.colorValue = colorValue;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    HomeScreenActivity activity = this.activity;
    // Dismisses first, then loads the ad. PremiumColorUnlock carries index and colorValue for the
    // unlock.
    dialog.dismiss();
    AdsUtils.loadRewardedAd(activity, activity.getResources().getString(R.string.rewarded_color),
        new PremiumColorUnlock(activity, index, colorValue));
  }
}
