/*
 * Shows an app-open ad when the app as a whole returns to the foreground. Per-activity callbacks
 * keep currentActivity pointing at the most recently started or resumed activity. The process
 * lifecycle's ON_START either shows a cached ad or starts loading one. A loaded ad and its load
 * time are kept in fields and reused until they expire. No ad is shown over SplashActivity or when
 * PreferenceUtility reports the pro flag. AppOpenCallback is built with this manager, so it can
 * reach the public shared fields such as isShowingAd.
 */
package com.brarevia.gradientbackgroundquote.open_app_ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.appopen.AppOpenCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.RanginApp;
import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.util.Collections;
import java.util.Date;

public class
        AppOpenManager implements Application.ActivityLifecycleCallbacks,
        LifecycleObserver {

    /**
     * Null until the first successful load, then replaced by each later successful load.
     */
    public AppOpenAd appOpenAd = null;
    public final RanginApp application;
    public Activity currentActivity;

    public boolean isShowingAd = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Epoch milliseconds of the last successful load; isAdAvailable measures age from it, and it
     * stays 0 before any load.
     */
    public long loadTime = 0L;

    public AppOpenManager(RanginApp applications) {
        application = applications;
        application.registerActivityLifecycleCallbacks(this);
        // Observing ProcessLifecycleOwner makes onStart fire when the whole process comes to the
        // foreground, not once per activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Skips a new request while a cached ad is still fresh, so repeated foreground starts do
        // not stack loads.
        if (isAdAvailable()) {
            return;
        }
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(Collections.singletonList("B3EEABB8EE11C2BE770B684D95219ECB")).build());
        AdRequest request = new AdRequest.Builder().build();

        // The ad unit id is read through currentActivity, so this needs an activity that has
        // started and not been destroyed since.
        String adUnitId = currentActivity.getString(R.string.open_app_ad);
        // Loading is asynchronous: onAdLoaded fills appOpenAd later. The ad is therefore shown on
        // a later foreground start, not in the onStart pass that requested it.
        AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Worked: 14400000 = 4 × 60 × 60 × 1000 ms. An ad loaded at t=0 counts as available up to
     * t=14399999 ms, after which it is treated as absent and onStart reloads.
     */
    public boolean isAdAvailable() {
        // A loaded ad is usable for four hours
        return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // When an ad is available but the current activity is SplashActivity or the pro flag is
        // set, nothing is shown and no reload is started. The else branch runs only when an ad is
        // showing or none is fresh.
        if (!isShowingAd && isAdAvailable()) {
            AppOpenCallback appOpenCallback = new AppOpenCallback(this);
            if (!(currentActivity instanceof SplashActivity)) {
                if (!(PreferenceUtility.getProVersion(application.getApplicationContext()))) {
                    appOpenAd.setFullScreenContentCallback(appOpenCallback);
                    appOpenAd.show(currentActivity);
                }
            }
        } else {
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed record the activity, so the reference follows whichever
        // activity most recently came to the front.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whenever any activity is destroyed, without comparing it to the
        // current one, so the next onStart may see null.
        currentActivity = null;
    }
}
