package app.ui.listeners;

import android.widget.Toast;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

public final class VideoSavedToastRunnable implements Runnable {
    public final SaveToGalleryClick holder;

    public VideoSavedToastRunnable(SaveToGalleryClick holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        SaveAndShareActivity activity = this.holder.activity;
        // ScanCompleteToastListener posts this with runOnUiThread, so the
        // toast is made on the UI thread.
        Toast.makeText(activity, activity.getResources().getString(R.string.video_saved), Toast.LENGTH_SHORT).show();
    }
}
