// Stand-in for Google Mobile Ads (not served): native ad options; the stand-in ignores them.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {

    NativeAdOptions(Builder builder) {
    }

    public static final class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions(this);
        }
    }
}
