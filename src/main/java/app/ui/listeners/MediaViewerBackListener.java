/*
 * Routes a tap on the media viewer's back control to the activity's onBackPressed, so it takes the
 * same path as the system back button.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.MediaViewerActivity;

public final class MediaViewerBackListener implements View.OnClickListener {

    public final MediaViewerActivity activity;

    public MediaViewerBackListener(MediaViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
