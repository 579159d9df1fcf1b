/*
 * Unlocks a premium font and applies it to the editor once the refresh callback fires. It records
 * the position in the activity's premium list and in preferences, reloads all fonts, marks that
 * one free and selected, pushes the list to either the open sheet or the inline adapter, saves it
 * as recent, and switches the editor into text mode with the typeface applied.
 */
package app.ui.listeners;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;


import app.callbacks.RefreshListener;

import com.google.gson.Gson;
import com.brarevia.gradientbackgroundquote.cutomeedittext.AutoResizeEditText;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

/**
 * Runs after the font at position is unlocked. If premiumFontIds already holds that position, the
 * whole method does nothing, so repeat calls are harmless.
 */
public final class FontSelectListener implements RefreshListener {

    public final HomeScreenActivity activity;
    /**
     * Index into the list returned by EditorUtils.getAllFonts; it becomes both the font index and
     * the selected row.
     */
    public final int position;
    public final Typeface typeface;

    public FontSelectListener(HomeScreenActivity activity, int position, Typeface typeface) {
        this.activity = activity;
        this.position = position;
        this.typeface = typeface;
    }

    @Override
    public final void onRefresh() {
        if (!activity.premiumFontIds.contains(position)) {
            activity.premiumFontIds.add(Integer.valueOf(position));
            // The whole premium list, not just the new entry, is written back as JSON.
            PreferenceUtility.setPremiumFonts(activity, new Gson().toJson(activity.premiumFontIds));
            PreferenceUtility.setFontPosition(activity, position);
            // fontIndex must be set before the next line, which reads it to pick the font to mark
            // as free.
            activity.fontIndex = position;
            (activity.fontsList = EditorUtils.getAllFonts(activity)).get(activity.fontIndex).setPremium(false);
            // Only the adapter that receives the data is refreshed and flagged.
            if (activity.sheetOpen) {
                activity.fontState.updateFonts(activity.fontsList, position);
            } else {
                activity.fontAdapter.updateFonts(activity.fontsList, position);
            }
            if (activity.sheetOpen) {
                activity.fontState.allowSelection = true;
            } else {
                activity.fontAdapter.allowSelection = true;
            }
            Gson gson = new Gson();
            // Exactly one entry ends up selected, the one at fontIndex; every other is cleared
            // before the list is saved as recent.
            for (int i = 0; i < activity.fontsList.size(); i++) {
                activity.fontsList.get(i).setSelected(i == activity.fontIndex);
            }
            PreferenceUtility.setFontsRecent(activity, gson.toJson(activity.fontsList));
            activity.textMode = 1;
            activity.showTextTools();
            activity.crossLayout.setVisibility(View.GONE);
            activity.verticalLayout.setVisibility(View.GONE);
            // The non-empty branch re-sets the same text after the typeface change and then moves
            // the cursor; an empty field only gets the typeface.
            if (!TextUtils.isEmpty(activity.editText.getText())) {
                activity.editText.setTypeface(typeface);
                String text = activity.editText.getText().toString();
                activity.editText.setText(text);
                AutoResizeEditText editText = activity.editText;
                // keep the cursor at the end after re-setting the text
                editText.setSelection(editText.getText().length());
            } else {
                activity.editText.setTypeface(typeface);
            }
        }
    }
}
