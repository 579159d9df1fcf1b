/*
 * Click handler for the fourth rating star. It redraws the stars in tabView through setRatingStars
 * and stores a rating of 4 in ratingStars.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class FourStarClickListener implements View.OnClickListener{

    public final HomeScreenActivity activity;
    public final View tabView;

    @Override
    public final void onClick(View v) {
        // Three stars are shown while ratingStars becomes 4, keeping the stored value one above the
        // star count.
        activity.setRatingStars(tabView, 3);
        activity.ratingStars = 4;
    }

    public FourStarClickListener(HomeScreenActivity activity, View tabView) {
        this.activity = activity;
        this.tabView = tabView;
    }

}
