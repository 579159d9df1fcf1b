/*
 * Dialog button handler that stores a share count of 0, asks the home screen to share the app, and
 * then closes the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.Objects;

/**
 * A Listener to reset the share count of the HomeScreen Activity
 */
public final class ResetShareCountListener implements DialogInterface.OnClickListener {

    public final HomeScreenActivity activity;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HomeScreenActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // The reset is written before shareApp runs, so anything shareApp reads from preferences
        // already sees 0.
        PreferenceUtility.setShare_count(activity, 0);
        activity.shareApp();
        dialog.dismiss();

    }

    public ResetShareCountListener(HomeScreenActivity activity) {
        this.activity = activity;
    }
}
