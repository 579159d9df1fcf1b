/*
 * Dialog button handler that reloads every color from EditorUtils into the home screen, hands the
 * list to one of two adapters while keeping the current color index, and then closes the dialog.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;

import java.util.ArrayList;

public final class ColorsDialogListener implements DialogInterface.OnClickListener {

    public final HomeScreenActivity activity;

    public ColorsDialogListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The fresh list is stored on the activity before either adapter is updated, so the
        // activity and the updated adapter are given the same list instance.
        ArrayList<ColorsData> allColors = EditorUtils.getAllColors(activity);
        activity.colorsList = allColors;
        // sheetOpen picks the adapter, and the selected position is kept. Only the
        // adapter that received the data gets its flag set.
        if (activity.sheetOpen) {
            activity.colorState.updateColors(allColors, activity.colorIndex);
            activity.colorState.allowSelection = true;
        } else {
            activity.colorAdapter.updateColors(allColors, activity.colorIndex);
            activity.colorAdapter.allowSelection = true;
        }
        // Dismissal happens last, whichever adapter was updated and whatever button index i was
        // passed.
        dialogInterface.dismiss();
    }
}
