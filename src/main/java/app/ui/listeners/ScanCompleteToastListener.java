/*
 * Runs when MediaScannerConnection finishes scanning a saved file. It ignores the path and URI and
 * posts VideoSavedToastRunnable to the holder activity's UI thread, since this callback need not
 * arrive there.
 */
package app.ui.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanCompleteToastListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SaveToGalleryClick holder;

    public ScanCompleteToastListener(SaveToGalleryClick holder) {
        this.holder = holder;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        SaveToGalleryClick holder = this.holder;
        holder.activity.runOnUiThread(new VideoSavedToastRunnable(holder));
    }
}
