// Stand-in helper for the Google Mobile Ads stand-ins (no class of the library): delivers load
// results on the main thread and shows a full-screen ad as a plain solid dialog that closes itself.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public final class StandInAds {
    /** How long a full-screen stand-in ad stays up before it closes itself, in ms. */
    public static final long DISPLAY_MILLIS = 2000L;

    private StandInAds() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Shows a plain full-screen ad; onEnd runs (e.g. the reward) just before it is dismissed. */
    public static void showFullScreen(Activity activity, String label, final FullScreenContentCallback callback,
                                      final Runnable onEnd) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "No activity to show the ad in.", "stand-in"));
            }
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText(label);
        view.setTextColor(Color.WHITE);
        view.setTextSize(28);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(38, 50, 56));
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setCancelable(true);
        final boolean[] ended = {false};
        final Runnable end = () -> {
            if (!ended[0]) {
                ended[0] = true;
                if (onEnd != null) {
                    onEnd.run();
                }
            }
        };
        dialog.setOnDismissListener(d -> {
            end.run();
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        });
        dialog.show();
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        // The ad closes itself after DISPLAY_MILLIS, while a real full-screen ad stays up until
        // the user closes it.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }, DISPLAY_MILLIS);
    }
}
