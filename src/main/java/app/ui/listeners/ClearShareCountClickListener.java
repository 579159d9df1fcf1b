/*
 * Dialog button handler that sets the stored share count back to zero for the home activity and
 * then closes the dialog, whichever button index it gets.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

public final class ClearShareCountClickListener implements DialogInterface.OnClickListener {
  public ClearShareCountClickListener(HomeScreenActivity paramHomeScreenActivity) {
    this.activity = paramHomeScreenActivity;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
	PreferenceUtility.setShare_count(this.activity, 0);
    paramDialogInterface.dismiss();
  }

  public final HomeScreenActivity activity;
}
