/*
 * Closes the privacy policy screen on any click by calling finish on the activity given at
 * construction; the clicked view is not used.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.PrivacyPolicyActivity;

public final class ClosePrivacyClickListener implements View.OnClickListener {
    public final PrivacyPolicyActivity activity;

    public ClosePrivacyClickListener(PrivacyPolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
