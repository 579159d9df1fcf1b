/*
 * Handles the result of a pick launched from the home screen. On RESULT_OK with a data intent, it
 * keeps access to the returned URI and then opens CollectionActivity.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brarevia.gradientbackgroundquote.ui.activity.CollectionActivity;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class PickResultHandler implements ActivityResultCallback<ActivityResult> {
    public final HomeScreenActivity activity;

    public PickResultHandler(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Widened to Activity because only Activity methods are used below.
        Activity activity = this.activity;
        // A cancelled or failed pick does nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // keep read and write access to the picked location
                activity.getContentResolver().takePersistableUriPermission(data.getData(), 3);
                // The picked URI is not put into this intent; CollectionActivity is started with a
                // plain intent.
                activity.startActivity(new Intent(activity, CollectionActivity.class));
            }
        }
    }
}
