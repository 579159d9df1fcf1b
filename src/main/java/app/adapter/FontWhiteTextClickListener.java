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

/**
 * Click handler for a FontsAdapter font item. A free font becomes the selected item with white
 * text, and every tap, free or premium, is reported to the activity.
 */
public final class FontWhiteTextClickListener implements View.OnClickListener {
    public final FontsAdapter.FontViewHolder fontHolder;
    public final FontsData fontsData;

    @Override
    public final void onClick(View view) {
        // Taps are ignored while allowSelection is false, and this handler sets it false itself on a
        // free tap.
        if (this.fontHolder.adapter.allowSelection) {
            // Only free fonts move the highlight to the tapped item.
            if (!this.fontsData.isPremium()) {
                FontsAdapter adapter = this.fontHolder.adapter;
                adapter.allowSelection = false;
                // Receives the previous selectedPosition, because the index is only replaced on the
                // next line.
                adapter.notifyItemChanged(adapter.selectedPosition);
                this.fontHolder.adapter.selectedPosition = this.fontHolder.getAdapterPosition();
                RelativeLayout layout = this.fontHolder.itemLayout;
                Context context = this.fontHolder.adapter.context;
                layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gradient_selection_black_text));
                this.fontHolder.fontName.setTextColor(Color.WHITE);
            }
            // The listener must be a HomeScreenActivity; any other FontPickListener fails the cast
            // below with ClassCastException.
            FontPickListener listener = this.fontHolder.adapter.listener;
            int position = this.fontHolder.getAdapterPosition();
            // The font is read from assets under "fonts/", so a name "a.ttf" loads "fonts/a.ttf".
            Typeface typeface = Typeface.createFromAsset(this.fontHolder.adapter.context.getAssets(),
                    AppUtils.newBuilderWith("fonts/").append(this.fontsData.getTypeFaceName()).toString());
            ((HomeScreenActivity) listener).selectFont(position, typeface);
        }
    }

    public FontWhiteTextClickListener(FontsAdapter.FontViewHolder fontHolder, FontsData fontsData) {
        this.fontHolder = fontHolder;
        this.fontsData = fontsData;
    }
}
