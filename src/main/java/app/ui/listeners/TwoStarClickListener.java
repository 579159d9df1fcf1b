/*
 * Records a two-star choice on HomeScreenActivity. setRatingStars gets tabView, supplied at
 * construction, and the clicked view v is never read.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class TwoStarClickListener implements View.OnClickListener {

    public final HomeScreenActivity activity;
    public final View tabView;

    @Override
    public final void onClick(View v) {
        // One star is shown while ratingStars becomes 2; the stored value stays one above the
        // setRatingStars index.
        activity.setRatingStars(tabView, 1);
        activity.ratingStars = 2;
    }

    public TwoStarClickListener(HomeScreenActivity activity, View tabView) {
        this.activity = activity;
        this.tabView = tabView;
    }
}
