/*
 * Dialog button handler that clears the home screen's share-dialog preference flag and sets the
 * stored share count back to zero, then closes the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

public final class ResetShareClickListener implements DialogInterface.OnClickListener {
    public final HomeScreenActivity homeScreen;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        PreferenceUtility.setShareDialog(this.homeScreen, false);
        PreferenceUtility.setShare_count(this.homeScreen, 0);
        // Both preferences are written before the dialog closes.
        dialog.dismiss();
    }

    public ResetShareClickListener(HomeScreenActivity homeScreen) {
        this.homeScreen = homeScreen;
    }
}
