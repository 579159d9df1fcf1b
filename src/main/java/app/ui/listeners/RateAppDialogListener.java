/*
 * Handles a dialog button by sending the user to the store through
 * HomeScreenActivity.openPlayStore. The dialog itself comes in as an argument, so the listener
 * keeps only the activity.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Calls openPlayStore before dismissing. The button index is ignored.
 */
public final class RateAppDialogListener implements DialogInterface.OnClickListener {
    public final HomeScreenActivity activity;

    public RateAppDialogListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.activity.openPlayStore();
        dialogInterface.dismiss();
    }
}
