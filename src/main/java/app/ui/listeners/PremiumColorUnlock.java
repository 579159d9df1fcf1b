package app.ui.listeners;

import android.graphics.PorterDuff;
import android.view.View;

import com.google.gson.Gson;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import app.callbacks.RefreshListener;

/**
 * A Refresh listener class created during click of a premium locked color palette button in gradient list
 */
public final class PremiumColorUnlock implements RefreshListener {
    /**
     * colorIndex is the palette position; color is the int applied to the background and preview.
     */
    public final HomeScreenActivity activity;
    public final int colorIndex;
    public final int color;

    @Override
    public final void onRefresh() {
        HomeScreenActivity activity = this.activity;

        // Duplicate unlocks return early, so a repeated refresh neither re-saves nor re-applies
        // the palette.
        if (activity.premiumColorIds.contains(colorIndex))
            return;
        //Add the premium palette to the list
        activity.premiumColorIds.add(colorIndex);
        PreferenceUtility.setPremiumColors(activity, new Gson()
                .toJson(activity.premiumColorIds));
        //Apply the selected premium palette
        activity.colorIndex = colorIndex;
        // The list is reloaded after the id is saved, then the chosen entry is unlocked in memory.
        activity.colorsList = EditorUtils.getAllColors(activity);
        activity.colorsList.get(activity.colorIndex).setPremium(false);
        //Update in gradient list
        if (activity.sheetOpen) {
            activity.colorState.updateColors(activity.colorsList, colorIndex);
        } else {
            activity.colorAdapter.updateColors(activity.colorsList, colorIndex);
        }
        if (activity.sheetOpen) {
            activity.colorState.allowSelection = true;
        } else {
            activity.colorAdapter.allowSelection = true;
        }
        //Update in preferences
        for (int index = 0; index < activity.colorsList.size(); index++) {
            // Exactly one entry is marked selected before the list is saved as recent colours.
            activity.colorsList.get(index).setSelected(index == activity.colorIndex);
        }
        PreferenceUtility.setColorsRecent(activity, new Gson().toJson(activity.colorsList));
        //Change the View Background to the selected palette's color
        activity.rootView.post(new SetBackgroundColorRunnable(activity, color));
        //Disable the gradient mode
        activity.isGradient = false;
        // Set before hideTextTools so the refresh uses the new value.
        activity.textMode = 2;
        activity.hideTextTools();
        activity.crossLayout.setVisibility(View.GONE);
        activity.verticalLayout.setVisibility(View.GONE);
        activity.previewMode = false;
        PreferenceUtility.setIsGradient(activity, false);
        //Disable the apply button
        activity.playLayout.setEnabled(false);
        activity.playLayout.setAlpha(0.5F);
        //Fill imageview with selected palette color
        activity.colorImage.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }


    public PremiumColorUnlock(HomeScreenActivity activity, int colorIndex, int color) {
        this.activity = activity;
        this.colorIndex = colorIndex;
        this.color = color;
    }
}
