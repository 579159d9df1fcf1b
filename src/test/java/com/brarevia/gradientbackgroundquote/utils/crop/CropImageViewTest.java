/*
 * Checks the sizes CropImageView crops from a 200 by 100 bitmap across crop modes, a rotation and
 * a touch drag, with the plain Application instead of the app's own.
 */
package com.brarevia.gradientbackgroundquote.utils.crop;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CropImageViewTest {

    private static void assertCrop(CropImageView view, int width, int height) {
        Bitmap cropped = view.getCroppedBitmap();
        assertEquals(width, cropped.getWidth());
        assertEquals(height, cropped.getHeight());
    }

    @Test
    public void freeFrameFixedRatiosAndRotation() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // With no mode set, the crop is the whole 200 by 100 image.
        assertCrop(view, 200, 100);
        view.setCropMode(CropImageView.CropMode.RATIO_3_4);
        // 3:4 is bounded by the height of 100, so the width is 100 * 3 / 4 = 75.
        assertCrop(view, 75, 100);
        // After a 90 degree turn the image is 100 by 200, so 4:3 is bounded by the width of 100
        // with a height of 75, and free mode gives the whole 100 by 200.
        view.rotateImage(CropImageView.RotateDegrees.ROTATE_90D);
        view.setCropMode(CropImageView.CropMode.RATIO_4_3);
        assertCrop(view, 100, 75);
        view.setCropMode(CropImageView.CropMode.FREE);
        assertCrop(view, 100, 200);
    }

    @Test
    public void aCornerDragResizesTheFreeFrame() {
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // Sizes the view to the bitmap's own 200 by 100, so touch points line up with image
        // pixels.
        view.layout(0, 0, 200, 100);
        // Press on the bottom-right corner at (199,99) and drag 50 left and 40 up to (149,59),
        // which shrinks the free frame to 150 by 60.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 199, 99, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 149, 59, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 149, 59, 0));
        assertCrop(view, 150, 60);
    }
}
