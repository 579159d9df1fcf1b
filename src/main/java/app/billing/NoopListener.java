/*
 * A single shared do-nothing listener passed to MobileAds.initialize, so ad initialization
 * completes without any callback work.
 */
package app.billing;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NoopListener implements OnInitializationCompleteListener {
    public static final NoopListener INSTANCE = new NoopListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
