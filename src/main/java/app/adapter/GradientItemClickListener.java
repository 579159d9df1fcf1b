/*
 * Reacts to a tap on an expanded gradient tile. While the adapter's selectable flag is up, a free
 * gradient lowers the flag, has the previously selected index rebound, becomes selectedIndex and
 * has its square framed straight away. Then, for free and premium alike, the position goes to the
 * activity's selectGradient with null as the second argument.
 */
package app.adapter;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.callbacks.BaseCallback;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Click handler for an ExpandedGradientsAdapter item. A free gradient gets the dark frame, and every tap is
 * reported to the activity.
 */
public final class GradientItemClickListener implements View.OnClickListener {
    /**
     * Gives access to the adapter's selection state, context and listener, and to the square
     * layout that is framed.
     */
    public final ExpandedGradientsAdapter.GradientViewHolder gradientHolder;
    public final GradientData gradient;

    @Override
    public final void onClick(View view) {
        // While selectable is false the tap is dropped entirely, including the activity call.
        if (this.gradientHolder.getAdapter().selectable) {
            // Only free gradients move the dark frame to the tapped item.
            if (!this.gradient.isPremium()) {
                ExpandedGradientsAdapter adapter = this.gradientHolder.getAdapter();
                adapter.selectable = false;
                // The old index is notified before it is overwritten, so the previously framed
                // tile is redrawn.
                adapter.notifyItemChanged(adapter.selectedIndex);
                this.gradientHolder.getAdapter().selectedIndex = this.gradientHolder.getAdapterPosition();
                RelativeLayout layout = this.gradientHolder.squareLayout;
                Context context = this.gradientHolder.getAdapter().context;
                layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gradient_black));
            }
            // The listener must be a HomeScreenActivity, because it is cast to one to reach
            // selectGradient.
            BaseCallback listener = this.gradientHolder.getAdapter().listener;
            int position = this.gradientHolder.getAdapterPosition();
            ((HomeScreenActivity) listener).selectGradient(position, null);
        }
    }

    public GradientItemClickListener(ExpandedGradientsAdapter.GradientViewHolder gradientHolder, GradientData gradient) {
        this.gradientHolder = gradientHolder;
        this.gradient = gradient;
    }
}
