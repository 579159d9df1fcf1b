/*
 * Frame listener for a three-stop gradient animation. On each ValueAnimator update it blends each
 * stop toward its neighbour by the animated fraction, using the shared ArgbEvaluator, and writes
 * the three results into the GradientDrawable. The colors array must hold at least three strings
 * that Color.parseColor accepts; they are parsed again on every frame.
 */
package app.ui.listeners;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public final class ForwardGradientAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ArgbEvaluator evaluator;

    public final String[] colors;

    public final GradientDrawable drawable;

    public ForwardGradientAnimator(ArgbEvaluator argbEvaluator, String[] colorHexes, GradientDrawable gradientDrawable) {
        this.evaluator = argbEvaluator;
        this.colors = colorHexes;
        this.drawable = gradientDrawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ArgbEvaluator evaluator = this.evaluator;
        String[] colors = this.colors;
        GradientDrawable drawable = this.drawable;
        // At fraction 0 the drawable shows colors 0, 1 and 2. At fraction 1 it shows 1, 2 and 0,
        // so a full run shifts the gradient by one stop.
        float animatedFraction = valueAnimator.getAnimatedFraction();
        // each stop blends toward the next colour, the last one back to the first
        Integer firstStart = Color.parseColor(colors[0]);
        int first = (Integer) evaluator.evaluate(animatedFraction, firstStart, Color.parseColor(colors[1]));
        Integer secondStart = Color.parseColor(colors[1]);
        int second = (Integer) evaluator.evaluate(animatedFraction, secondStart, Color.parseColor(colors[2]));
        Integer thirdStart = Color.parseColor(colors[2]);
        drawable.setColors(new int[]{first, second,
                ((Integer) evaluator.evaluate(animatedFraction, thirdStart, Color.parseColor(colors[0]))).intValue()});
    }
}
