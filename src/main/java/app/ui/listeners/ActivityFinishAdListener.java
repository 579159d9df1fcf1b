package app.ui.listeners;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

/**
 * Finishes the save-and-share activity reached through the callback when the ad is dismissed.
 */
public class ActivityFinishAdListener extends FullScreenContentCallback {
    public final SaveAndShareActivity.FinishCallback host;

    public ActivityFinishAdListener(SaveAndShareActivity.FinishCallback finishCallback) {
        super();
        host = finishCallback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        host.activity.finish();
    }
}
