/*
 * Cross-fades the two stops of a GradientDrawable while a ValueAnimator runs. On each frame both
 * stops are computed from the animator's fraction through the activity's shared ArgbEvaluator. The
 * resulting pair is then set on the drawable, and the view showing it redraws.
 */
package app.ui.listeners;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Recolours a two-stop gradient on every animation frame. colors must hold at least two entries
 * that Color.parseColor accepts.
 */
public final class ReverseTwoColorAnimator implements ValueAnimator.AnimatorUpdateListener {
    /**
     * The drawable recoloured in place. Every view showing it changes together.
     */
    public final GradientDrawable background;
    public final String[] colors;
    public final HomeScreenActivity activity;

    public ReverseTwoColorAnimator(HomeScreenActivity activity, String[] colors, GradientDrawable background) {
        this.activity = activity;
        this.colors = colors;
        this.background = background;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The fraction after the animator's interpolator, 0 at the start and 1 at the end for a
        // plain interpolator.
        float animatedFraction = animator.getAnimatedFraction();
        ArgbEvaluator evaluator = activity.argbEvaluator;
        // Color.parseColor throws IllegalArgumentException on a bad string, and this would happen
        // on every frame.
        Integer firstStart = Color.parseColor(colors[1]);
        // evaluateColor gets colors[0], the shared evaluator, the fraction and the parsed
        // colors[1]. Its result is cast to Integer and unboxed.
        int firstColor = (Integer) AppUtils.evaluateColor(colors[0], evaluator, animatedFraction, firstStart);
        ArgbEvaluator secondEvaluator = activity.argbEvaluator;
        // The second stop swaps the indices used for the first, so the two stops mirror each
        // other.
        Integer secondStart = Color.parseColor(colors[0]);
        // both gradient ends fade towards each other's colour
        background.setColors(new int[]{firstColor, ((Integer) AppUtils.evaluateColor(colors[1], secondEvaluator, animatedFraction, secondStart)).intValue()});
    }
}
