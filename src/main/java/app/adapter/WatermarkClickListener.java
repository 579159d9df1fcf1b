/*
 * Selects the clicked watermark. It requests a rebind of the previously selected item, moves
 * selectedPosition to the clicked position, and highlights the clicked view directly. The choice
 * is also saved as a preference through the edit activity.
 */
package app.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.WatermarkModel;
import com.brarevia.gradientbackgroundquote.ui.activity.WatermarkEditActivity;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

public final class WatermarkClickListener implements View.OnClickListener {

     public final WatermarkAdapter.WatermarkViewHolder holder;

     public final WatermarkModel model;

     public WatermarkClickListener(WatermarkAdapter.WatermarkViewHolder holder, WatermarkModel model) {
         this.holder = holder;
         this.model = model;
     }
    @Override
    public final void onClick(View view) {
        WatermarkAdapter watermarkAdapter = this.holder.adapter;
        // The rebind requested next runs on a later layout pass, after selectedPosition has
        // changed. For example, with 0 selected and a click on 2, item 0 rebinds without the
        // highlight.
        int previousPosition = watermarkAdapter.selectedPosition;
        // Redraw the previously selected item
        watermarkAdapter.notifyItemChanged(previousPosition, new Object());
        // The clicked item itself is not notified, so its highlight is set directly below.
        this.holder.adapter.selectedPosition = this.holder.getAdapterPosition();

        this.holder.selectionLayout.setBackground(ContextCompat.getDrawable(this.holder.adapter.context, R.drawable.bg_watermark_selection));
        this.holder.checkIcon.setVisibility(View.VISIBLE);
        // The callback must be a WatermarkEditActivity, or this cast throws.
        WatermarkEditActivity editActivity = (WatermarkEditActivity) this.holder.adapter.editCallback;
        int position = this.holder.getAdapterPosition();

        // Saves the chosen index so the selection is kept outside this adapter.
        PreferenceUtility.setWatermarkPosition(editActivity, position );

        editActivity.applySelection = false;
    }
}
