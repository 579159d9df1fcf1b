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
public final class ImageLoadedRunnable implements Runnable {
    public final HomeScreenActivity.ImageSaveTask owner;

    public ImageLoadedRunnable(HomeScreenActivity.ImageSaveTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HomeScreenActivity.ImageSaveTask task = this.owner;
        HomeScreenActivity activity = task.this$0;
        ProgressDialog progressDialog = activity.progressDialog;
        // progressDialog may be null; dismiss runs only when it exists and is showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        activity.exportHelper.setActive(false, activity.exportTarget);
        activity.headerView.setVisibility(View.VISIBLE);
        activity.footerView.setVisibility(View.VISIBLE);
        // The premium entry stays hidden for pro users and is shown to everyone else.
        if (PreferenceUtility.getProVersion(activity)) {
            activity.premiumView.setVisibility(View.GONE);
        } else {
            activity.premiumView.setVisibility(View.VISIBLE);
        }
        activity.optionsView.setVisibility(View.VISIBLE);
        HomeScreenActivity.showEditorControls(activity);
        activity.refreshToolbar();
        // With a null savedUri, isSaving is left unchanged and the editor state is not restored.
        if (task.savedUri != null) {
            activity.isSaving = false;
            activity.restoreEditorState();
            activity.resetEditorSelection();
            activity.refreshEditorViews();
            // The Uri is passed in its string form under the imageUri key.
            activity.startActivity(new Intent(activity, SaveAndShareActivity.class)
                    .putExtra("imageUri", String.valueOf(task.savedUri)));
        }
    }
}
