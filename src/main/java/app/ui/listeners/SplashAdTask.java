/*
 * Runnable that starts the splash ad flow. It initializes the mobile ads SDK with a no-op
 * callback, then requests an interstitial using the ad unit ID from resources, with
 * SplashAdLoadCallback receiving the result.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public final class SplashAdTask implements Runnable {
    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        Objects.requireNonNull(splashActivity);
        MobileAds.initialize(splashActivity, EmptyAdListener.INSTANCE);
        String adUnitId = splashActivity.getResources().
                getString(R.string.interstitial_ad_splash);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(splashActivity, adUnitId, adRequest
                , new SplashAdLoadCallback(splashActivity));
        // This is scheduled whether or not the ad has loaded, so the splash waits at most 6000 ms
        // before onlineNavigateRunnable runs.
        splashActivity.handler.postDelayed(splashActivity.onlineNavigateRunnable,
                6000L);
    }

    public SplashAdTask(SplashActivity activity) {
        this.activity = activity;
    }

    public final SplashActivity activity;
}
