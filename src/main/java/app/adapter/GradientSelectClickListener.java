package app.adapter;

import android.view.View;

import app.callbacks.BaseCallback;

import com.brarevia.gradientbackgroundquote.models.GradientData;
import com.brarevia.gradientbackgroundquote.ui.activity.HomeScreenActivity;

/**
 * Click handler for a GradientsAdapter item. A free gradient gets the selection mark, and every
 * tap reaches the activity with a null second argument.
 */
public final class GradientSelectClickListener implements View.OnClickListener {
    public final GradientsAdapter.GradientViewHolder gradientHolder;
    public final GradientData gradient;

    @Override
    public final void onClick(View view) {
        // Taps are ignored while allowSelection is false, and a free tap clears it.
        if (this.gradientHolder.adapter.allowSelection) {
            // Only free gradients move the selection mark to the tapped item.
            if (!this.gradient.isPremium()) {
                GradientsAdapter adapter = this.gradientHolder.adapter;
                adapter.allowSelection = false;
                // Called with the old index before this holder's getAdapterPosition() replaces it.
                adapter.notifyItemChanged(adapter.selectedPosition);
                this.gradientHolder.adapter.selectedPosition = this.gradientHolder.getAdapterPosition();
                this.gradientHolder.selectedSquare.setVisibility(View.VISIBLE);
            }
            // The listener must be a HomeScreenActivity for the cast below to succeed.
            BaseCallback listener = this.gradientHolder.adapter.listener;
            int position = this.gradientHolder.getAdapterPosition();
            ((HomeScreenActivity) listener).selectGradient(position, null);
        }
    }

    public GradientSelectClickListener(GradientsAdapter.GradientViewHolder gradientHolder, GradientData gradient) {
        this.gradientHolder = gradientHolder;
        this.gradient = gradient;
    }
}
