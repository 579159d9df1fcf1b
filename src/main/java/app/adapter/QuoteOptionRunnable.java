/*
 * Reports the quote currently bound to the holder to the adapter listener through onFavoriteAdded,
 * passing its qid, adapter position, text and author.
 */
package app.adapter;

public final class QuoteOptionRunnable implements Runnable {
    public final QuoteAdapter.QuoteGestureListener gestureListener;

    public QuoteOptionRunnable(QuoteAdapter.QuoteGestureListener gestureListener){
        this.gestureListener = gestureListener;
    }

    @Override
    public final void run() {
        // Every argument indexes the quotes list by the holder's current adapter position, which
        // must be a bound position.
        gestureListener.holder.getAdapter().listener.onFavoriteAdded(gestureListener.holder.getAdapter().quotes.get(gestureListener.holder.getAdapterPosition()).getQid(),gestureListener.holder.getAdapterPosition(),gestureListener.holder.getAdapter().quotes.get(gestureListener.holder.getAdapterPosition()).getQuote(),gestureListener.holder.getAdapter().quotes.get(gestureListener.holder.getAdapterPosition()).getAuthor());
    }
}
