/*
 * Runnable that sets a single color as the background of the home activity's root view. It keeps
 * the activity and color so the change can run later.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class SetBackgroundColorRunnable implements Runnable {
	  public SetBackgroundColorRunnable(HomeScreenActivity paramHomeScreenActivity, int paramInt) {
		    this.activity = paramHomeScreenActivity;
		    this.color = paramInt;
		  }

		  public final void run() {
		    this.activity.rootView.setBackgroundColor(this.color);
		  }

		  public final int color;

		  public final HomeScreenActivity activity;
		}
