/*
 * Draws a vertical text-size slider and resizes the home screen's edit text while its handle is
 * dragged. At rest it paints a translucent rounded bar with a small black handle. While touched it
 * paints a filled shape with a larger handle instead; the isTouch flag switches between the two.
 * onSizeChanged sets contentWidth, contentHeight, centerX and bounds, and both onDraw and the
 * touch maths depend on those values. Each down or move event clamps the finger's y to the track,
 * turns it into a 0–100 progress and then a text size from 56 down to 16, and passes that size to
 * the editor through the listener's home screen.
 */
package com.brarevia.gradientbackgroundquote.cutomeedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.core.PickerAttributes;
import app.ui.listeners.HomeTextResizerListener;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;

/**
 * Vertical slider that changes the text size while its handle is dragged.
 */
public class TextResizerTriangle extends View {


    /**
     * Added to handleRadius while touched, so the handle grows by 5 px during a drag.
     */
    private static final int thumb_radius = 5;
    public Paint circlePaint;
    /**
     * 0 at the top of the track and 100 at the bottom; onSizeChanged sets it back to 0.
     */
    public float progress;
    public OnTextSizeChangeListener listener;
    /**
     * contentWidth and contentHeight stay 0 until onSizeChanged runs.
     */
    public int contentWidth;
    public int contentHeight;
    /** The thickness of the stroke. Depends on screen density*/
    public float strokeWidth;
    public PointF handlePoint;
    public Paint strokePaint;
    public RectF bounds;
    public float handleRadius;
    /**
     * Chooses which shape onDraw fills while touched; the constructor sets it to 3.
     */
    public int polygonSides;
    /**
     * Horizontal centre of the handle in both drawing modes; handlePoint.x is not used for
     * drawing.
     */
    public int centerX;
    public Path trianglePath;
    public Paint paint;
    /**
     * Set to true on down or move and false on up or cancel; it selects the drawing mode.
     */
    public boolean isTouch;
    public int fillColor;

    public TextResizerTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint();

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, PickerAttributes.ATTRS,0,0);
        try {
            // Index 0 of PickerAttributes.ATTRS gives the stroke width, which defaults to 5 when
            // the attribute is unset.
            strokeWidth = typedArray.getDimension(0,5);
            typedArray.getResourceId(1, R.array.all_colors);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            typedArray.recycle();
        }

        // The content size is still 0 here, so onSizeChanged builds bounds again once the real
        // size is known.
        bounds = new RectF(getPaddingStart(), getPaddingTop(), contentWidth, contentHeight);
        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), R.color.white_translucent));
        backgroundPaint.setAntiAlias(true);

        handleRadius = DisplayUtils.dpToPx(8);

        trianglePath = new Path();
        // The handle starts one radius below the top padding, so its whole circle fits inside the
        // track.
        handlePoint = new PointF(getPaddingStart(), getPaddingTop() + handleRadius);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setColor(Color.TRANSPARENT);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(strokeWidth);
        setDrawingCacheEnabled(false);
        polygonSides = 3;
        fillColor = ContextCompat.getColor(getContext(), R.color.white_translucent);
        trianglePath = new Path();
        paint = new Paint();

    }

    public Paint backgroundPaint;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDrawingCache();
        circlePaint.setColor(Color.BLACK);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(6f);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        if(isTouch){
            final int sides = polygonSides;
            // Start a fresh shape so repeated draws do not stack on the same path
            trianglePath.reset();
            // Cases 1, 2 and 4 use a corner of the view, case 3 points down, and any other value
            // gives an upward triangle; the constructor's value of 3 selects the downward one.
            switch (sides){
                case 1:
                    trianglePath.moveTo(0, 0);
                    trianglePath.lineTo(0,getHeight());
                    trianglePath.lineTo(getWidth(),getHeight());
                    trianglePath.close();
                    break;
                case 2:
                    trianglePath.moveTo(0, getHeight());
                    trianglePath.lineTo(getWidth(),getHeight());
                    trianglePath.lineTo(getWidth(), 0);
                    trianglePath.close();
                    break;
                case 3:
                    // The top edge runs from x=15 to width−15 at the top padding, and the point
                    // sits at the bottom centre.
                    trianglePath.moveTo(15, getPaddingTop());
                    trianglePath.lineTo(getWidth() / 2, getHeight());
                    trianglePath.lineTo(getWidth() - 15, getPaddingTop());
                    trianglePath.close();
                    break;
                case 4:
                    trianglePath.moveTo(0, 0);
                    trianglePath.lineTo(0,getHeight());
                    trianglePath.lineTo(getWidth(),0);
                    break;
                default:
                    trianglePath.moveTo(0, getHeight());
                    trianglePath.lineTo(getWidth() / 2, 0);
                    trianglePath.lineTo(getWidth(), getHeight());
                    trianglePath.close();

            }
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setAntiAlias(true);
            paint.setColor(getFillColor());
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(trianglePath, paint);
            // The drag handle is larger; for example, 8 dp at density 2 gives 16 px, plus 5, for a
            // radius of 21 px.
            canvas.drawCircle(centerX,handlePoint.y,handleRadius + thumb_radius,circlePaint);
        }else {

            // The rounded corners use the handle radius, so the bar's ends match the handle's
            // curve.
            canvas.drawRoundRect(bounds,handleRadius,handleRadius, backgroundPaint);
            canvas.drawCircle(centerX,handlePoint.y,handleRadius,circlePaint);
        }
    }

    @Override
    public void onSizeChanged(int px_width, int px_height, int oldw, int oldh) {
        super.onSizeChanged(px_width,px_height,oldw,oldh);
        // Both horizontal paddings are removed but only the bottom padding vertically, so bounds
        // ends at height minus paddingBottom.
        contentWidth = px_width - (getPaddingStart() + getPaddingEnd());
        contentHeight = px_height - (getPaddingBottom());
        setMeasuredDimension(contentWidth, contentHeight);
        //measure center
        int x = getPaddingStart() / 2;
        // This is the midpoint of bounds, (paddingStart + contentWidth) / 2. For example, width
        // 100 with padding 20 on each side gives contentWidth 60, and 60/2 + 20/2 = 40.
        centerX = (contentWidth/2)+x;
        bounds = new RectF(getPaddingStart(), getPaddingTop(), contentWidth, contentHeight);
        progress = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isTouch = true;
                // The bounds are widened by 8 px on each side during a drag, while bounds.bottom,
                // used below, stays at contentHeight.
                bounds = new RectF(getPaddingStart() - 8, getPaddingTop(), (contentWidth + 8), contentHeight);

                // Clamps y to the track. For example, with no padding, a 16 px radius and a bottom
                // of 400: y=5 becomes 16, y=390 becomes 400, and y=200 stays 200.
                float y = ((event.getY() <= (getPaddingTop()+handleRadius))
                        ? (getPaddingTop()+handleRadius)
                        : (event.getY() >= (bounds.bottom-handleRadius-getPaddingBottom()))
                        ? (bounds.bottom-getPaddingBottom()) : event.getY());
                // Progress is 0 at the top clamp and 100 near the bottom; otherwise it is
                // y*100/bounds.bottom. For example, y=200 with a bottom of 400 gives 50.
                progress = (y <= getPaddingTop()+handleRadius)
                        ? 0
                        : (y >= (bounds.bottom-handleRadius-getPaddingBottom()))
                        ? 100 : ((y * 100)/bounds.bottom);



                // The handle uses the same clamp as y, so the circle stays inside the track.
                handlePoint.y = ((event.getY() <= (getPaddingTop()+handleRadius))
                        ? (getPaddingTop()+handleRadius)
                        : (event.getY() >= (bounds.bottom-handleRadius-getPaddingBottom()))
                        ? (bounds.bottom-getPaddingBottom()) : event.getY());
                handlePoint.x = event.getX();

                // The first product is truncated to an int before being scaled by progress.
                // Progress 0 gives 56. Progress 50 gives 50*100/178 = 28.09, truncated to 28, then
                // 28*50/100 = 14, so the size is 42. Progress 100 gives 56−56 = 0.
                int textSize = (int) (56 - (int) (progress * 100 / 178) * progress / 100);
                // Sets a floor so the text never goes below 16; for example, a drag to the bottom
                // gives 0, which becomes 16.
                if (textSize <= 16) {
                    textSize = 16;
                }
                if (listener != null) {
                    HomeScreenActivity activity = ((HomeTextResizerListener) listener).homeScreen;
                    // The edit text receives the size converted from sp to pixels with the current
                    // display metrics, while the hint receives the unconverted textSize.
                    activity.editText.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, activity.getResources().getDisplayMetrics()));
                    activity.editText.setHintTextSize(textSize);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing restores the rest drawing and the unwidened bounds.
                isTouch = false;
                bounds = new RectF(getPaddingStart(), getPaddingTop(), contentWidth, contentHeight);
                invalidate();
                break;
        }
        // Returning true consumes every event, so the view keeps receiving the move and up events
        // for the same gesture.
        return true;
    }

    public int getFillColor() {
        return fillColor;
    }

    /**
     * Does not invalidate, so a new colour shows only on the next draw.
     */
    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setOnTextSizeChangeListener(OnTextSizeChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; the view only checks the listener for null and reaches the home screen
     * through it.
     */
    public interface OnTextSizeChangeListener {
    }
}
