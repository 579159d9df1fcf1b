/*
 * Shows a short toast with the image_saved string on the save-and-share activity held by the
 * SaveToGalleryClick that created it.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

public final class ImageSavedRunnable implements Runnable {
    public final SaveToGalleryClick source;

    @Override
    public final void run() {
        // The activity is read from the source when run executes, not captured in the constructor.
        SaveAndShareActivity activity = this.source.activity;
        Toast.makeText(activity, activity.getResources().getString(R.string.image_saved), Toast.LENGTH_SHORT).show();
    }

    public ImageSavedRunnable(SaveToGalleryClick saveToGalleryClick) {
        this.source = saveToGalleryClick;
    }
}
