/*
 * Redraws gradientImage as a bitmap that EditorUtils.createDynamicGradient builds from the colors
 * of the gradient at gradientIndex. Both are read when run, not when constructed, so gradientIndex
 * must be a valid index into gradientsList at that moment.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;

public final class CurrentGradientRefreshRunnable implements Runnable {
    public final HomeScreenActivity activity;

    public CurrentGradientRefreshRunnable(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HomeScreenActivity activity = this.activity;
        activity.gradientImage.setImageBitmap(
                EditorUtils.createDynamicGradient(activity.gradientsList.get(activity.gradientIndex).getColors()));
    }
}
