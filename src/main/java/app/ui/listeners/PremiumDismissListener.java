/*
 * Dismiss listener that opens PremiumActivity from the home screen whenever its dialog closes,
 * whatever caused the dismissal. The dialog argument itself is not used.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.PremiumActivity;

import java.util.Objects;

/**
 * A Dismiss listener to start the premium activity
 */
public final class PremiumDismissListener implements DialogInterface.OnDismissListener {

    public final HomeScreenActivity activity;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        Activity activity = this.activity;
        // Fails fast with a NullPointerException if no activity was supplied.
        Objects.requireNonNull(activity);
        Intent i = new Intent(activity, PremiumActivity.class);
        activity.startActivity(i);
    }

    public PremiumDismissListener(HomeScreenActivity activity) {
        this.activity = activity;
    }
}
