/*
 * Runnable that sets allowSelection back to true on fontState when sheetOpen is true, or on
 * fontAdapter otherwise, so font taps are accepted again.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class EnableFontSelectionRunnable implements Runnable {

  public final HomeScreenActivity activity;

  public EnableFontSelectionRunnable(HomeScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    HomeScreenActivity activity = this.activity;

    // Only font selection is re-enabled, on whichever adapter sheetOpen marks as active.
    if (activity.sheetOpen) {
      activity.fontState.allowSelection = true;
    } else {
      activity.fontAdapter.allowSelection = true;
    }
  }
}
