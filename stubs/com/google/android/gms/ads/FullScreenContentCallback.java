// Stand-in for Google Mobile Ads (not served): events of a full-screen ad (interstitial, rewarded, app-open).
package com.google.android.gms.ads;

/**
 * Has no onAdClicked or onAdImpression, unlike the library's callback.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
