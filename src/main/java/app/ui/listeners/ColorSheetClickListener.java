/*
 * Opens a bottom sheet of fonts, solid colours or gradients over the home screen editor when
 * clicked. It inflates a phone or tablet layout and shows it as a cancelable BottomSheetDialog. It
 * then shrinks editText and fills one four-column grid with the expanded adapter for the
 * activity's current textMode. The three tab listeners get that same RecyclerView, and
 * SheetDismissListener reverses the layout and flag changes when the sheet closes.
 */
package app.ui.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;
import com.brarevia.gradientbackgroundquote.utils.DisplayUtils;

import app.adapter.ExpandedColorsAdapter;
import app.adapter.ExpandedFontsAdapter;
import app.adapter.ExpandedGradientsAdapter;
import app.core.BaseClickListener;
import app.ui.common.decoration.GridSpacingDecoration;

public class ColorSheetClickListener extends BaseClickListener {
    public final HomeScreenActivity activity;

    public ColorSheetClickListener(HomeScreenActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.sheetOpen = true;
        // With a gradient background, the static gradient is applied unless previewMode is on. In
        // preview mode the current background is animated instead, and that cast needs rootView's
        // background to be a GradientDrawable.
        if (activity.isGradient) {
            if (!activity.previewMode) {
                activity.applyStaticGradient();
            } else {
                activity.startGradientAnimation((GradientDrawable) activity.rootView.getBackground());
            }
        }

        View sheetView;
        // Both layouts must hold the tab, card and rv_colors_expanded ids looked up below, since
        // findViewById returns null for an id the inflated view lacks.
        if (!DisplayUtils.isTablet(activity)) {
            sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_colors, null);
        } else {
            sheetView = LayoutInflater.from(activity).inflate(R.layout.bottom_sheet_colors_tab, null);
        }
        // A new dialog replaces activity.bottomSheet on every click; because it is cancelable, a
        // back press also dismisses it and so runs the dismiss listener set below.
        activity.bottomSheet = new BottomSheetDialog(activity, R.style.BottomSheetDialogTheme);
        activity.bottomSheet.setCancelable(true);
        activity.bottomSheet.setContentView(sheetView);
        activity.bottomSheet.show();
        // The height is the screen height minus dpToPx(400): if that gives
        // 1100, a 2400 px screen leaves 1300 px. SheetDismissListener sets it back to full size.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.getScreenHeight(activity) - DisplayUtils.dpToPx(400));
        activity.editText.setLayoutParams(params);
        // The dismiss listener undoes this setup: it rebuilds colorRecycler and clears
        // sheetOpen.
        activity.bottomSheet.setOnDismissListener(new SheetDismissListener(activity));
        RelativeLayout textTab = sheetView.findViewById(R.id.tab_text_rl);
        RelativeLayout colorTab = sheetView.findViewById(R.id.tab_color_rl);
        RelativeLayout gradientTab = sheetView.findViewById(R.id.tab_gradient_rl);
        // The three cards are stored on the activity rather than in locals, so code outside this
        // method can reach them while the sheet is open.
        activity.textCard = sheetView.findViewById(R.id.card_text);
        activity.colorCard = sheetView.findViewById(R.id.card_color);
        activity.gradientCard = sheetView.findViewById(R.id.card_gradient);
        RecyclerView rvTabData = sheetView.findViewById(R.id.rv_colors_expanded);
        rvTabData.setHasFixedSize(false);
        // Up to 20 off-screen item views are kept cached, and the line after next turns off change
        // animations, so rebinding an item redraws it without a cross-fade.
        rvTabData.setItemViewCacheSize(20);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        // The spacing decoration gets the same column count of 4 as the layout manager above, with
        // the gap taken from rv_margin_expanded.
        rvTabData.addItemDecoration(new GridSpacingDecoration(activity.getResources().getDimensionPixelSize(R.dimen.rv_margin_expanded), 4));
        rvTabData.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) rvTabData.getItemAnimator()).setSupportsChangeAnimations(false);
        activity.sheetOpen = true;
        // textMode picks the starting tab: 1 is fonts with text tools shown, 2 is solid colours,
        // and 3 is gradients. For gradients, the cross and vertical controls appear only when the
        // background is a gradient. Any other value leaves the grid with no adapter and no tab
        // updated.
        if (activity.textMode == 1) {
            activity.crossLayout.setVisibility(View.GONE);
            activity.verticalLayout.setVisibility(View.GONE);
            activity.showTextTools();
            // Each branch builds a new expanded adapter, keeps it on the activity, and passes the
            // saved index for that list along with the list itself.
            activity.fontState = new ExpandedFontsAdapter(activity, activity.fontsList, activity);
            rvTabData.setAdapter(activity.fontState);
            activity.fontState.updateFonts(activity.fontsList, activity.fontIndex);
            activity.updateTabVisibility(1);
        } else if (activity.textMode == 2) {
            activity.crossLayout.setVisibility(View.GONE);
            activity.hideTextTools();
            activity.verticalLayout.setVisibility(View.GONE);
            activity.colorState = new ExpandedColorsAdapter(activity, activity.colorsList, activity);
            rvTabData.setAdapter(activity.colorState);
            activity.colorState.updateColors(activity.colorsList, activity.colorIndex);
            activity.updateTabVisibility(2);
        } else if (activity.textMode == 3) {
            activity.hideTextTools();
            if (activity.isGradient) {
                activity.crossLayout.setVisibility(View.VISIBLE);
                activity.verticalLayout.setVisibility(View.VISIBLE);
            }
            activity.gradientState = new ExpandedGradientsAdapter(activity, activity.gradientsList, activity);
            rvTabData.setAdapter(activity.gradientState);
            activity.gradientState.updateGradients(activity.gradientsList, activity.gradientIndex);
            activity.updateTabVisibility(3);
        }
        // Each tab listener gets the same rvTabData that this method has just set up.
        textTab.setOnClickListener(new FontsTabClickListener(activity, rvTabData));
        colorTab.setOnClickListener(new ColorsTabClickListener(activity, rvTabData));
        gradientTab.setOnClickListener(new GradientsTabClickListener(activity, rvTabData));
    }
}
