/*
 * Handles a tap on a ColorsAdapter row, passing the adapter position and parsed color to
 * HomeScreenActivity.selectColor. A free color also becomes the adapter's selection: the old row
 * is rebound, selectedPosition moves here and this row's square shows at once. allowSelection is
 * cleared, so later taps do nothing until something sets it back.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import app.callbacks.BaseCallback;

import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class ColorItemClickListener implements View.OnClickListener {
    public final ColorsAdapter.ColorViewHolder holder;
    public final ColorsData colorData;

    @Override
    public final void onClick(View view) {
        if (holder.adapter.allowSelection) {
            if (!colorData.isPremium()) {
                holder.adapter.allowSelection = false;
                holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
                holder.adapter.selectedPosition = holder.getAdapterPosition();
                holder.selectedSquare.setVisibility(View.VISIBLE);
            }
            BaseCallback colorCallback = holder.adapter.colorCallback;
            ((HomeScreenActivity) colorCallback).selectColor(holder.getAdapterPosition(), Color.parseColor(colorData.getColorCode()));
        }
    }

    public ColorItemClickListener(final ColorsAdapter.ColorViewHolder holder, final ColorsData colorData) {
        this.holder = holder;
        this.colorData = colorData;
    }
}
