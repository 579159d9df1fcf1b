/*
 * Clears the pressed highlight of the view given at construction each time it runs.
 */
package app.adapter;

import android.view.View;

public final class ResetPressedRunnable implements Runnable {
    public final View view;

    public ResetPressedRunnable(View view){
        this.view = view;
    }

    @Override
    public final void run() {
        view.setPressed(false);
    }
}
