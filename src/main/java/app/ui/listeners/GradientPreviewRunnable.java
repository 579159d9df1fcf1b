/*
 * Sets gradientImage to a bitmap that EditorUtils.createDynamicGradient makes from the colors of
 * the gradient at gradientIndex. The list and index are read at run time, so it shows whatever is
 * selected when it runs.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;

public final class GradientPreviewRunnable implements Runnable {
    public final HomeScreenActivity activity;

    public GradientPreviewRunnable(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HomeScreenActivity activity = this.activity;
        activity.gradientImage.setImageBitmap(
                EditorUtils.createDynamicGradient(activity.gradientsList.get(activity.gradientIndex).getColors()));
    }
}
