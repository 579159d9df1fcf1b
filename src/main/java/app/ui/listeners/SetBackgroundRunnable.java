/*
 * Runnable that, when run, sets the given GradientDrawable as the home screen's root view
 * background. Callers can post it to a view's queue instead of applying the change at once.
 */
package app.ui.listeners;

import android.graphics.drawable.GradientDrawable;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class SetBackgroundRunnable implements Runnable {

  public final HomeScreenActivity activity;
  public final GradientDrawable drawable;

  public SetBackgroundRunnable(HomeScreenActivity activity, GradientDrawable drawable) {
    this.activity = activity;
    this.drawable = drawable;
  }

  @Override
  public final void run() {
    activity.rootView.setBackground(drawable);
  }
}
