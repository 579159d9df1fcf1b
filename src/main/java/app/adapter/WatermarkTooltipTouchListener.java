/*
 * Handles touches on a watermark item's tooltip text. Lifting the finger over its end icon hides
 * the tooltip and persists false for the watermark tooltip flag, so later binds in
 * WatermarkAdapter keep it hidden.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

public final class WatermarkTooltipTouchListener implements View.OnTouchListener {

     public final WatermarkAdapter.WatermarkViewHolder holder;

     public WatermarkTooltipTouchListener(WatermarkAdapter.WatermarkViewHolder holder) {
         this.holder = holder;
     }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Index 2 is the right drawable, which must exist. For example, a width of 200 and an icon
        // width of 40 close the tooltip for x at 160 or more, and other touches return false.
        boolean handled = false;
        // Release over the right compound drawable closes the tooltip
        if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= this.holder.tooltipText.getWidth() - this.holder.tooltipText.getCompoundDrawables()[2].getBounds().width()) {
            handled = true;
            this.holder.tooltipLayout.setVisibility(View.GONE);
            PreferenceUtility.setShowToolTipWatermark(this.holder.adapter.context, false);
        }
        return handled;
    }
}
