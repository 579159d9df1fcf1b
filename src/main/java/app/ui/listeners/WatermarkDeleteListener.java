/*
 * Deletes a watermark file after confirmation, then removes its row from the adapter, moves the
 * stored watermark selection one back and asks the activity to refresh its watermarks.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.WatermarkEditActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import java.io.File;

public final class WatermarkDeleteListener implements DialogInterface.OnClickListener {
    public final WatermarkEditActivity activity;
    public final String path;
    public final int position;

    public WatermarkDeleteListener(WatermarkEditActivity activity, String path, int adapterPosition) {
        this.activity = activity;
        this.path = path;
        this.position = adapterPosition;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        File file = new File(path);
        // If the file is missing or the delete fails, nothing changes in the adapter, the activity
        // or preferences.
        if (file.exists() && file.delete()) {
            activity.watermarkAdapter.notifyItemRemoved(position);
            // Example: deleting row 3 stores 2 in both the field and preferences; deleting row 0
            // stores -1.
            PreferenceUtility.setWatermarkPosition(activity, activity.watermarkPosition = position - 1);
            activity.refreshWatermarks();
        }
    }
}
