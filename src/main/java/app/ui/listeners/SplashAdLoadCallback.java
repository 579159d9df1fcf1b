/*
 * Decides where the splash screen goes once the interstitial ad request ends. A failed load clears
 * the stored ad and goes straight to the home screen. A loaded ad is stored and given
 * AdDismissedCallback, so closing it opens the home screen; the pending onlineNavigateRunnable is
 * cancelled and the ad is shown.
 */
package app.ui.listeners;

import android.content.Intent;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SplashAdLoadCallback extends InterstitialAdLoadCallback {
  public SplashAdLoadCallback(SplashActivity paramSplashActivity) {
    this.activity = paramSplashActivity;
  }

  @Override
  public void onAdFailedToLoad(LoadAdError paramLoadAdError) {
    this.activity.interstitialAd = null;
    //Splash ad not loaded, Move to HomeActivity
    this.activity.startActivity(new Intent(this.activity, HomeScreenActivity.class));
    this.activity.finish();
  }

  @Override
  public void onAdLoaded(InterstitialAd paramInterstitialAd) {
    this.activity.interstitialAd = paramInterstitialAd;
    // Move to the home screen from the ad's content callback.
    this.activity.interstitialAd.setFullScreenContentCallback(new AdDismissedCallback(this));
    // The pending navigation is removed first, so it cannot also open the home screen while the ad
    // is up.
    this.activity.handler.removeCallbacks(this.activity.onlineNavigateRunnable);
    // The isDestroyed check keeps the ad from being shown over a splash activity that has already
    // been torn down.
    if (this.activity.interstitialAd != null && !this.activity.isDestroyed()) {
      // Display the ad.
      this.activity.interstitialAd.show(this.activity);
    }  
  }

  public final SplashActivity activity;
}
