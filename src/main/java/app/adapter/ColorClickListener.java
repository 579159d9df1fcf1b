/*
 * Routes a pick in the expanded color list to HomeScreenActivity.selectColor with the row's
 * adapter position and the parsed color. For a free color it first rebinds the previously selected
 * row and records the new position. It then paints this row's background directly instead of
 * waiting for a rebind. The adapter's listener is cast to HomeScreenActivity without a check.
 */
package app.adapter;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import app.callbacks.BaseCallback;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.ColorsData;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Handles a tap on an ExpandedColorsAdapter row. A non-premium pick highlights the row at once and turns
 * further taps off.
 */
public final class ColorClickListener implements View.OnClickListener {
    public final ExpandedColorsAdapter.ColorViewHolder holder;
    public final ColorsData colorData;

    @Override
    public final void onClick(View view) {
        if (holder.adapter.allowSelection) {
            if (!colorData.isPremium()) {
                holder.adapter.allowSelection = false;
                // Notifying the old selectedPosition before overwriting it makes the adapter
                // rebind the row that was highlighted.
                holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);
                holder.adapter.selectedPosition = holder.getAdapterPosition();
                RelativeLayout layout = holder.layout;
                Context context = holder.adapter.context;
                layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_color_black));
            }
            // Premium colors still reach selectColor but leave the selection and allowSelection
            // unchanged.
            BaseCallback listener = holder.adapter.listener;
            ((HomeScreenActivity) listener).selectColor(holder.getAdapterPosition(), Color.parseColor(colorData.getColorCode()));
        }
    }

    public ColorClickListener(final ExpandedColorsAdapter.ColorViewHolder holder, final ColorsData colorData) {
        this.holder = holder;
        this.colorData = colorData;
    }
}
