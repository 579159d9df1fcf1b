/*
 * Static helpers for video content addressed by a Uri: two ways to get a thumbnail bitmap, a
 * lookup of a content Uri's file path, and a copy of a local file into the shared video
 * collection. The helpers share no state; each opens and closes its own retriever, cursor or
 * streams. The copy inserts the new entry as pending and clears that flag only after every byte is
 * written.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Size;

import com.brarevia.gradientbackgroundquote.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoUtils {

    //read bitmap
    public static Bitmap getVideoThumbnail(Context contexts, Uri contentUrls) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // If setDataSource throws, the exception reaches the caller, but the finally block
            // still releases the retriever.
            mmr.setDataSource(contexts, contentUrls);
            // With no time argument the retriever picks a representative frame itself, and the
            // result may be null when no frame can be decoded.
            return mmr.getFrameAtTime();
        } finally {
            try {
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ContentResolver.loadThumbnail exists only from API 29, asks the provider for a thumbnail
     * near 96 by 96 pixels with no cancellation signal, and throws IOException when none can be
     * made.
     */
    public static Bitmap getVideoThumbnailA11(Context context, Uri contentUrls) throws IOException {
        Size size = new Size(96,96);
        return context.getContentResolver().loadThumbnail(contentUrls, size, null);
    }
    //get path
    public static String getRealPathFromURIVideo(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            // The Images DATA column is requested even for video Uris; the provider's file path is
            // read from the first row.
            String[] proj = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // On an empty result moveToFirst returns false and the following getString throws,
            // which the catch turns into an empty string.
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (Exception e) {
            // falls through to the empty path
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }

    //save temp to gallery api above 29
    public static Uri addToApiAbove29Gallery(Context ctx, File fileLocation) {
        // return Uri
        final String videoName = ctx.getResources().getString(R.string.video_prefix) + System.currentTimeMillis() + ".mp4";
        final ContentValues values = new ContentValues();
        // RELATIVE_PATH puts the file in a DCIM subfolder named after the app; this column and
        // IS_PENDING need API 29 or later.
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator +  ctx.getResources().getString(R.string.app_name));
        values.put(MediaStore.MediaColumns.TITLE, videoName);
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, videoName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so 5000 ms since the
        // epoch gives 5 and 5000.
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis()/1000);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis());
        // While IS_PENDING is 1, other apps do not see the entry, so a partly copied video never
        // shows up in galleries.
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        final ContentResolver resolver = ctx.getContentResolver();
        // insert returns null when the provider refuses the row, in which case nothing is copied
        // and the method returns null.
        final Uri uri = resolver.insert(MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY),values);

        try {
            if (uri != null) {
                final ParcelFileDescriptor pfd = ctx.getContentResolver().openFileDescriptor(uri, "w");

                final FileOutputStream fos = new FileOutputStream(pfd.getFileDescriptor());
                FileInputStream inputStream = new FileInputStream(fileLocation);
                byte[] fileInBytes = new byte[8192];
                int read;
                // The file is copied in 8192-byte chunks; the loop ends when read returns -1 at
                // end of file.
                while ((read = inputStream.read(fileInBytes)) > 0) {
                    fos.write(fileInBytes, 0, read);
                }
                fos.close();
                inputStream.close();

                pfd.close();
                // Clearing the values first makes the update change only IS_PENDING, publishing
                // the finished video under the Uri that is returned.
                values.clear();
                values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                ctx.getContentResolver().update(uri, values, null, null);
                return uri;
            }
        } catch (Exception e) {
            // Any failure during the copy removes the pending entry and makes the method return
            // null.
            e.printStackTrace();
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
        }
        return null;
    }
}
