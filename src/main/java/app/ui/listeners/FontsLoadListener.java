package app.ui.listeners;

import android.content.DialogInterface;

import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;

import java.util.Objects;

/**
 * A listener to reload the font list with new fonts
 */
public final class FontsLoadListener implements DialogInterface.OnClickListener{

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HomeScreenActivity activity = this.activity;
        Objects.requireNonNull(activity);
        // Fonts are reloaded in full and pushed into whichever adapter sheetOpen selects, keeping
        // fontIndex as the position.
        activity.fontsList = EditorUtils.getAllFonts(activity);
        // Both branches re-enable selection once the new list is in place.
        if (activity.sheetOpen) {
            //Update the fonts list
            activity.fontState.updateFonts(activity.fontsList, activity.fontIndex);
            //Selection is allowed
            activity.fontState.allowSelection = true;
        }
        else {
            activity.fontAdapter.updateFonts(activity.fontsList, activity.fontIndex);
            activity.fontAdapter.allowSelection = true;
        }
        //Dismiss the dialog
        dialog.dismiss();
    }

    public FontsLoadListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    public final HomeScreenActivity activity;
}
