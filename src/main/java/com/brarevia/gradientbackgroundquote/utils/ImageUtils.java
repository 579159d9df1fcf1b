/*
 * Bitmap helpers for loading, capturing, combining, resizing and saving images, plus lookups
 * between file paths and MediaStore records. Loading and lookups go through the ContentResolver.
 * Saving goes to shared storage as a new MediaStore image, to the app's external cache, or to the
 * app's external files folder. The save helpers and the real-path lookups report I/O failures by
 * returning null or an empty string instead of throwing. The two static fields are process-wide
 * and shared by any code that sets them.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.brarevia.gradientbackgroundquote.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.NoSuchElementException;

public class ImageUtils {

    public static boolean isBack = false;
    /**
     * Static holder that keeps a bitmap reachable across screens until it is replaced or cleared.
     */
    public static Bitmap finalBitmap;

    /**
     * Decodes the full image behind the uri through the content resolver; an unreadable uri yields
     * null, so callers must check.
     */
    public static Bitmap getBitmap(Context context, Uri uri) {
        try {
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap getBitmapFromView(View view) {
        // Sized to the view's current width and height, so the view must already be measured and
        // laid out; a zero size makes createBitmap throw.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        // Lays the view out at its existing bounds so draw uses the same geometry it has on
        // screen.
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(c);
        return b;
    }

    public static Bitmap mergeTwoBitmaps(Bitmap bmp1, Bitmap bmp2) {

        // create a bitmap with bmp1 width/height and bmp1 config
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());

        // create a new canvas
        Canvas canvas = new Canvas(bmOverlay);

        // draw bmp1
        canvas.drawBitmap(bmp1, 0, 0, null);
        // draw bmp2 over bmp1
        int sourceWidth = bmp1.getWidth();
        int newWidth = bmp2.getWidth();
        // The offset comes from widths only and is used for both x and y, so bmp2 is centered when
        // both images are square; 500 and 300 give (500-300)/2 = 100, drawing at (100, 100). The
        // division is integer, so 501 and 300 also give 100.
        float center = (sourceWidth - newWidth) / 2;
        canvas.drawBitmap(bmp2, center, center, null);

        return bmOverlay;
    }

    /**
     * Scales so the longer side equals maxSize, keeping the aspect ratio, and enlarges smaller
     * images. For example, 1200x800 with maxSize 600 has ratio 1.5 and gives 600x400, and 800x1200
     * gives 400x600. A square image takes the else branch and becomes maxSize on both sides.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {

        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Creates an image record under the given directory plus an app-named subfolder, then streams
     * the compressed bitmap into it at quality 100. On an I/O failure the half-created record is
     * deleted and null is returned, so no empty entry stays in the media store.
     */
    public static Uri saveBitmap(final Context context, final Bitmap bitmap,
                                 final Bitmap.CompressFormat format, final String mimeType, final String displayName, final String directory) {

        final ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH,
                directory + File.separator + context.getResources().getString(R.string.app_name));
        final ContentResolver resolver = context.getContentResolver();
        final Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try {
            if (uri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }
            // try-with-resources closes the stream before the uri is returned, so the data is
            // written out before callers read it.
            try (OutputStream stream = resolver.openOutputStream(uri)) {
                if (stream == null) {
                    throw new IOException("Failed to open output stream.");
                }
                if (!bitmap.compress(format, 100, stream)) {
                    throw new IOException("Failed to save bitmap.");
                }
            }
            return uri;
        } catch (IOException e) {
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return null;
        }
    }


    /**
     * Writes a JPEG at quality 100 under a fixed name in an app-named folder of the external
     * cache, so each call replaces the previous file; any exception gives null.
     */
    public static File saveBitmapAsFile(Context context, Bitmap bitmap) {

        String path = context.getExternalCacheDir().toString() + File.separator +
                context.getResources().getString(R.string.app_name);
        File dir = new File(path);

        if (!dir.exists()) {
            dir.mkdirs();
        }

        FileOutputStream fOut;
        try {
            File file = new File(dir + "/" + "New Test Image.jpg");
            file.createNewFile();
            fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            return file;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Saves a JPEG at quality 50 in the app's external files "watermarks" folder and returns its
     * absolute path, or null if the write fails.
     */
    public static String saveToAppDir(Context context, Bitmap bitmap, boolean isWaterMarkLogo) {

        String root = context.getExternalFilesDir("watermarks").getAbsolutePath();
        File myDir = new File(root);
        if (!myDir.exists()) {
            final boolean mkdir = myDir.mkdir();
            if (!mkdir) {
                Log.e("ERROR", "Cannot create a directory!");
            } else {
                myDir.mkdirs();
            }
        }
        String fname;
        // The logo always reuses one fixed name, replacing the earlier logo, while other images
        // get a millisecond timestamp so successive saves keep separate files.
        if (isWaterMarkLogo) {
            fname = "IMG_WATERMARK.jpg";
        } else {
            fname = "IMG_WATERMARK_" + System.currentTimeMillis() + ".jpg";
        }
        File file = new File(myDir, fname);
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.close();

        } catch (IOException e) {
            // A failed write returns no path.
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Looks up an image by display name only, taken as the text after the last "/";
     * "/storage/pics/a.jpg" searches for "a.jpg". The first row the provider returns supplies the
     * id, and no match gives null.
     */
    public static Uri getMediaUriFromPath(Context context, String path) {

        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)}, null);
        if (cursor.moveToFirst()) {

            @SuppressLint("Range") int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
            mediaUri = ContentUris.withAppendedId(mediaUri, cursor.getLong(columnIndex));
        } else mediaUri = null;

        cursor.close();
        return mediaUri;
    }

    /**
     * Same display-name lookup as getMediaUriFromPath, run against the video collection.
     */
    public static Uri getMediaUriFromPathVideo(Context context, String path) {

        Uri mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = context.getContentResolver().query(mediaUri,
                null,
                MediaStore.Video.Media.DISPLAY_NAME + "= ?",
                new String[]{path.substring(path.lastIndexOf("/") + 1)}, null);
        if (cursor.moveToFirst()) {

            @SuppressLint("Range") int columnIndex = cursor.getColumnIndex(MediaStore.Video.Media._ID);
            mediaUri = ContentUris.withAppendedId(mediaUri, cursor.getLong(columnIndex));
        } else mediaUri = null;

        cursor.close();
        return mediaUri;
    }


    /**
     * Reads the DATA column for the uri. If the query returns no cursor or no row, the calls below
     * throw, and the catch returns the still-empty path. The finally block closes the cursor in
     * every case.
     */
    public static String getRealPathFromURIVideo(Context context, Uri contentUri) {
        Cursor cursor = null;
        String path = "";
        try {
            String[] proj = {MediaStore.Video.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);

            cursor.moveToFirst();

            return cursor.getString(columnIndex);
        } catch (Exception e) {
            Log.e("TAG", "getRealPathFromURI Exception : " + e.toString());
            return path;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }


    /**
     * Image counterpart of getRealPathFromURIVideo, with the same empty-string result on failure.
     */
    public static String getRealPathFromURIImage(Context context, Uri contentUri) {
        Cursor cursor = null;
        String path = "";
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            cursor.moveToFirst();

            return cursor.getString(columnIndex);
        } catch (Exception e) {
            Log.e("TAG", "getRealPathFromURI Exception : " + e.toString());
            return path;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Return the bitmap of this image or view. The image will be scaled to the size specified on the px value.
     */
    public static Bitmap scaleImage(Bitmap bitmap, int px) {
        // Get current dimensions
        int width;
        try {
            width = bitmap.getWidth();
        } catch (NullPointerException e) {
            // A null bitmap surfaces as NoSuchElementException rather than NullPointerException.
            throw new NoSuchElementException("Can't find bitmap on given view/drawable");
        }

        int height = bitmap.getHeight();

        // Determine how much to scale: the smaller of the requested size per dimension
        float requestedSize = px;
        float widthScale = requestedSize / width;
        float heightScale = requestedSize / height;
        float scale = widthScale <= heightScale ? widthScale : heightScale;

        // Create a matrix for the scaling and add the scaling data
        Matrix matrix = new Matrix();
        // A uniform scale keeps the aspect ratio and fits the image inside a px-by-px box,
        // enlarging small images too. For example, 1000x500 with px 200 gives scales 0.2 and 0.4,
        // uses 0.2 and yields 200x100, while 100x50 uses 2 and also yields 200x100.
        matrix.postScale(scale, scale);

        // Create a new scaled bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

}
