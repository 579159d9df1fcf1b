/*
 * Lets the user pick a rectangle of a bitmap. The frame is stored in bitmap pixels, while drawing
 * and touch handling map it to view coordinates through a fit-centre matrix that is rebuilt from
 * the current view size on every draw and touch. Setting the bitmap, changing the crop mode or
 * rotating all reset the frame through resetFrame; touches then move the frame or drag one corner
 * through moveCorner, both clamped to the bitmap bounds. getCroppedBitmap cuts the frame out of
 * the current bitmap, including any rotation.
 */
package com.brarevia.gradientbackgroundquote.utils.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted to the view with a crop frame on top. The frame is free or kept to a fixed
 * ratio; a corner drag resizes it, a drag inside moves it. The image turns in steps of 90 degrees.
 */
public class CropImageView extends View {

    public enum CropMode {
        /**
         * FREE's zero ratios are never used as divisors, because every ratio calculation checks
         * for FREE first.
         */
        FREE(0, 0), RATIO_1_1(1, 1), RATIO_4_3(4, 3), RATIO_3_4(3, 4), RATIO_16_9(16, 9), RATIO_9_16(9, 16);

        public final int ratioX;
        public final int ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public enum RotateDegrees {
        /**
         * Only a quarter turn exists; 180 or 270 degrees take repeated calls.
         */
        ROTATE_90D(90);

        public final int value;

        RotateDegrees(int value) {
            this.value = value;
        }
    }

    /**
     * Assigning this or cropMode directly skips resetFrame, so the frame keeps its old values; the
     * setters reset it.
     */
    public Bitmap bitmap;
    public CropMode cropMode = CropMode.FREE;
    // The frame in bitmap pixels
    public final RectF frame = new RectF();
    private final Matrix matrix = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    /**
     * View pixels per bitmap pixel, set by updateMatrix; touch deltas are divided by it to get
     * bitmap pixels.
     */
    private float scale = 1f;
    // 0-3: the corner held (left-top, right-top, left-bottom, right-bottom), 4: moving, -1: none
    private int dragMode = -1;
    /**
     * The previous touch position in view pixels, so each MOVE delta is measured from the event
     * before it.
     */
    private float lastX, lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // Translucent black that dims the image outside the frame.
        shadePaint.setColor(0x99000000);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        resetFrame();
    }

    public void setCropMode(CropMode cropMode) {
        this.cropMode = cropMode;
        resetFrame();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix rotation = new Matrix();
        rotation.postRotate(degrees.value);
        // The rotated copy has swapped width and height, so the old frame no longer fits and is
        // reset.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotation, true);
        resetFrame();
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        // Rounding and then intersecting keeps the rectangle inside the bitmap; Math.max(1, ...)
        // prevents a zero-size request, which createBitmap rejects.
        frame.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    // The whole image when free, else the largest centred frame of the ratio
    private void resetFrame() {
        if (bitmap != null) {
            float w = bitmap.getWidth(), h = bitmap.getHeight();
            if (cropMode != CropMode.FREE) {
                // For a 1000x500 bitmap at 1:1, 1000 > 500, so w becomes 500 and the frame spans x
                // 250..750, y 0..500; at 3:4, 4000 > 1500 gives w = 375.
                if (w * cropMode.ratioY > h * cropMode.ratioX) {
                    w = h * cropMode.ratioX / cropMode.ratioY;
                } else {
                    h = w * cropMode.ratioY / cropMode.ratioX;
                }
            }
            // The leftover space is split evenly, so the frame is centred.
            float left = (bitmap.getWidth() - w) / 2f, top = (bitmap.getHeight() - h) / 2f;
            frame.set(left, top, left + w, top + h);
        }
        invalidate();
    }

    private void updateMatrix() {
        // Fits the whole bitmap and centres it: a 1080x1080 view and a 2000x1000 bitmap give scale
        // 0.54, an image of 1080x540, and a 270 px vertical offset.
        scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before layout the width is 0, which would make scale 0; drawing waits until the view is
        // measured.
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        updateMatrix();
        canvas.drawBitmap(bitmap, matrix, null);
        RectF f = new RectF();
        matrix.mapRect(f, frame);
        canvas.drawRect(0, 0, getWidth(), f.top, shadePaint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), shadePaint);
        canvas.drawRect(0, f.top, f.left, f.bottom, shadePaint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, shadePaint);
        canvas.drawRect(f, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        // Rebuilt here so that scale matches the current view size before the deltas below are
        // divided by it.
        updateMatrix();
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                RectF f = new RectF();
                matrix.mapRect(f, frame);
                // A 24 dp hit area around each corner.
                float touch = 24 * getResources().getDisplayMetrics().density;
                dragMode = -1;
                float[] corners = {f.left, f.top, f.right, f.top, f.left, f.bottom, f.right, f.bottom};
                // There is no break, so when corners lie within reach of each other on a small
                // frame, the last match wins, with bottom-right first.
                for (int i = 0; i < 4; i++) {
                    if (Math.abs(x - corners[i * 2]) < touch && Math.abs(y - corners[i * 2 + 1]) < touch) {
                        dragMode = i;
                    }
                }
                // A corner hit takes priority over moving the whole frame.
                if (dragMode == -1 && f.contains(x, y)) {
                    dragMode = 4;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // At scale 0.5, a 10 px finger move becomes 20 bitmap pixels.
                float dx = (x - lastX) / scale, dy = (y - lastY) / scale;
                if (dragMode == 4) {
                    // Clamps the move so the frame stays inside the bitmap: with frame.left at 5
                    // and dx at -20, dx becomes -5.
                    dx = Math.max(-frame.left, Math.min(dx, bitmap.getWidth() - frame.right));
                    dy = Math.max(-frame.top, Math.min(dy, bitmap.getHeight() - frame.bottom));
                    frame.offset(dx, dy);
                } else if (dragMode >= 0) {
                    moveCorner(dragMode, dx, dy);
                }
                invalidate();
                break;
            // UP, CANCEL and any other action, including a second pointer, end the drag.
            default:
                dragMode = -1;
        }
        // This is also stored on DOWN, so the first MOVE measures from the touch-down point.
        lastX = x;
        lastY = y;
        // Returning true on DOWN is what lets this view receive the MOVE events that follow.
        return true;
    }

    // Moves one corner, the opposite one stays; a fixed ratio takes the height from the width
    private void moveCorner(int corner, float dx, float dy) {
        boolean left = corner == 0 || corner == 2, top = corner == 0 || corner == 1;
        // The minimum is 32 view pixels, converted to bitmap pixels.
        float min = 32 / scale;
        float w = Math.max(min, frame.width() + (left ? -dx : dx));
        float h = Math.max(min, frame.height() + (top ? -dy : dy));
        // The opposite edge stays anchored, so growth stops at the bitmap edge: a left corner can
        // widen only until frame.left reaches 0.
        w = Math.min(w, left ? frame.right : bitmap.getWidth() - frame.left);
        h = Math.min(h, top ? frame.bottom : bitmap.getHeight() - frame.top);
        if (cropMode != CropMode.FREE) {
            // For 4:3, ratio is 0.75: w 400 and h 400 give 300 < 400, so h becomes 300; w 400 and
            // h 200 give 300 > 200, so w becomes 266.7.
            float ratio = (float) cropMode.ratioY / cropMode.ratioX;
            if (w * ratio > h) {
                w = h / ratio;
            } else {
                h = w * ratio;
            }
        }
        // Only the dragged corner's edges move.
        if (left) {
            frame.left = frame.right - w;
        } else {
            frame.right = frame.left + w;
        }
        if (top) {
            frame.top = frame.bottom - h;
        } else {
            frame.bottom = frame.top + h;
        }
    }
}
