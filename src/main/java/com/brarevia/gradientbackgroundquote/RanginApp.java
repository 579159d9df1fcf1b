/*
 * Sets up app-wide services once when the process starts. onCreate first stores this object in the
 * static instance, then starts analytics, fetches remote config, initializes mobile ads and the
 * app-open ad manager, and configures push notifications.
 */
package com.brarevia.gradientbackgroundquote;

import app.core.NotificationOpenedHandler;
import app.core.DefaultListener;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarevia.gradientbackgroundquote.open_app_ads.AppOpenManager;
import com.brarevia.gradientbackgroundquote.remote_config_fetch.RemoteConfigUtils;
import com.onesignal.OneSignal;

public class RanginApp extends MultiDexApplication {
    public static RanginApp instance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized RanginApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup call so that code run from those calls can reach getInstance
        // or getAppContext.
        instance = this;

        FirebaseAnalytics.getInstance(this);
//        remote config fetch here....
        RemoteConfigUtils.fetchDataFromRemoteConfig(this);

        MobileAds.initialize(this, DefaultListener.INSTANCE);

//        AppOpen template ads....
        new AppOpenManager(this);

//        One signal init...
        OneSignal.initWithContext(this);
        OneSignal.setAppId(this.getResources().getString(R.string.ONESIGNAL_APP_ID));
        OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler(this));
    }
}
