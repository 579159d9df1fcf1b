package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.SplashActivity;

import java.util.Objects;

/**
 * Starts the splash interstitial load and posts onlineNavigateRunnable after 6000 ms
 * unconditionally, whatever the load result.
 */
public final class SplashAdTask implements Runnable {
    @Override
    public final void run() {
        SplashActivity splashActivity = activity;
        Objects.requireNonNull(splashActivity);
        c.a.b0.a.f(splashActivity, EmptyAdListener.INSTANCE);
        String countryCode = splashActivity.getResources().
                getString(R.string.interstitial_ad_splash);
        c.d.a.c.a.f_2 empty = new c.d.a.c.a.f_2(new c.d.a.c.a.f_2.a());
        c.d.a.c.a.z.a.a(splashActivity, countryCode, empty
                , new SplashAdLoadCallback(splashActivity));
        splashActivity.handler.postDelayed(splashActivity.onlineNavigateRunnable,
                6000L);
    }

    public SplashAdTask(SplashActivity activity) {
        this.activity = activity;
    }

    public final SplashActivity activity;
}
