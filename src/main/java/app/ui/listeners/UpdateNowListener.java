/*
 * Handles a dialog button by closing the dialog and then calling HomeScreenActivity.openPlayStore.
 * The which index is ignored, so any button given this listener acts the same.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class UpdateNowListener implements DialogInterface.OnClickListener {
  public UpdateNowListener(HomeScreenActivity paramHomeScreenActivity) {
    this.activity = paramHomeScreenActivity;
  }

  /**
   * Dismisses the dialog first, so it is not still showing when the user returns from the store.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
    this.activity.openPlayStore();
  }

  public final HomeScreenActivity activity;
}
