/*
 * Lists solid colors in a RecyclerView by tinting one item layout with each entry's color code.
 * Premium entries get a badge, and the selected free entry gets a square. ColorItemClickListener
 * changes selectedPosition and allowSelection on a tap. updateColors replaces the list and the
 * selection together and redraws every row. The Context argument is not kept.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.BaseCallback;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.ColorsData;

import java.util.ArrayList;

public class ColorsAdapter extends RecyclerView.Adapter {
    public BaseCallback colorCallback;
    public ArrayList<ColorsData> colors;
    /**
     * Cleared after a free color is tapped; while false, taps on rows are ignored.
     */
    public boolean allowSelection = true;

    /**
     * Adapter position of the highlighted row; 0 highlights the first color at start.
     */
    public int selectedPosition = 0;

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        // the adapter this holder belongs to
        public ColorsAdapter adapter = ColorsAdapter.this;
        public ImageView colorView;
        public ImageView proBadge;
        public View selectedSquare;

        public ColorViewHolder(View itemView) {
            super(itemView);
            this.colorView = (ImageView) itemView.findViewById(R.id.img_color_item);
            this.proBadge = (ImageView) itemView.findViewById(R.id.img_pro);
            this.selectedSquare = itemView.findViewById(R.id.selected_square);
        }
    }

    public ColorsAdapter(Context context, ArrayList<ColorsData> colorsData, BaseCallback colorCallback) {
        this.colors = colorsData;
        this.colorCallback = colorCallback;
    }

    @Override
    public int getItemCount() {
        return this.colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(AppUtils.

                inflateView(parent,R.layout.item_colors,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder colorViewHolder = (ColorViewHolder) holder;
        ColorsData data = this.colors.get(position);
        // Color.parseColor throws IllegalArgumentException on a code it cannot parse, so every
        // color code must be a valid color string such as #FF0000.
        colorViewHolder.colorView.setColorFilter(Color.parseColor(data.getColorCode()));
        // Premium colors are never shown as selected
        if (this.selectedPosition == holder.getAdapterPosition() && !data.isPremium()) {
            colorViewHolder.selectedSquare.setVisibility(View.VISIBLE);
        } else {
            colorViewHolder.selectedSquare.setVisibility(View.GONE);
        }
      colorViewHolder.proBadge.setVisibility(data.isPremium() ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind so it carries this row's current data.
        colorViewHolder.itemView.setOnClickListener(new ColorItemClickListener(colorViewHolder, data));

    }

    public void updateColors(ArrayList<ColorsData> list, int pos) {
        this.colors = list;
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }
}
