// Stand-in for Google Mobile Ads (not served): result of MobileAds.initialize (no adapters here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, AdapterStatus> getAdapterStatusMap();
}
