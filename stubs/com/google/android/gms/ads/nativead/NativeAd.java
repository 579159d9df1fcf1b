// Stand-in for Google Mobile Ads (not served): a native ad with plain fixed texts.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {

    public abstract String getHeadline();

    public abstract void destroy();

    /** The stand-in's ad (no library member). */
    public static NativeAd standIn() {
        return new NativeAd() {
            @Override
            public String getHeadline() {
                return "Ad";
            }

            // Empty here; the library's destroy releases the ad's resources.
            @Override
            public void destroy() {
            }
        };
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
