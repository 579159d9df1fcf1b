package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;

import app.callbacks.FontPickListener;
import app.util.AppUtils;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.FontsData;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Click handler for a StyleAdapter font item. A free font becomes the selected item with white
 * text, and every tap, free or premium, is reported to the activity.
 */
public final class FontWhiteTextClickListener implements View.OnClickListener {
    public final StyleAdapter.StyleViewHolder fontHolder;
    public final FontsData fontsData;

    @Override
    public final void onClick(View view) {
        // Taps are ignored while selectable is false, and this handler sets it false itself on a
        // free tap.
        if (this.fontHolder.getAdapter().selectable) {
            // Only free fonts move the highlight to the tapped item.
            if (!this.fontsData.isPremium()) {
                StyleAdapter adapter = this.fontHolder.getAdapter();
                adapter.selectable = false;
                // Receives the previous selectedIndex, because the index is only replaced on the
                // next line.
                adapter.f(adapter.selectedIndex);
                this.fontHolder.getAdapter().selectedIndex = this.fontHolder.g();
                RelativeLayout layout = this.fontHolder.itemLayout;
                Context context = this.fontHolder.getAdapter().context;
                layout.setBackground(f.j.c.a.c_2.b(context, R.drawable.bg_gradient_selection_black_text));
                // -1 is opaque white (ARGB 0xFFFFFFFF).
                this.fontHolder.fontText.setTextColor(-1);
            }
            // The listener must be a HomeScreenActivity; any other FontPickListener fails the cast
            // below with ClassCastException.
            FontPickListener listener = this.fontHolder.getAdapter().listener;
            int position = this.fontHolder.g();
            // The font is read from assets under "fonts/", so a name "a.ttf" loads "fonts/a.ttf".
            Typeface typeface = Typeface.createFromAsset(this.fontHolder.getAdapter().context.getAssets(),
                    AppUtils.newStringBuilder("fonts/").append(this.fontsData.getTypeFaceName()).toString());
            ((HomeScreenActivity) listener).onFontSelected(position, typeface);
        }
    }

    public FontWhiteTextClickListener(StyleAdapter.StyleViewHolder fontHolder, FontsData fontsData) {
        this.fontHolder = fontHolder;
        this.fontsData = fontsData;
    }
}
