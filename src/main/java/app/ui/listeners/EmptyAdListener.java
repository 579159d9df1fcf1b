/*
 * Ads SDK initialization callback that does nothing on completion. The shared INSTANCE serves
 * callers that must pass a listener but need no result.
 */
package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdListener implements OnInitializationCompleteListener {

    public static final EmptyAdListener INSTANCE = new EmptyAdListener();

    @Override
    public final void onInitializationComplete(InitializationStatus event) {
    }

    public EmptyAdListener() {
    }
}
