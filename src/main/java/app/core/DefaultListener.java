/*
 * A shared no-op callback for Mobile Ads SDK initialization: INSTANCE ignores the
 * InitializationStatus passed to onInitializationComplete.
 */
package app.core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class DefaultListener implements OnInitializationCompleteListener {
    public static final DefaultListener INSTANCE = new DefaultListener();

    @Override
    public final void onInitializationComplete(InitializationStatus event) {
    }
}
