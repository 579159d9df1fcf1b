// Stand-in for Google Mobile Ads (not served): a banner that, once loaded, shows a plain solid
// placeholder of its size and tells its AdListener it loaded. No network is used.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adSize == null || adUnitId == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // The ad unit ID and request are ignored and the load always succeeds: the listener only
        // ever gets onAdLoaded, never onAdFailedToLoad, onAdImpression or the other events a real
        // AdView can report.
        StandInAds.post(() -> {
            if (destroyed) {
                return;
            }
            removeAllViews();
            TextView banner = new TextView(getContext());
            banner.setText("Ad");
            banner.setTextColor(Color.WHITE);
            banner.setGravity(Gravity.CENTER);
            banner.setBackgroundColor(Color.rgb(55, 71, 79));
            addView(banner, new LayoutParams(adSize.getWidthInPixels(getContext()), adSize.getHeightInPixels(getContext())));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
