/*
 * Receives a loaded native ad for SaveAndShareActivity. It stores the ad on the activity and puts
 * the ad's headline in a new TextView in adPlaceholder. The TextView is built from context, which
 * need not be the same object as activity.
 */
package app.ui.listeners;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

/**
 * Keeps the loaded native ad on the save-and-share activity and shows it in its ad placeholder.
 */
public class ShowNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final AppCompatActivity context;
    public final SaveAndShareActivity activity;

    public ShowNativeAdListener(SaveAndShareActivity saveAndShareActivity, AppCompatActivity context1) {
        this.activity = saveAndShareActivity;
        this.context = context1;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // Stored on the activity, so the ad object stays reachable after this callback returns.
        activity.nativeAd = nativeAd;
        TextView adView = new TextView(context);
        // If the headline is null, TextView shows an empty string.
        adView.setText(nativeAd.getHeadline());
        // Clearing first means a later load replaces the earlier ad's view instead of stacking a
        // second one.
        activity.adPlaceholder.removeAllViews();
        activity.adPlaceholder.addView(adView);
    }
}
