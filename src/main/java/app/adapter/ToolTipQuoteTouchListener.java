/*
 * Handles touches on a quote item's tooltip text. Lifting the finger over its end icon hides the
 * tooltip and stores a preference so the quote tooltip is marked as no longer to be shown.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

public final class ToolTipQuoteTouchListener implements View.OnTouchListener {
    public final QuoteAdapter.QuoteViewHolder holder;

    public ToolTipQuoteTouchListener(QuoteAdapter.QuoteViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        // Unhandled touches return false, so presses elsewhere on the text fall through to the
        // view's own handling.
        boolean handled = false;
        // Release over the right compound drawable closes the tooltip
        if (event.getAction() == MotionEvent.ACTION_UP &&
                event.getX() >=  holder.tooltipText.getWidth() - holder.tooltipText.getCompoundDrawables()[2]
                        .getBounds().width()) {
            holder.tooltipLayout.setVisibility(View.GONE);
            // Uses the adapter's context to persist false for the quote tooltip flag.
            PreferenceUtility.setShowToolTipQuote(holder.getAdapter().context, false);
            handled = true;
        }

        return handled;
    }
}
