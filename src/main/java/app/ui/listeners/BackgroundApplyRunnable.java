/*
 * Sets the home screen's root view background to whatever drawable currentGradient holds at run
 * time, not at construction.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class BackgroundApplyRunnable implements Runnable {
   public final HomeScreenActivity homeScreen;

   @Override
   public final void run() {
      this.homeScreen.rootView.setBackground(this.homeScreen.currentGradient);
   }

   public BackgroundApplyRunnable(HomeScreenActivity homeScreen) {
      this.homeScreen = homeScreen;
   }

}
