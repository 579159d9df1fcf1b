/*
 * Sends a one-star choice to HomeScreenActivity. The two- and three-star listeners follow the same
 * pattern, with the setRatingStars index one below the stored rating.
 */
package app.ui.listeners;

import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Passes the view captured at construction to setRatingStars, not the clicked one. It then sets
 * ratingStars to 1.
 */
public final class OneStarClickListener implements View.OnClickListener{

    public final HomeScreenActivity activity;
    public final View view;

    public OneStarClickListener(HomeScreenActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 here pairs with the stored value 1, following the same offset as the other star
        // listeners.
        activity.setRatingStars(this.view, 0);
        activity.ratingStars = 1;
    }
}
