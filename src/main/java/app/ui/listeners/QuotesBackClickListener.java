/*
 * Makes a view behave like the system back button on the quotes screen by calling onBackPressed,
 * so the activity's own back handling runs.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.QuotesActivity;

public final class QuotesBackClickListener implements View.OnClickListener {
    public final QuotesActivity activity;

    public QuotesBackClickListener(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
