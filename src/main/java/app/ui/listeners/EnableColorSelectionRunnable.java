/*
 * Runnable that sets allowSelection back to true on one colour adapter: colorState when sheetOpen
 * is true, otherwise colorAdapter.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Re-enables whichever colour source is active. The other one is left as it is.
 */
public final class EnableColorSelectionRunnable implements Runnable {
   public final HomeScreenActivity homeScreen;

   @Override
   public final void run() {
      if (this.homeScreen.sheetOpen) {
         // Only the adapter picked by sheetOpen at run time is changed.
         this.homeScreen.colorState.allowSelection = true;
      } else {
         this.homeScreen.colorAdapter.allowSelection = true;
      }
   }

   public EnableColorSelectionRunnable(HomeScreenActivity homeScreen) {
      this.homeScreen = homeScreen;
   }

}
