/*
 * Frame listener for a three-stop gradient. On each frame it reads the animated fraction and, for
 * stop k, passes colors[k+1] and the parsed colors[k] to AppUtils.evaluateColor, with colors[0]
 * coming after colors[2]. The three results are set on the GradientDrawable in that order.
 */
package app.ui.listeners;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import app.util.AppUtils;

/**
 * Animates a three-stop gradient by blending each stop's color with the next one, the last
 * wrapping to the first.
 */
public final class LinearGradientAnimator implements ValueAnimator.AnimatorUpdateListener {

  /**
   * Supplied by the caller, not read from an activity, so this listener needs no activity.
   */
  public final ArgbEvaluator evaluator;
  public final String[] colors;
  public final GradientDrawable drawable;

  public LinearGradientAnimator(ArgbEvaluator evaluator, String[] colors, GradientDrawable drawable) {
    this.evaluator = evaluator;
    this.colors = colors;
    this.drawable = drawable;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    ArgbEvaluator evaluator = this.evaluator;
    String[] colors = this.colors;
    GradientDrawable drawable = this.drawable;

    float fraction = animation.getAnimatedFraction();
    // colors needs at least three entries that Color.parseColor accepts, or every frame throws.
    int color1 = (Integer) AppUtils.evaluateColor(colors[1], evaluator, fraction,
        Color.parseColor(colors[0]));
    int color2 = (Integer) AppUtils.evaluateColor(colors[2], evaluator, fraction,
        Color.parseColor(colors[1]));
    // The wrap-around stop pairs the last colour with the first, so all three stops change on each
    // frame.
    int color3 = (Integer) AppUtils.evaluateColor(colors[0], evaluator, fraction,
        Color.parseColor(colors[2]));

    // A new three-element array goes to setColors on each frame, and the drawable redraws with the
    // new stops.
    drawable.setColors(new int[]{color1, color2, color3});
  }
}
