/*
 * Records a three-star choice on HomeScreenActivity. Like the other star listeners, it passes the
 * view given at construction, not the clicked paramView, to setRatingStars.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class ThreeStarClickListener implements View.OnClickListener {
	 

	  /**
	   * setRatingStars receives 2 while ratingStars is stored as 3. They are separate values, so
	   * changing one leaves the other as is.
	   */
	  public final void onClick(View paramView) {
		  HomeScreenActivity homeScreenActivity = this.activity;
		  homeScreenActivity.setRatingStars(this.view, 2);
		  homeScreenActivity.ratingStars = 3;
	  }

	  /**
	   * The view handed to setRatingStars on every click. It is fixed when the listener is built.
	   */
	  public final View view;
	  
	  public final HomeScreenActivity activity;

	public ThreeStarClickListener(HomeScreenActivity paramHomeScreenActivity, View paramView)
	  {
	    this.activity = paramHomeScreenActivity;
	    this.view = paramView;
	  }
	}
