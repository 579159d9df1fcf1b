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
 * Click handler for an ExpandedFontsAdapter item. A free font gets black text on the black
 * selection background, and every tap is passed to the activity.
 */
public final class FontBlackTextClickListener implements View.OnClickListener {
    public final ExpandedFontsAdapter.FontViewHolder fontHolder;
    public final FontsData fontsData;

    @Override
    public final void onClick(View view) {
        // Taps are ignored while selectable is false, and this handler clears it on a free tap.
        if (this.fontHolder.getAdapter().selectable) {
            // Only free fonts move the highlight to the tapped item.
            if (!this.fontsData.isPremium()) {
                ExpandedFontsAdapter adapter = this.fontHolder.getAdapter();
                adapter.selectable = false;
                // Receives the previous selectedIndex, which is replaced only on the next line.
                adapter.f(adapter.selectedIndex);
                this.fontHolder.getAdapter().selectedIndex = this.fontHolder.g();
                // -16777216 is 0xFF000000, opaque black.
                this.fontHolder.fontText.setTextColor(-16777216);
                RelativeLayout layout = this.fontHolder.itemLayout;
                Context context = this.fontHolder.getAdapter().context;
                layout.setBackground(f.j.c.a.c_2.b(context, R.drawable.bg_gradient_selection_black));
            }
            // The listener must be a HomeScreenActivity, or the cast below throws
            // ClassCastException.
            FontPickListener listener = this.fontHolder.getAdapter().listener;
            int position = this.fontHolder.g();
            // The font is loaded from assets as "fonts/" plus the typeface name.
            Typeface typeface = Typeface.createFromAsset(this.fontHolder.getAdapter().context.getAssets(),
                    AppUtils.newStringBuilder("fonts/").append(this.fontsData.getTypeFaceName()).toString());
            ((HomeScreenActivity) listener).onFontSelected(position, typeface);
        }
    }

    public FontBlackTextClickListener(ExpandedFontsAdapter.FontViewHolder fontHolder, FontsData fontsData) {
        this.fontHolder = fontHolder;
        this.fontsData = fontsData;
    }
}
