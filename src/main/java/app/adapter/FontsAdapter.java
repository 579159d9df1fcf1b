/*
 * Lists fonts in the compact picker, drawing each name in its own typeface from the assets fonts
 * folder. The selected free font gets a dark background with white text. Every other row,
 * including a selected premium one, gets the transparent background with black text, and premium
 * fonts show a badge. Taps go to FontWhiteTextClickListener with the holder and the row's data.
 * updateFonts swaps the list and the selected position and rebinds all rows.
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

public class FontsAdapter extends RecyclerView.Adapter {
    /**
     * Adapter position of the highlighted row; 0 highlights the first font at start.
     */
    public int selectedPosition = 0;
    public boolean allowSelection = true;
    public FontPickListener listener;
    public Context context;
    public ArrayList<FontsData> fonts;

    public FontsAdapter(Context context, ArrayList<FontsData> fonts, FontPickListener listener) {
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(AppUtils.inflateView(viewGroup, R.layout.item_fonts, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        FontViewHolder fontViewHolder = (FontViewHolder) viewHolder;
        final FontsData fontsData = this.fonts.get(i);
        // The asset path is fonts/ followed by the typeface name, e.g. Lato.ttf gives
        // fonts/Lato.ttf; a missing asset makes createFromAsset throw.
        fontViewHolder.fontName.setTypeface(Typeface.createFromAsset(fontViewHolder.adapter.context.getAssets(), new StringBuilder("fonts/").append(fontsData.getTypeFaceName()).toString()));
        // The selected non-premium row gets white text.
        if (fontViewHolder.adapter.selectedPosition == fontViewHolder.getAdapterPosition() && !fontsData.isPremium()) {
            // Both branches set the background and the text color, so a recycled row never keeps
            // the previous row's look.
            fontViewHolder.itemLayout.setBackground(ContextCompat.getDrawable(fontViewHolder.adapter.context, R.drawable.bg_gradient_selection_black_text));
            fontViewHolder.fontName.setTextColor(Color.WHITE);
        } else {
            fontViewHolder.itemLayout.setBackground(ContextCompat.getDrawable(fontViewHolder.adapter.context, R.drawable.bg_gradient_selection_transp_black));
            // Black resets rows that are not highlighted.
            fontViewHolder.fontName.setTextColor(Color.BLACK);
        }
        if (fontsData.isPremium()) {
            fontViewHolder.proBadge.setVisibility(View.VISIBLE);
        } else {
            fontViewHolder.proBadge.setVisibility(View.GONE);
        }
        // A new listener is set on each bind with the holder, so the tap reads the holder's
        // adapter position at tap time.
        fontViewHolder.itemView.setOnClickListener(new FontWhiteTextClickListener(fontViewHolder, fontsData));
    }

    @Override
    public int getItemCount() {
        return this.fonts.size();
    }

    public void updateFonts(ArrayList<FontsData> list, int i) {
        this.fonts = list;
        this.selectedPosition = i;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so the adapter field gives binding and the tap listener this adapter's
     * context and selection.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        public FontsAdapter adapter = FontsAdapter.this;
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
