/*
 * Sends a tap on the watermark editor's back control to the activity's onBackPressed, the same
 * handling as the system back key.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.WatermarkEditActivity;

public final class WatermarkBackListener implements View.OnClickListener {

    public final WatermarkEditActivity activity;

    public WatermarkBackListener(WatermarkEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
