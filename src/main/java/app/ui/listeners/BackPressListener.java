/*
 * Click listener that sends any click on its view to the held collection activity's back handling,
 * so the view acts as a back button.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.CollectionActivity;

/**
 * A BackPress Listener to finish the Collection Activity
 */
public final class BackPressListener implements View.OnClickListener {
    public final CollectionActivity activity;

    @Override
    public final void onClick(View v){
        this.activity.onBackPressed();
    }

    public BackPressListener(CollectionActivity activity) {
        this.activity = activity;
    }

}
