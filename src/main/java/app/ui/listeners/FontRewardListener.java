/*
 * Handles the positive button of a dialog that offers a premium font. It closes the dialog and
 * asks AdsUtils for a rewarded ad, passing a FontSelectListener built from the stored activity,
 * position and typeface.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.graphics.Typeface;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.AdsUtils;

public final class FontRewardListener implements DialogInterface.OnClickListener {

  public final HomeScreenActivity activity;
  /**
   * position and font are fixed at construction and are only forwarded to FontSelectListener.
   */
  public final int position;
  public final Typeface font;

  public FontRewardListener(HomeScreenActivity activity, int position, Typeface font) {
    this.activity = activity;
    this.position = position;
    this.font = font;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    HomeScreenActivity activity = this.activity;
    // The dialog closes first. FontSelectListener is handed the position and typeface for the
    // unlock.
    dialog.dismiss();
    AdsUtils.loadRewardedAd(activity, activity.getResources().getString(R.string.rewarded_font),
        new FontSelectListener(activity, position, font));
  }
}
