/*
 * Runnable that opens HomeScreenActivity from the splash screen with no ad check. It then finishes
 * the splash so the splash is not left on the back stack.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;

import java.util.Objects;

/**
 * A Runnable given to navigate to Home Screen Activity
 */
public final class SplashToHomeTask implements Runnable{

    @Override
    public final void run() {
        Activity activity = this.activity;
        // Fails fast with a NullPointerException if no activity was supplied.
        Objects.requireNonNull(activity);
        Intent i = new Intent(activity, HomeScreenActivity.class);
        activity.startActivity(i);
        activity.finish();
    }

    public SplashToHomeTask(SplashActivity activity) {
        this.activity = activity;
    }

    public final SplashActivity activity;


}
