/*
 * Runnable that builds a bitmap from the colors of the gradient at gradientIndex and shows it in
 * gradientImage. gradientIndex must be a valid position in gradientsList when it runs, or get
 * throws.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;

public final class GradientPreviewTask implements Runnable {
    @Override
    public final void run(){
        HomeScreenActivity activity = this.activity;
        activity.gradientImage.setImageBitmap(EditorUtils.createDynamicGradient(
                activity.gradientsList.get(activity.gradientIndex).getColors()));
    }

    public GradientPreviewTask(HomeScreenActivity activity) {
        this.activity = activity;
    }

    public final HomeScreenActivity activity;
}
