/*
 * Closes the home screen tooltip when its right-hand icon is tapped and stores false for the
 * show-tooltip preference.
 */
package app.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

public final class ToolTipTouchListener implements View.OnTouchListener {

    public final HomeScreenActivity activity;

    public ToolTipTouchListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        boolean handled = false;
        // touch released on the right compound drawable
        if (action == MotionEvent.ACTION_UP && motionEvent.getX() >= activity.tooltipText.getWidth() - activity.tooltipText.getCompoundDrawables()[2].getBounds().width()) {
            activity.hideTooltip();
            PreferenceUtility.setShowToolTip(activity, false);
            handled = true;
        }
        // Every other touch returns false, so the view keeps its normal touch handling.
        return handled;
    }

}
