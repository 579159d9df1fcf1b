/*
 * Dialog button handler that first checks whether the editor is in gradient mode. If so, it
 * reloads all gradients and pushes them, with the current gradientIndex, to whichever holder is
 * active, re-enabling selection there. It then dismisses the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;

public final class GradientsDialogListener implements DialogInterface.OnClickListener {

  public final HomeScreenActivity activity;

  public GradientsDialogListener(HomeScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    HomeScreenActivity activity = this.activity;

    // Outside gradient mode nothing is reloaded and the click only closes the dialog.
    if (activity.isGradient) {
      activity.gradientsList = EditorUtils.getAllGradients(activity);
      // sheetOpen decides which adapter holds the gradient list, and only that one is refreshed.
      if (activity.sheetOpen) {
        activity.gradientState.selectable = true;
        activity.gradientState.updateGradients(activity.gradientsList, activity.gradientIndex);
      } else {
        activity.gradientAdapter.allowSelection = true;
        activity.gradientAdapter.updateGradients(activity.gradientsList, activity.gradientIndex);
      }
    }
    dialog.dismiss();
  }
}
