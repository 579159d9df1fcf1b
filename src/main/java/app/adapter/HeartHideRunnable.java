/*
 * Runnable that holds one QuoteViewHolder and sets that holder's heart button to GONE when run, so
 * it can be posted to a handler.
 */
package app.adapter;

import android.view.View;

/**
 * Hides the holder's heart button. QuoteAdapter posts it 1000 ms after a like animation starts.
 */
public final class HeartHideRunnable implements Runnable {
    public final QuoteAdapter.QuoteViewHolder holder;

    @Override
    public final void run() {
        this.holder.heartButton.setVisibility(View.GONE);
    }

    public HeartHideRunnable(QuoteAdapter.QuoteViewHolder holder) {
        this.holder = holder;
    }
}
