/*
 * Tracks an app open ad's full-screen lifecycle on its AppOpenManager. Showing the ad sets
 * isShowingAd. Dismissing it clears the held ad and the flag, then starts loading the next ad.
 */
package app.appopen;

import com.brarevia.gradientbackgroundquote.open_app_ads.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenCallback(final AppOpenManager appOpenManager) {
        super();
        this.appOpenManager = appOpenManager;
    }

    /**
     * A failure to show changes no state, so the held ad stays and no reload starts; only
     * dismissal triggers a new load.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError ad) {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.loadAd();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        appOpenManager.isShowingAd = true;
    }
}
