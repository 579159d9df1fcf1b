/*
 * A vertical, capsule-shaped gradient bar from which the user picks a text color by touch.
 * onSizeChanged works out the bar geometry and gradient shader from the view size. onDraw paints
 * the capsule, keeps the drawing cache in bitmap and draws a white selector line at startY.
 * onTouchEvent clamps the touch to the bar, samples bitmap at that height and sets the color on
 * the edit text reached through the listener. The listener must be a ColorPickerListener, and
 * onDraw must have run before a touch, since bitmap is only set there.
 */
package com.brarevia.gradientbackgroundquote.cutomeedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import app.core.PickerAttributes;
import app.ui.listeners.ColorPickerListener;

import com.brarevia.gradientbackgroundquote.R;

public class TextColorPicker extends View {
    public ColorChangeListener listener;
    public Paint gradientPaint;
    public Paint selectorPaint;
    public Path ovalPath;
    public int[] colors      = null;
    public float borderWidth = 0;
    public int center;
    public float radius;
    public float startY;
    public RectF pickerDimension;
    public int width;
    public int height;
    public Bitmap bitmap;

    public TextColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Index 0 of these attributes gives the border width and index 1 gives a color array
        // resource, which falls back to R.array.all_colors.
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, PickerAttributes.ATTRS, 0, 0);
        try {
            borderWidth = a.getDimension(0, 0);
            int colorArrayAttrsValue = a.getResourceId(1, R.array.all_colors);
            colors = a.getResources().getIntArray(colorArrayAttrsValue);

        } finally {
            // Recycled in finally so the TypedArray is released even if reading the color array
            // throws.
            a.recycle();
        }

        // Lets onDraw run for this plain View.
        setWillNotDraw(false);

        gradientPaint = new Paint();
        gradientPaint.setStyle(Paint.Style.FILL);
        gradientPaint.setAntiAlias(true);

        ovalPath = new Path();

        selectorPaint = new Paint();
        selectorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        selectorPaint.setColor(Color.WHITE);
        selectorPaint.setAntiAlias(true);
        selectorPaint.setStrokeWidth(8);

        // Needed so that getDrawingCache in onDraw yields the bitmap that onTouchEvent samples.
        setDrawingCacheEnabled(true);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Keeps 8 px free on each side for the selector line. Example: w=100 and borderWidth=2
        // give width=84, center=50, radius=40 and a bar rectangle of (10, 42, 90, h-42).
        width = w - 16;
        height = h;
        center = width / 2 + 8;
        radius = width / 2 - borderWidth;

        pickerDimension = new RectF(center - radius, radius + borderWidth, center + radius, height - (radius + borderWidth));
        // The gradient spans only the rectangle, and CLAMP carries its end colors into the round
        // caps.
        LinearGradient gradient = new LinearGradient(0, pickerDimension.top, 0, pickerDimension.bottom, colors, null, Shader.TileMode.CLAMP);

        gradientPaint.setShader(gradient);

        // The selector starts at the top of the rectangle.
        startY = radius + borderWidth;

        // Each resize resets the edited text to white.
        if (listener != null) {
            ((ColorPickerListener) listener).homeScreen.editText.setTextColor(Color.WHITE);
        }
        invalidate();
    }

    /**
     * Handle touches on picker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        float y = event.getY();
        // Clamps the touch to [top, bottom] of the rectangle, so touches in the caps or outside
        // the view sample its edge.
        startY = y < pickerDimension.bottom ? y : pickerDimension.bottom;
        startY = startY > pickerDimension.top ? startY : pickerDimension.top;
        // Samples the middle of the bar; with the example above that is x=42.
        int dstColor = bitmap.getPixel(width / 2, (int) startY);

        // A white sample is taken as white above the view's middle and black below it. Exactly at
        // the middle it stays white.
        if (dstColor == Color.WHITE) {

            if (startY < height / 2) {
                dstColor = Color.WHITE;
            } else if (startY > height / 2) {
                dstColor = Color.BLACK;
            }
        }

        Log.e("TAG", "onTouchEvent: " + startY + " - " + dstColor);

        if (listener != null) {
            ((ColorPickerListener) listener).homeScreen.editText.setTextColor(dstColor);
        }

        invalidate();

        // Consuming the event keeps move events coming, so dragging updates the color.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Two end circles plus the rectangle make a capsule, built afresh on each draw.
        ovalPath.reset();
        ovalPath.addCircle(center, borderWidth + radius, radius, Path.Direction.CW);
        ovalPath.addRect(pickerDimension, Path.Direction.CW);
        ovalPath.addCircle(center, height - (borderWidth + radius), radius, Path.Direction.CW);
        canvas.drawPath(ovalPath, gradientPaint);
        // Refreshed on every draw for the next touch to read.
        bitmap = getDrawingCache();
        // The line reaches 8 px past each side of the bar, into the margin reserved in
        // onSizeChanged.
        canvas.drawLine(pickerDimension.left - 8, startY, pickerDimension.right + 8, startY, selectorPaint);

    }

    public void setColors(String[] colors) {
        int[] colorsArray = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            // Color.parseColor throws IllegalArgumentException on an unrecognized string.
            colorsArray[i] = Color.parseColor(colors[i]);
        }
        this.colors = colorsArray;
        // After layout the shader is rebuilt here, since onSizeChanged may not run again.
        if (pickerDimension != null)
            gradientPaint.setShader(new LinearGradient(0, pickerDimension.top, 0, pickerDimension.bottom, this.colors, null, Shader.TileMode.CLAMP));
        invalidate();
    }

    /**
     * Set a new value to display in borders.
     *
     * @param value the new border width.
     */
    public void setBorderWidth(float value) {
        // onDraw uses the new value for the end circles right away. pickerDimension, radius and
        // the shader keep the old border until onSizeChanged runs again.
        borderWidth = value;
        invalidate();
    }

    /**
     * Set the selector listener.
     *
     * @param listener the listener.
     */
    public void setColorChangeListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Listener for color changes.
     */
    public interface ColorChangeListener {

    }
}
