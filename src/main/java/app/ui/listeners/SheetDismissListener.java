/*
 * Runs when the colour sheet opened by ColorSheetClickListener is dismissed and restores the
 * editor's inline strip. For the current textMode it builds the matching compact adapter, stores
 * it on the activity, and attaches it to colorRecycler with the saved index. It then scrolls the
 * strip to that index. Text tools and the cross and vertical controls are shown or hidden by mode,
 * the same way the sheet did on opening.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.EditorUtils;

import java.util.ArrayList;

import app.adapter.ColorsAdapter;
import app.adapter.FontsAdapter;
import app.adapter.GradientsAdapter;

/**
 * Undoes ColorSheetClickListener when the sheet closes: editText returns to full size, sheetOpen
 * goes off, and colorRecycler gets a fresh adapter for textMode.
 */
public final class SheetDismissListener implements DialogInterface.OnDismissListener {
    public final HomeScreenActivity activity;

    public SheetDismissListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        HomeScreenActivity activity = this.activity;
        // MATCH_PARENT both ways, replacing the reduced height set when the sheet
        // opened.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        activity.editText.setLayoutParams(params);
        activity.sheetOpen = false;
        int mode = activity.textMode;
        // Every branch that reaches the final scroll assigns both of these locals.
        RecyclerView recyclerView;
        int position;
        if (mode == 1) {
            activity.showTextTools();
            activity.crossLayout.setVisibility(View.GONE);
            activity.verticalLayout.setVisibility(View.GONE);
            // The chained assignment stores the new adapter on the activity and keeps a local for
            // setAdapter. The adapter is built from EditorUtils.getAllFonts, but updateFonts then
            // receives activity.fontsList with fontIndex.
            FontsAdapter fontsAdapter = activity.fontAdapter = new FontsAdapter(activity, EditorUtils.getAllFonts(activity), activity);
            activity.colorRecycler.setAdapter(fontsAdapter);
            activity.fontAdapter.updateFonts(activity.fontsList, activity.fontIndex);
            recyclerView = activity.colorRecycler;
            position = activity.fontIndex;
        } else if (mode == 2) {
            activity.hideTextTools();
            activity.crossLayout.setVisibility(View.GONE);
            activity.verticalLayout.setVisibility(View.GONE);
            // Colours use activity.colorsList both to build and to update the adapter, while the
            // font and gradient adapters are built from fresh EditorUtils lists.
            ColorsAdapter colorsAdapter = activity.colorAdapter = new ColorsAdapter(activity, activity.colorsList, activity);
            activity.colorRecycler.setAdapter(colorsAdapter);
            activity.colorAdapter.updateColors(activity.colorsList, activity.colorIndex);
            recyclerView = activity.colorRecycler;
            position = activity.colorIndex;
        } else {
            // For a textMode outside 1 to 3 it returns here. editText and sheetOpen are already
            // reset, but no adapter is replaced.
            if (mode != 3) {
                return;
            }
            // The full gradient list is fetched only after the mode is known to be 3. The adapter
            // is built from it, but updateGradients receives activity.gradientsList.
            ArrayList<GradientData> allGradients = EditorUtils.getAllGradients(activity);
            activity.hideTextTools();
            // The cross and vertical controls are made visible only for a gradient background;
            // otherwise their visibility is left unchanged.
            if (activity.isGradient) {
                activity.crossLayout.setVisibility(View.VISIBLE);
                activity.verticalLayout.setVisibility(View.VISIBLE);
            }
            GradientsAdapter gradientsAdapter = activity.gradientAdapter = new GradientsAdapter(activity, allGradients, activity);
            activity.colorRecycler.setAdapter(gradientsAdapter);
            activity.gradientAdapter.updateGradients(activity.gradientsList, activity.gradientIndex);
            recyclerView = activity.colorRecycler;
            position = activity.gradientIndex;
        }
        // This brings the saved item into view; for example, in mode 3 with a gradientIndex of 12,
        // the strip scrolls to item 12.
        recyclerView.scrollToPosition(position);
    }
}
