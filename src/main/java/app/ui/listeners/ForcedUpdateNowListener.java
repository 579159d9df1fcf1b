/*
 * Dialog button handler bound to one HomeScreenActivity. For whichever button it receives, it
 * closes the dialog and calls the activity's openPlayStore.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Closes the dialog first, then runs openPlayStore, so that work happens once the dialog is
 * gone.
 */
public final class ForcedUpdateNowListener implements DialogInterface.OnClickListener {

    public final HomeScreenActivity activity;

    public ForcedUpdateNowListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.openPlayStore();
    }
}
