package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Returns the home screen to its idle state before the recording starts again.
 */
public final class ResetProgressRunnable implements Runnable {
    public final HomeScreenActivity homeScreen;

    @Override
    public final void run() {
        this.homeScreen.progressDialog.setProgress(0);
        // Unschedules the progress runnable and zeroes the shared static counter, so a later run
        // starts counting from zero.
        this.homeScreen.uiHandler.removeCallbacks(this.homeScreen.progressTicker);
        HomeScreenActivity.progressCount = 0;
        this.homeScreen.startVideoRecording(true);
    }

    public ResetProgressRunnable(HomeScreenActivity homeScreen) {
        this.homeScreen = homeScreen;
    }
}
