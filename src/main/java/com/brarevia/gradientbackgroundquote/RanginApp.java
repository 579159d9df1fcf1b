package com.brarevia.gradientbackgroundquote;

import app.core.AppHolder;
import app.core.DefaultListener;

import c.a.b0.a;
import c.f.m3;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.brarevia.gradientbackgroundquote.open_app_ads.AppOpenManager;
import com.brarevia.gradientbackgroundquote.remote_config_fetch.RemoteConfigUtils;

import f.w.b;

public class RanginApp extends b {
    public static RanginApp instance;

    public static synchronized RanginApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other setup so that later calls to getInstance, such as
        // AutoResizeEditText loading fonts, get this object instead of null.
        instance = this;

        FirebaseAnalytics.getInstance(this);
//        remote config fetch here....
        RemoteConfigUtils.fetchDataFromRemoteConfig(this);

        a.f(this, DefaultListener.INSTANCE);

//        AppOpen template ads....
        new AppOpenManager(this);

//        One signal init...
        m3.A(this);
        m3.R(this.getResources().getString(R.string.ONESIGNAL_APP_ID));
        m3.n = new AppHolder(this);

        if (m3.o_2) {
            m3.i();
        }
    }
}
