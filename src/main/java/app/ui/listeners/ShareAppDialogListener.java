/*
 * Handles a dialog button by calling HomeScreenActivity.shareApp and then dismissing. The which
 * index is not read, so the listener acts the same on whichever button it is set.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class ShareAppDialogListener implements DialogInterface.OnClickListener {

  public final HomeScreenActivity activity;

  public ShareAppDialogListener(HomeScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Shares the app before dismissing, so the share starts while the dialog is still open.
    activity.shareApp();
    dialog.dismiss();
  }
}
