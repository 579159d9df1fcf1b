/*
 * Applies one chosen color to the editor's rootView. It touches a view, so it has to run on the
 * thread that owns the views.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class PickedColorBackgroundRunnable implements Runnable {

  public final HomeScreenActivity activity;
  /**
   * An ARGB color int, passed to setBackgroundColor unchanged.
   */
  public final int color;

  public PickedColorBackgroundRunnable(HomeScreenActivity activity, int color) {
    this.activity = activity;
    this.color = color;
  }

  @Override
  public final void run() {
    HomeScreenActivity activity = this.activity;
    // Sets a solid color on the root view, in place of any gradient background set earlier.
    activity.rootView.setBackgroundColor(this.color);
  }
}
