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
        // Taps are ignored while selectable is false, and a free tap clears it.
        if (this.gradientHolder.getAdapter().selectable) {
            // Only free gradients move the selection mark to the tapped item.
            if (!this.gradient.isPremium()) {
                GradientsAdapter adapter = this.gradientHolder.getAdapter();
                adapter.selectable = false;
                // Called with the old index before this holder's g() replaces it.
                adapter.f(adapter.selectedIndex);
                this.gradientHolder.getAdapter().selectedIndex = this.gradientHolder.g();
                this.gradientHolder.selectedMark.setVisibility(View.VISIBLE);
            }
            // The listener must be a HomeScreenActivity for the cast below to succeed.
            BaseCallback listener = this.gradientHolder.getAdapter().listener;
            int position = this.gradientHolder.g();
            ((HomeScreenActivity) listener).onGradientSelected(position, null);
        }
    }

    public GradientSelectClickListener(GradientsAdapter.GradientViewHolder gradientHolder, GradientData gradient) {
        this.gradientHolder = gradientHolder;
        this.gradient = gradient;
    }
}
