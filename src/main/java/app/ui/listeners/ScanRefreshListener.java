/*
 * Runs once MediaScannerConnection has scanned a saved file and hands ImageSavedRunnable to the
 * save screen's UI thread with runOnUiThread; the path and URI go unused.
 */
package app.ui.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class ScanRefreshListener implements MediaScannerConnection.OnScanCompletedListener {
    public final SaveToGalleryClick holder;

    public ScanRefreshListener(SaveToGalleryClick holder) {
        this.holder = holder;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        SaveToGalleryClick holder = this.holder;
        holder.activity.runOnUiThread(new ImageSavedRunnable(holder));
    }
}
