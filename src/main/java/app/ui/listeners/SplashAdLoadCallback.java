package app.ui.listeners;

import android.content.Intent;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;

public class SplashAdLoadCallback extends c.d.a.c.a.z.b {
  public SplashAdLoadCallback(SplashActivity paramSplashActivity) {
    this.activity = paramSplashActivity;
  }

  @Override
  public void onAdFailedToLoad(c.d.a.c.a.m paramLoadAdError) {
    // Clears any earlier ad, so nothing later tries to show a failed one.
    this.activity.interstitialAd = null;
    //Splash ad not loaded, Move to HomeActivity
    this.activity.startActivity(new Intent(this.activity, HomeScreenActivity.class));
    // Finishing here keeps back from returning to the splash screen.
    this.activity.finish();
  }

  @Override
  public void onAdLoaded(Object paramInterstitialAd) {
    this.activity.interstitialAd = (c.d.a.c.a.z.a)paramInterstitialAd;
    // Move to the home screen from the ad's content callback.
    this.activity.interstitialAd.b(new AdDismissedCallback(this));
    // Cancels the pending onlineNavigateRunnable, so it cannot also run while the ad is on screen.
    this.activity.handler.removeCallbacks(this.activity.onlineNavigateRunnable);
    // The ad is skipped once the activity is destroyed, because it would have no live activity to
    // show in.
    if (this.activity.interstitialAd != null && !this.activity.isDestroyed()) {
      // Display the ad.
      this.activity.interstitialAd.d(this.activity);
    }  
  }

  public final SplashActivity activity;
}
