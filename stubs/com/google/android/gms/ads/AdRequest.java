// Stand-in for Google Mobile Ads (not served): an ad request; it carries nothing, no network is used.
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
