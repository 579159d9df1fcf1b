// Stand-in for Google Mobile Ads (not served): an ad error (code, message, domain).
package com.google.android.gms.ads;

public class AdError {

    /**
     * This stub drops all three arguments, unlike the Google Mobile Ads AdError, which keeps them
     * for getCode, getMessage and getDomain.
     */
    public AdError(int code, String message, String domain) {
    }
}
