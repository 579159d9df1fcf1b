/*
 * Reports the quote currently bound to the holder to the adapter listener's onFavoriteAdded,
 * passing its qid, adapter position, text and author.
 */
package app.adapter;

public final class FavoriteQuoteRunnable implements Runnable {
    public final QuoteAdapter.QuoteGestureListener gestureListener;

    public FavoriteQuoteRunnable(QuoteAdapter.QuoteGestureListener gestureListener){
        this.gestureListener = gestureListener;
    }

    @Override
    public final void run() {
        // The adapter position is read again for each argument, so the holder must stay bound to
        // the same item while this runs.
        gestureListener.holder.getAdapter().listener.onFavoriteAdded(gestureListener.holder.getAdapter().quotes.get(this.gestureListener.holder.getAdapterPosition()).getQid(),gestureListener.holder.getAdapterPosition(),gestureListener.holder.getAdapter().quotes.get(this.gestureListener.holder.getAdapterPosition()).getQuote(),gestureListener.holder.getAdapter().quotes.get(this.gestureListener.holder.getAdapterPosition()).getAuthor());
    }
}
