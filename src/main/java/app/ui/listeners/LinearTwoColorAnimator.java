/*
 * Frame listener for a two-stop gradient that uses the activity's ArgbEvaluator. On each frame it
 * builds the first stop from colors[1] with the parsed colors[0], and the second from colors[0]
 * with the parsed colors[1], then sets both on the drawable. The animator provides the fraction;
 * this listener holds no state between frames.
 */
package app.ui.listeners;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

import java.util.Objects;

import app.util.AppUtils;

/**
 * Animates a two-stop gradient; colors needs at least two entries, each accepted by
 * Color.parseColor, or it throws.
 */
public final class LinearTwoColorAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final HomeScreenActivity activity;
    public final String[] colors;
    public final GradientDrawable drawable;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        HomeScreenActivity activity = this.activity;
        String[] colors = this.colors;
        GradientDrawable drawable = this.drawable;
        // Throws NullPointerException straight away when no activity was given, before any colour
        // is parsed.
        Objects.requireNonNull(activity);
        float animatedFraction = animator.getAnimatedFraction();
        // Read from the activity on each frame instead of being captured at construction.
        ArgbEvaluator argbEvaluator = activity.argbEvaluator;
        Integer valueOf = Color.parseColor(colors[0]);
        // evaluateColor returns Object, so each result is cast to Integer before building points.
        Object evaluateColor = AppUtils.evaluateColor(colors[1], argbEvaluator,
                animatedFraction, valueOf);
        // The second stop uses the same pair with the two colors' roles swapped relative to the
        // first.
        int[] points = new int[]{ (Integer) evaluateColor,
                (Integer) AppUtils.evaluateColor(colors[0], argbEvaluator,
                        animatedFraction, Color.parseColor(colors[1])) };
        // A new array is passed on each frame, so the drawable never shares one between frames.
        drawable.setColors(points);
    }

    /**
     * All three values are stored as given; colors is not copied, so changes to it show on the
     * next frame.
     */
    public LinearTwoColorAnimator(HomeScreenActivity activity, String[] colors,
                                  GradientDrawable drawable) {
        this.activity = activity;
        this.colors = colors;
        this.drawable = drawable;
    }
}
