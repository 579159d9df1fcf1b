/*
 * Frame listener for a three-stop GradientDrawable animation that runs the stops in the opposite
 * order to ForwardGradientAnimator. Each frame it blends colours toward lower indices by the
 * animated fraction, using the given ArgbEvaluator. The colors array needs at least three strings
 * that Color.parseColor accepts, parsed anew on each frame.
 */
package app.ui.listeners;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class ReverseGradientAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ArgbEvaluator evaluator;

    public final String[] colors;

    public final GradientDrawable drawable;

    public ReverseGradientAnimator(ArgbEvaluator argbEvaluator, String[] colorHexes, GradientDrawable gradientDrawable) {
        this.evaluator = argbEvaluator;
        this.colors = colorHexes;
        this.drawable = gradientDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ArgbEvaluator evaluator = this.evaluator;
        String[] colors = this.colors;
        GradientDrawable drawable = this.drawable;
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // At fraction 0 the first two stops are colors 2 and 1; by fraction 1 they have moved to
        // colors 1 and 0.
        Integer firstStart = Color.parseColor(colors[2]);
        int first = (Integer) evaluator.evaluate(animatedFraction, firstStart, Color.parseColor(colors[1]));
        Integer secondStart = Color.parseColor(colors[1]);
        int second = (Integer) evaluator.evaluate(animatedFraction, secondStart, Color.parseColor(colors[0]));
        Integer thirdStart = Color.parseColor(colors[0]);
        drawable.setColors(new int[]{first, second,
                ((Integer) evaluator.evaluate(animatedFraction, thirdStart, Color.parseColor(colors[0]))).intValue()});
    }
}
