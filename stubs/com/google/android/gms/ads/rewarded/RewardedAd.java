// Stand-in for Google Mobile Ads (not served): a rewarded ad that always loads, shows as a plain
// full-screen dialog and grants its reward when it ends, before it is dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StandInAds;

public class RewardedAd {
    private static final RewardItem REWARD = new RewardItem() {
    };

    private FullScreenContentCallback fullScreenContentCallback;

    RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        StandInAds.post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        // Grants the reward however the ad ends, even when closed early by tap or back, unlike a
        // real rewarded ad.
        StandInAds.showFullScreen(activity, "Rewarded ad", fullScreenContentCallback,
                () -> listener.onUserEarnedReward(REWARD));
    }
}
