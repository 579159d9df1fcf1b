/*
 * Checks three ImageUtils bitmap helpers in Robolectric's native graphics mode, which draws real
 * pixels, so getPixel and JPEG encoding give real results. solid() builds square bitmaps of a
 * single color.
 */
package com.brarevia.gradientbackgroundquote.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {

    private static Bitmap solid(int size, int color) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void mergeCentresTheWatermarkOverTheCanvas() {
        // A 4 by 4 blue over a 10 by 10 red, centred at offset (10 - 4) / 2 = 3, covers pixels 3
        // to 6 on each axis, so (2,2) and (7,7) stay red.
        Bitmap merged = ImageUtils.mergeTwoBitmaps(solid(10, Color.RED), solid(4, Color.BLUE));

        assertEquals(10, merged.getWidth());
        assertEquals(Color.RED, merged.getPixel(2, 2));
        assertEquals(Color.BLUE, merged.getPixel(3, 3));
        assertEquals(Color.BLUE, merged.getPixel(6, 6));
        assertEquals(Color.RED, merged.getPixel(7, 7));
    }

    @Test
    public void saveBitmapAsFileWritesAJpegInTheCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();

        File file = ImageUtils.saveBitmapAsFile(app, solid(20, Color.GREEN));

        // The file must sit in the folder named after the app inside the external cache directory.
        assertEquals(new File(app.getExternalCacheDir(), app.getString(com.brarevia.gradientbackgroundquote.R.string.app_name)),
                file.getParentFile());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only the bounds reads the header, which fills outMimeType and outWidth without
        // decoding pixels; a width of 20 shows that the size survived.
        options.inJustDecodeBounds = true;
        byte[] bytes = Files.readAllBytes(file.toPath());
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(20, options.outWidth);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void scaleImageFitsTheGivenPixelsAtAnyDensity() {
        // xhdpi has density 2, yet the result is 400 pixels wide, so the target is in pixels: 800
        // by 400 scaled to a width of 400 keeps 2:1, which gives a height of 200.
        Bitmap scaled = ImageUtils.scaleImage(Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888), 400);

        assertEquals(400, scaled.getWidth());
        assertEquals(200, scaled.getHeight());
    }
}
