/*
 * Click handler for the fifth rating star. It redraws the stars in the given view through
 * setRatingStars and stores a rating of 5 in ratingStars.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class FiveStarClickListener implements View.OnClickListener {

  public final HomeScreenActivity activity;
  public final View view;

  public FiveStarClickListener(HomeScreenActivity activity, View view) {
    this.activity = activity;
    this.view = view;
  }

  @Override
  public final void onClick(View v) {
    // setRatingStars gets 4 while ratingStars becomes 5, the value RatingClickListener treats as
    // high.
    activity.setRatingStars(view, 4);
    activity.ratingStars = 5;
  }
}
