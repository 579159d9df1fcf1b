/*
 * Runnable bound to one HomeScreenActivity that only resets that activity's exitPending flag.
 * Because it is a Runnable, it can be posted to a handler to run later.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class ClearExitPendingRunnable implements Runnable {
    public final HomeScreenActivity activity;

    public ClearExitPendingRunnable(HomeScreenActivity activity) {
        this.activity = activity;
    }

    /**
     * Clears exitPending when run. The timing depends entirely on whoever posts this runnable.
     */
    @Override
    public final void run() {
        this.activity.exitPending = false;
    }
}
