/*
 * Runnable that sets a given gradient drawable as the background of the home activity's root view.
 * It keeps the activity and drawable so the change can run later, for example when posted to the
 * UI thread.
 */
package app.ui.listeners;

import android.graphics.drawable.GradientDrawable;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class SetActivityBackgroundRunnable implements Runnable {
  public SetActivityBackgroundRunnable(HomeScreenActivity paramHomeScreenActivity, GradientDrawable paramGradientDrawable) {
    this.activity = paramHomeScreenActivity;
    this.drawable = paramGradientDrawable;
  }

  public final void run() {
    this.activity.rootView.setBackground(this.drawable);
  }

  public final GradientDrawable drawable;

  public final HomeScreenActivity activity;
}
