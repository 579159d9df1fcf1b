package app.ui.listeners;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.brarevia.gradientbackgroundquote.utils.FileUtils;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;
import com.brarevia.gradientbackgroundquote.utils.ImageUtils;
import com.brarevia.gradientbackgroundquote.utils.VideoUtils;

import java.io.File;
import java.io.IOException;

import app.core.BaseClickListener;

/**
 * A listener to save the image or video in gallery
 */
public class SaveToGalleryClick extends BaseClickListener {

    public final SaveAndShareActivity activity;

    /**
     * An image takes precedence over a video; if neither URI is set the click does nothing.
     */
    @Override
    public void onClick(View v) {
        SaveAndShareActivity context = activity;

        //Check if its an Image
        if (activity.imageUri != null) {
            //Check the android OS's version
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 the bitmap is written as JPEG into DCIM and the toast shows
                // straight away, once the write has succeeded.
                if (ImageUtils.saveBitmap(context,
                        ImageUtils.finalBitmap, Bitmap.CompressFormat.JPEG, "image/jpeg",
                        activity.generateImageName(), Environment.DIRECTORY_DCIM) != null)
                    Toast.makeText(activity, activity.getResources().
                            getString(R.string.image_saved), Toast.LENGTH_SHORT).show();
            } else {
                //Create a src file with the path it was saved currently
                File src = new File(activity.testImagePath);
                //Destination path
                String targetPath = activity.savedImagePath;
                //Convert both to File
                File dst = new File(targetPath);
                // Below Android 10 the file goes to savedImagePath and is scanned; without the
                // scan the gallery would not list the new file until a later media scan.
                try {
                    //Copy the the source to destination
                    FileUtils.copy(src, dst);
                    //Update the Default gallery app
                    MediaScannerConnection.scanFile(activity, new String[]{
                                    dst.getAbsolutePath()}, null,
                            new ScanRefreshListener(this));
                    //Catch if any IO exception occurs
                } catch (IOException e) {
                    // A failed copy is only printed; no toast or scan follows.
                    e.printStackTrace();
                }
            }

            //Check if the file is a Video
        } else if (activity.videoUri != null) {
            //For API >= 29 logic
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The video source is recordingPath on every version; below Android 10 the copy
                // goes to trimmedPath.
                if (VideoUtils.addToApiAbove29Gallery(context, new File(activity.recordingPath)) != null)
                    Toast.makeText(activity, activity.getResources().
                            getString(R.string.video_saved), Toast.LENGTH_SHORT).show();
            } else {
                //For API < 29 logic copy from source to destination and update the Default gallery app
                File src = new File(activity.recordingPath);
                String targetPath = activity.trimmedPath;
                File dst = new File(targetPath);
                try {
                    FileUtils.copy(src, dst);
                    MediaScannerConnection.scanFile(activity, new String[]{
                                    dst.getAbsolutePath()}, null,
                            new ScanCompleteToastListener(this));
                } catch (IOException e) {
                    // As in the image case, a failed copy leaves only a stack trace.
                    e.printStackTrace();
                }
            }
        }
    }

    public SaveToGalleryClick(SaveAndShareActivity activity) {
        this.activity = activity;
    }
}
