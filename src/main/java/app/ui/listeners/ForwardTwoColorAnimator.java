/*
 * Frame listener for a two-stop gradient animation. On each frame it takes the animated fraction
 * and calls AppUtils.evaluateColor twice: once with colors[1] and the parsed colors[0] for the
 * first stop, and once with the pair reversed for the second. It writes both results into the
 * GradientDrawable. The evaluator is the activity's shared argbEvaluator.
 */
package app.ui.listeners;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Recolours both gradient stops on every animation frame. colors must hold at least two strings
 * that Color.parseColor accepts, or every frame throws.
 */
public final class ForwardTwoColorAnimator implements ValueAnimator.AnimatorUpdateListener{

    public final HomeScreenActivity activity;
    public final String[] colors;
    public final GradientDrawable background;

    public ForwardTwoColorAnimator(HomeScreenActivity activity, String[] colors, GradientDrawable background) {
        this.activity = activity;
        this.colors = colors;
        this.background = background;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The fraction comes from the animator and is read fresh each frame.
        float animatedFraction = animator.getAnimatedFraction();
        // The evaluator is read from the activity on each frame instead of being held by this
        // listener.
        ArgbEvaluator evaluator = activity.argbEvaluator;
        Integer firstStart = Color.parseColor(colors[0]);
        // evaluateColor's result is cast to Integer; any other returned type throws
        // ClassCastException.
        int firstColor = (Integer) AppUtils.evaluateColor(colors[1], evaluator, animatedFraction, firstStart);
        ArgbEvaluator secondEvaluator = activity.argbEvaluator;
        // The second stop parses colors[1] as its starting colour, which mirrors the first stop.
        Integer secondStart = Color.parseColor(colors[1]);
        // A new two-element array is passed each frame, and the drawable redraws with it.
        background.setColors(new int[]{firstColor, ((Integer) AppUtils.evaluateColor(colors[0], secondEvaluator, animatedFraction, secondStart)).intValue()});
    }
}
