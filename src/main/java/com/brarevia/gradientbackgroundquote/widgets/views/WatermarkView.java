/*
 * Overlay whose visibility flag and bitmap are set together through setWatermark, which redraws
 * it. The watermark keeps its aspect ratio, and its size and margin scale with the view's width,
 * so the mark stays in proportion on any canvas size.
 */
package com.brarevia.gradientbackgroundquote.widgets.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Transparent overlay the size of the canvas. While show is set, it draws the watermark bitmap in
 * its bottom-right corner, a quarter of the view's width wide.
 */
public class WatermarkView extends View {
    public boolean show;
    public Bitmap watermark;
    public final Rect target = new Rect();

    public WatermarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWatermark(boolean show, Bitmap watermark) {
        this.show = show;
        this.watermark = watermark;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Checking for zero width guards the division in the height calculation below.
        if (!show || watermark == null || watermark.getWidth() == 0) {
            return;
        }
        // For a 1080 px wide view and a 400x100 bitmap: width 270, height 67 (integer division),
        // margin 27, so the target spans x 783..1053 and ends 27 px above the bottom.
        int width = getWidth() / 4;
        int height = width * watermark.getHeight() / watermark.getWidth();
        int margin = getWidth() / 40;
        target.set(getWidth() - width - margin, getHeight() - height - margin, getWidth() - margin, getHeight() - margin);
        // A null source rectangle draws the whole bitmap, scaled into the target.
        canvas.drawBitmap(watermark, null, target, null);
    }
}
