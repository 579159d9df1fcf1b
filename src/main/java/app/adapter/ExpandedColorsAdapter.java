/*
 * Binds a list of ColorsData to swatch rows. Each row tints its image with the parsed colour code,
 * gets the dark background only when it is the free item at selectedPosition, and shows the pro
 * badge for premium items. Every bind attaches a ColorClickListener with the holder and its data,
 * and the holder reads selectedPosition and context through its adapter field. updateColors swaps
 * the list and the selection together and rebinds every row.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BaseCallback;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.ColorsData;

import java.util.ArrayList;

/**
 * Colour swatch list. A tap clears allowSelection, so later taps are ignored until something sets
 * it back to true.
 */
public class ExpandedColorsAdapter extends RecyclerView.Adapter {
    /**
     * Compared with each holder's getAdapterPosition on bind; starting at 0 highlights the first
     * row, but only when that item is free.
     */
    public int selectedPosition = 0;
    public boolean allowSelection = true;
    /**
     * Stored for the click listeners; no code in this class calls it.
     */
    public BaseCallback listener;
    public Context context;
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly, so
     * changes appear only after a notify call.
     */
    public ArrayList<ColorsData> colors;

    public ExpandedColorsAdapter(Context context, ArrayList<ColorsData> colors, BaseCallback listener) {
        this.context = context;
        this.colors = colors;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The holder captures this adapter, which is how onBindViewHolder later reaches
        // selectedPosition and context through holder.adapter.
        return new ColorViewHolder(AppUtils.inflateView(viewGroup, R.layout.item_colors_expanded, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;
        final ColorsData data = this.colors.get(i);
        // Color.parseColor throws IllegalArgumentException when getColorCode returns a string it
        // does not accept.
        holder.colorImage.setColorFilter(Color.parseColor(data.getColorCode()));
        // Premium items never get the selected background, even at selectedPosition.
        if (holder.adapter.selectedPosition == holder.getAdapterPosition() && !data.isPremium()) {
            RelativeLayout layout = holder.layout;
            Context context = holder.adapter.context;
            layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_color_black));
        } else {
            RelativeLayout layout2 = holder.layout;
            Context context2 = holder.adapter.context;
            // Every other row is reset to the transparent background, so a reused view does not
            // keep an old highlight.
            layout2.setBackground(ContextCompat.getDrawable(context2, R.drawable.bg_gradient_selection_transp));
        }
        // Visibility is set on both branches so a recycled row never keeps a badge from an earlier
        // item.
        if (!data.isPremium()) {
            holder.proBadge.setVisibility(View.GONE);
        } else {
            holder.proBadge.setVisibility(View.VISIBLE);
        }
        // The listener is rebuilt on every bind, so it always holds this holder's current data.
        holder.itemView.setOnClickListener(new ColorClickListener(holder, data));
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    /**
     * Replaces the list and the selected index together; i should be a valid index into list.
     */
    public void updateColors(ArrayList<ColorsData> list, int i) {
        // Example: updateColors(list, 3) highlights row 3 after the rebind, as long as that item
        // is free.
        this.colors = list;
        this.selectedPosition = i;
        // A full rebind is needed because the old and new highlighted rows both change and the
        // whole list may differ.
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so every holder keeps a reference to its enclosing adapter.
     */
    public class ColorViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        public ExpandedColorsAdapter adapter = ExpandedColorsAdapter.this;
        public ImageView colorImage;
        public RelativeLayout layout;
        public ImageView proBadge;

        public ColorViewHolder(View view) {
            super(view);
            // If an id is missing from item_colors_expanded, findViewById returns null and the
            // first bind throws NullPointerException.
            this.layout = view.findViewById(R.id.rl_color_item);
            this.colorImage = view.findViewById(R.id.img_color_item);
            this.proBadge = view.findViewById(R.id.img_pro);
        }
    }
}
