/*
 * Ad load callback for the save-and-share screen; load failure is the only event it overrides, and
 * other events keep the AdListener defaults.
 */
package app.ui.listeners;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

/**
 * Hides the ad placeholder when the native ad fails to load.
 */
public class HideBannerAdListener extends AdListener {
    public final SaveAndShareActivity activity;

    public HideBannerAdListener(SaveAndShareActivity saveAndShareActivity) {
        super();
        activity = saveAndShareActivity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // GONE rather than INVISIBLE, so the placeholder also stops taking layout space.
        activity.adPlaceholder.setVisibility(View.GONE);
    }

}
