/*
 * Runnable built with one ImageSaveTask that, when run, takes the editor out of its saving state.
 * It closes the progress dialog and calls setWatermark(false, watermarkBitmap) on the watermark
 * view. It shows the save, menu and quote icons again, plus the premium icon for users without the
 * pro version, and restores the banner and the editor icons. When the task holds a saved Uri, it
 * also clears savingInProgress, increments the font, colour and gradient select counts and opens
 * SaveAndShareActivity.
 */
package app.ui.listeners;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.SaveAndShareActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

/**
 * Restores the editor UI after an image save task. SaveAndShareActivity opens only when the task
 * produced a savedUri.
 */
public final class ImageSaveFinishedRunnable implements Runnable {
    public final HomeScreenActivity.ImageSaveTask owner;

    public ImageSaveFinishedRunnable(HomeScreenActivity.ImageSaveTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The activity is reached through the task, so this runnable works on the same state the
        // task changed. It touches views, so it has to run on the main thread.
        HomeScreenActivity.ImageSaveTask task = this.owner;
        HomeScreenActivity activity = task.activity;
        ProgressDialog progressDialog = activity.savingDialog;
        // savingDialog may be null; dismiss runs only when it exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.savingDialog.dismiss();
        }
        // The watermark bitmap is passed back in together with the false flag.
        activity.watermarkView.setWatermark(false, activity.watermarkBitmap);
        activity.saveFab.setVisibility(View.VISIBLE);
        activity.menuIcon.setVisibility(View.VISIBLE);
        // The premium entry stays hidden for pro users and is shown to everyone else.
        if (PreferenceUtility.getProVersion(activity)) {
            activity.proIcon.setVisibility(View.GONE);
        } else {
            activity.proIcon.setVisibility(View.VISIBLE);
        }
        activity.quoteIcon.setVisibility(View.VISIBLE);
        // showBanner is static and is given the activity explicitly.
        HomeScreenActivity.showBanner(activity);
        activity.showEditorIcons();
        // With a null savedUri, savingInProgress is left unchanged and the counts are not bumped.
        if (task.savedUri != null) {
            activity.savingInProgress = false;
            // The three counts change only after a successful save, never on a failed one.
            activity.incrementFontSelectCount();
            activity.incrementColorSelectCount();
            activity.incrementGradientSelectCount();
            // The Uri is passed in its string form under the imageUri key.
            activity.startActivity(new Intent(activity, SaveAndShareActivity.class)
                    .putExtra("imageUri", String.valueOf(task.savedUri)));
        }
    }
}
