package app.ui.listeners;

import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.RefreshListener;

import com.google.gson.Gson;
import com.brarevia.gradientbackgroundquote.cutomeedittext.AutoResizeEditText;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

/**
 * Runs after the font at position is unlocked. If unlockedFonts already holds that position, the
 * whole method does nothing, so repeat calls are harmless.
 */
public final class FontSelectListener implements RefreshListener {

    public final HomeScreenActivity activity;
    public final int position;
    public final Typeface typeface;

    public FontSelectListener(HomeScreenActivity activity, int position, Typeface typeface) {
        this.activity = activity;
        this.position = position;
        this.typeface = typeface;
    }

    @Override
    public final void onRefresh() {
        if (!activity.unlockedFonts.contains(position)) {
            // The unlocked set is saved as JSON at once, together with the chosen font position.
            activity.unlockedFonts.add(Integer.valueOf(position));
            PreferenceUtility.setPremiumFonts(activity, new Gson().toJson(activity.unlockedFonts));
            PreferenceUtility.setFontPosition(activity, position);
            activity.selectedFontPosition = position;
            ((FontsData) (activity.fontsList = EditorUtils.getAllFonts(activity)).get(activity.selectedFontPosition)).setPremium(false);
            RecyclerView.Adapter adapter;
            if (activity.useSecondaryAdapters) {
                activity.secondaryFontAdapter.setData(activity.fontsList, position);
                adapter = activity.secondaryFontAdapter;
            } else {
                activity.fontAdapter.setData(activity.fontsList, position);
                adapter = activity.fontAdapter;
            }
            // Only the adapter that just received the data is notified and flagged.
            adapter.notifyDataSetChanged();
            if (activity.useSecondaryAdapters) {
                activity.secondaryFontAdapter.isRefreshed = true;
            } else {
                activity.fontAdapter.isRefreshed = true;
            }
            Gson gson = new Gson();
            // Marks exactly one entry as selected before the list is saved as the recent-fonts
            // JSON.
            for (int i = 0; i < activity.fontsList.size(); i++) {
                activity.fontsList.get(i).setSelected(i == activity.selectedFontPosition);
            }
            PreferenceUtility.setFontsRecent(activity, gson.toJson(activity.fontsList));
            // Editor state 1 is applied, and both lock views are hidden.
            activity.editorState = 1;
            activity.updateEditorState();
            activity.lockedFontView.setVisibility(8);
            activity.unlockFontView.setVisibility(8);
            // Non-empty text is set again after the typeface change, which moves the cursor. Empty
            // text only takes the typeface.
            if (!TextUtils.isEmpty(activity.quoteEditText.getText())) {
                activity.quoteEditText.setTypeface(typeface);
                String text = activity.quoteEditText.getText().toString();
                activity.quoteEditText.setText(text);
                AutoResizeEditText editText = activity.quoteEditText;
                // keep the cursor at the end after re-setting the text
                editText.setSelection(editText.getText().length());
            } else {
                activity.quoteEditText.setTypeface(typeface);
            }
        }
    }
}
