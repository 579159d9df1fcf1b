/*
 * Runnable that, when run, schedules a VideoRecordingStarter for the same activity on the main
 * thread. useSquare is only passed through to that starter.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class DelayedRecordingStarter implements Runnable {
    public final HomeScreenActivity activity;
    /**
     * Passed unchanged to VideoRecordingStarter.
     */
    public final boolean useSquare;

    public DelayedRecordingStarter(HomeScreenActivity activity, boolean useSquare) {
        this.activity = activity;
        this.useSquare = useSquare;
    }

    @Override
    public final void run() {
        // Adds 500 ms on the main looper before VideoRecordingStarter runs, whichever thread calls
        // run.
        new Handler(Looper.getMainLooper()).postDelayed(new VideoRecordingStarter(this.activity, this.useSquare), 500L);
    }
}
