/*
 * Dialog button handler that dismisses the dialog and then finishes the home screen activity it
 * was built with.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class ExitActivityDialogListener implements DialogInterface.OnClickListener {

  public final HomeScreenActivity activity;

  public ExitActivityDialogListener(HomeScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Activity activity = this.activity;
    // The dialog is dismissed while its window is still attached to the activity, before finish()
    // tears that activity down.
    dialog.dismiss();
    activity.finish();
  }
}
