/*
 * Handles a tap on an ExpandedFontsAdapter font row. While the adapter allows selection, a free
 * font takes the highlight: the flag is lowered, the old row is rebound, the tapped position
 * becomes selectedPosition, and the row gets black text on the black selection background. Free or
 * premium, the font is loaded from assets as a Typeface and sent with the row position to the
 * activity's selectFont.
 */
package app.adapter;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import app.callbacks.FontPickListener;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

public final class FontBlackTextClickListener implements View.OnClickListener {
    /**
     * Its adapter supplies the selection flag, selected index, context and listener, and its row
     * views are restyled directly.
     */
    public final ExpandedFontsAdapter.FontViewHolder fontHolder;
    public final FontsData fontsData;

    @Override
    public final void onClick(View view) {
        // Taps are ignored while allowSelection is false, and this handler clears it on a free tap.
        if (this.fontHolder.adapter.allowSelection) {
            // Only free fonts move the highlight to the tapped item.
            if (!this.fontsData.isPremium()) {
                ExpandedFontsAdapter adapter = this.fontHolder.adapter;
                adapter.allowSelection = false;
                // Receives the previous selectedPosition, which is replaced only on the next line.
                adapter.notifyItemChanged(adapter.selectedPosition);
                this.fontHolder.adapter.selectedPosition = this.fontHolder.getAdapterPosition();
                // The tapped row is restyled at once rather than through a rebind, since only the
                // old position is notified.
                this.fontHolder.fontName.setTextColor(Color.BLACK);
                RelativeLayout layout = this.fontHolder.itemLayout;
                Context context = this.fontHolder.adapter.context;
                layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gradient_selection_black));
            }
            // The listener is cast to HomeScreenActivity below, so it must be an instance of that
            // activity.
            FontPickListener listener = this.fontHolder.adapter.listener;
            int position = this.fontHolder.getAdapterPosition();
            // The asset path is "fonts/" plus the typeface name, so a name Foo.ttf is read from
            // fonts/Foo.ttf. createFromAsset throws if no such asset exists.
            Typeface typeface = Typeface.createFromAsset(this.fontHolder.adapter.context.getAssets(),
                    AppUtils.newBuilderWith("fonts/").append(this.fontsData.getTypeFaceName()).toString());
            ((HomeScreenActivity) listener).selectFont(position, typeface);
        }
    }

    public FontBlackTextClickListener(ExpandedFontsAdapter.FontViewHolder fontHolder, FontsData fontsData) {
        this.fontHolder = fontHolder;
        this.fontsData = fontsData;
    }
}
