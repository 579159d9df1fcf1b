/*
 * Reports the quote currently bound to the holder to the adapter listener's onFavoriteRemoved,
 * passing its qid, adapter position, text and author.
 */
package app.adapter;

public final class RemoveQuoteRunnable implements Runnable {
    public final QuoteAdapter.QuoteGestureListener gestureListener;

    public RemoveQuoteRunnable(QuoteAdapter.QuoteGestureListener gestureListener){
        this.gestureListener = gestureListener;
    }

    @Override
    public final void run() {
        // The adapter position is read again for each argument, so it must stay valid and
        // unchanged while this runs.
        gestureListener.holder.getAdapter().listener.onFavoriteRemoved(gestureListener.holder.getAdapter().quotes.get(gestureListener.holder.getAdapterPosition()).getQid(),gestureListener.holder.getAdapterPosition(),gestureListener.holder.getAdapter().quotes.get(gestureListener.holder.getAdapterPosition()).getQuote(),gestureListener.holder.getAdapter().quotes.get(gestureListener.holder.getAdapterPosition()).getAuthor());

    }
}
