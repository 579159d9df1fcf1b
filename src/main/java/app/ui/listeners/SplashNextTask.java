/*
 * Runnable that leaves the splash screen. It shows the loaded interstitial if one exists;
 * otherwise it opens HomeScreenActivity and finishes the splash.
 */
package app.ui.listeners;

import android.content.Intent;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;

/**
 * A Runnable  to start the HomeScreen Activity
 */
public final class SplashNextTask implements Runnable {

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        //If the ad is loaded, show it
        if(activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            activity.startActivity(new Intent(activity, HomeScreenActivity.class));
            // Finishing removes the splash from the back stack, so pressing back from home does
            // not return to it.
            activity.finish();
        }
    }

    public SplashNextTask(SplashActivity activity) {
        this.activity = activity;
    }

    public final SplashActivity activity;
}
