package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class DelayedSheetRunnable implements Runnable {
    public final HomeScreenActivity activity;
    public final boolean expanded;

    public DelayedSheetRunnable(HomeScreenActivity activity, boolean expanded) {
        this.activity = activity;
        this.expanded = expanded;
    }

    @Override
    public final void run() {
        // Adds 500 ms on the main looper before VideoRecordingStarter runs, whichever thread calls
        // run.
        new Handler(Looper.getMainLooper()).postDelayed(new VideoRecordingStarter(this.activity, this.expanded), 500L);
    }
}
