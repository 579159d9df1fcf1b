/*
 * Reports progress and outcome of a video editing step on the save-and-share screen. onProgress
 * drives compressProgressDialog; onSuccess closes and resets that dialog, then hands the file to
 * WhatsAppShareRunnable on the UI thread with the chosen package flag and share intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.brarevia.gradientbackgroundquote.trim_utils.OnEditorListener;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;

public class VideoPrepareListener implements OnEditorListener {
    public final SaveAndShareActivity activity;
    public final boolean businessApp;
    public final Intent shareIntent;

    @Override
    public void onProgress(float progress) {
        // Progress arrives as a fraction: 0.37 becomes 37, and the cast truncates, so 0.999 shows
        // 99.
        this.activity.compressProgressDialog.setProgress((int) (progress * 100));
    }

    public VideoPrepareListener(SaveAndShareActivity saveAndShareActivity, boolean businessApp, Intent intent) {
        this.activity = saveAndShareActivity;
        this.businessApp = businessApp;
        this.shareIntent = intent;
    }

    @Override
    public void onSuccess() {
        this.activity.compressProgressDialog.dismiss();
        // Reset after dismissing so the dialog starts from zero the next time it is shown.
        this.activity.compressProgressDialog.setProgress(0);

        this.activity.runOnUiThread(new WhatsAppShareRunnable(this, businessApp,shareIntent));
    }

    @Override
    public void onFailure() {
        // Shows the toast on the main thread
        Handler toastHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Toast.makeText(activity, "failed to prepare video", Toast.LENGTH_LONG).show();
            }
        };
        // The message is only a trigger; handleMessage ignores its contents.
        toastHandler.sendEmptyMessage(0);
    }
}
