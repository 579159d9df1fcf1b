/*
 * Splash screen that runs the root view's animated gradient, then moves on by one of two routes.
 * When online, a BillingHolder carrying this activity as context and BillingCallback goes to
 * StartupRunnable on a single background thread, together with a main-looper Handler. When
 * offline, SplashToHomeTask is posted on handler after 3000 ms. onDestroy removes both navigation
 * runnables from handler, and back presses are ignored in the meantime.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.billing.BillingCallback;
import app.billing.BillingHolder;
import app.billing.StartupRunnable;
import app.ui.listeners.SplashNextTask;
import app.ui.listeners.SplashToHomeTask;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.utils.NetworkState;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.Executors;

public class SplashActivity extends AppCompatActivity implements BillingCallback {

    public ConstraintLayout rootView;

    public Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd interstitialAd;

    public Runnable offlineNavigateRunnable = new SplashToHomeTask(this);
    public Runnable onlineNavigateRunnable = new SplashNextTask(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        rootView = findViewById(R.id.root_view);

        // Lets the window extend under the system bars, so with the transparent status bar the
        // gradient also fills the area behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // The cast requires the root view's background to be an AnimationDrawable; any other
        // background throws here.
        final AnimationDrawable gradientDrawable = (AnimationDrawable) rootView.getBackground();

        gradientDrawable.setEnterFadeDuration(10);
        gradientDrawable.setExitFadeDuration(700);
        gradientDrawable.start();

        if (NetworkState.isOnline()) {
            BillingHolder billingHolder = new BillingHolder();
            billingHolder.context = this;
            billingHolder.callback = this;
            // StartupRunnable gets its own Handler, not the handler field, so the removeCallbacks
            // calls in onDestroy do not reach anything posted on it.
            Executors.newSingleThreadExecutor().execute(new StartupRunnable(billingHolder, new Handler(Looper.getMainLooper())));
        } else {
            handler.postDelayed(offlineNavigateRunnable, 3000);
        }
    }

    /**
     * Back presses do nothing while the splash is shown.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onDestroy() {

        handler.removeCallbacks(onlineNavigateRunnable);
        handler.removeCallbacks(offlineNavigateRunnable);

        super.onDestroy();
    }
}
