/*
 * Lists fonts in the expanded picker, drawing each name in its own typeface loaded from the assets
 * fonts folder. Premium fonts get a badge, and the selected free font gets a black selection
 * background. Taps go to FontBlackTextClickListener, which gets the holder and the row's data.
 * updateFonts swaps the list and the selection and rebinds every row.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.FontPickListener;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.FontsData;

import java.util.ArrayList;

public class ExpandedFontsAdapter extends RecyclerView.Adapter {
    /**
     * Adapter position of the highlighted row; 0 highlights the first font at start.
     */
    public int selectedPosition = 0;
    public boolean allowSelection = true;
    public FontPickListener listener;
    public Context context;
    public ArrayList<FontsData> fonts;

    public ExpandedFontsAdapter(Context context, ArrayList<FontsData> fonts, FontPickListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(AppUtils.inflateView(viewGroup, R.layout.item_fonts_expanded, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        final FontsData fontsData = this.fonts.get(i);
        // The typeface is loaded each time a row binds, from fonts/ plus the item's typeface name,
        // e.g. Roboto.ttf reads fonts/Roboto.ttf; a missing asset makes createFromAsset throw.
        fontViewHolder.fontName.setTypeface(Typeface.createFromAsset(fontViewHolder.adapter.context.getAssets(), new StringBuilder("fonts/").append(fontsData.getTypeFaceName()).toString()));
        // Only a selected free font gets the black selection drawable; unselected rows get the
        // transparent one.
        if (fontViewHolder.adapter.selectedPosition == fontViewHolder.getAdapterPosition()) {
            if (!fontsData.isPremium()) {
                fontViewHolder.itemLayout.setBackground(ContextCompat.getDrawable(fontViewHolder.adapter.context, R.drawable.bg_gradient_selection_black));
                fontViewHolder.fontName.setTextColor(Color.BLACK);
            }
        } else {
            fontViewHolder.itemLayout.setBackground(ContextCompat.getDrawable(fontViewHolder.adapter.context, R.drawable.bg_gradient_selection_transp));
            // Text is black in both branches, so selection shows only through the background.
            fontViewHolder.fontName.setTextColor(Color.BLACK);
        }
        if (fontsData.isPremium()) {
            fontViewHolder.proBadge.setVisibility(View.VISIBLE);
        } else {
            fontViewHolder.proBadge.setVisibility(RelativeLayout.GONE);
        }
        // The listener gets the holder, not the bound index, so it can read the holder's adapter
        // position when tapped.
        fontViewHolder.itemView.setOnClickListener(new FontBlackTextClickListener(fontViewHolder, fontsData));
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    /**
     * Replaces the list and selection in one step, with i as the adapter position to highlight.
     */
    public void updateFonts(ArrayList<FontsData> list, int i) {
        this.fonts = list;
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so binding and the tap listener reach the adapter's context and selection
     * through the adapter field.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        public ExpandedFontsAdapter adapter = ExpandedFontsAdapter.this;
        public TextView fontName;
        public RelativeLayout itemLayout;
        public ImageView proBadge;

        public FontViewHolder(View view) {
            super(view);
            this.fontName = (TextView) view.findViewById(R.id.txt_font);
            this.itemLayout = (RelativeLayout) view.findViewById(R.id.rl_font_item);
            this.proBadge = (ImageView) view.findViewById(R.id.img_pro);
        }
    }
}
