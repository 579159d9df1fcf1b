/*
 * Runnable that redraws the home screen's gradientImage with a bitmap built by EditorUtils from
 * the colours of the gradient at gradientIndex.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;

/**
 * Rebuilds the gradient preview bitmap from the colours at gradientIndex.
 */
public final class BackButtonPreviewRunnable implements Runnable {
   /**
    * The activity is read when run, so the gradient selected at that moment is the one drawn.
    */
   public final HomeScreenActivity homeScreen;

   @Override
   public final void run() {
      // gradientIndex must be a valid index into gradientsList, or get() throws
      // IndexOutOfBoundsException.
      this.homeScreen.gradientImage.setImageBitmap(EditorUtils.createDynamicGradient(this.homeScreen.gradientsList.get(this.homeScreen.gradientIndex).getColors()));
   }

   public BackButtonPreviewRunnable(HomeScreenActivity homeScreen) {
      this.homeScreen = homeScreen;
   }

}
