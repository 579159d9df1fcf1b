/*
 * Image view whose click first plays a 400 ms scale-up from zero with overshoot, then does the
 * normal click handling.
 */
package com.brarevia.gradientbackgroundquote.widgets.likeanimation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Heart shown over a quote; a click plays the "like" animation: the heart grows from nothing and
 * settles at full size.
 */
public class HeartButtonView extends AppCompatImageView {
    public HeartButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        // The scale is reset to 0 first, so a click during a running animation restarts it from
        // nothing.
        setScaleX(0f);
        setScaleY(0f);
        animate().scaleX(1f).scaleY(1f).setDuration(400).setInterpolator(new OvershootInterpolator()).start();
        // super.performClick still calls the OnClickListener and sends the accessibility click
        // event.
        return super.performClick();
    }
}
