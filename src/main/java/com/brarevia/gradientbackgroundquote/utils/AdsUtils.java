/*
 * Places an adaptive banner into a container the caller supplies and starts loading it, keeping
 * that banner in one static field that destroyBanner later frees. It also fetches a rewarded ad
 * and shows it as soon as it arrives, turning an earned reward into a RefreshListener call.
 */
package com.brarevia.gradientbackgroundquote.utils;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.callbacks.RefreshListener;

/**
 * Banner and rewarded ads. One banner lives at a time; destroyBanner tears down the last loaded.
 */
public class AdsUtils {

    private static AdView adView;

    public static void loadBanner(Activity activity, FrameLayout container, String adUnitId) {
        adView = new AdView(activity);
        adView.setAdUnitId(adUnitId);
        // Clearing the container first leaves the new banner as its only child, so calling this
        // again does not stack banners.
        container.removeAllViews();
        container.addView(adView);
        // An adaptive banner as wide as the screen, in dp.
        DisplayMetrics outMetrics = activity.getResources().getDisplayMetrics();
        // The width is converted to dp: 1080 px at density 3.0 gives 360, and the cast drops any
        // fractional dp.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (outMetrics.widthPixels / outMetrics.density)));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void destroyBanner() {
        if (adView != null) {
            adView.destroy();
            // Nulling the field makes a second destroyBanner call a no-op.
            adView = null;
        }
    }

    /**
     * Loads a rewarded ad and shows it at once; onRewarded runs only when the reward is earned.
     */
    public static void loadRewardedAd(Activity activity, String adUnitId, RefreshListener onRewarded) {
        // Only onAdLoaded is overridden, so if loading fails nothing is shown and onRewarded is
        // never called.
        RewardedAd.load(activity, adUnitId, new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // The rewardItem's type and amount are ignored; any earned reward triggers
                // onRefresh.
                rewardedAd.show(activity, rewardItem -> onRewarded.onRefresh());
            }
        });
    }
}
