package app.adapter;

public final class FavoriteQuoteRunnable implements Runnable {
    public final QuoteGestureListener gestureListener;

    public FavoriteQuoteRunnable(QuoteGestureListener gestureListener){
        this.gestureListener = gestureListener;
    }

    @Override
    public final void run() {
        // Passes the quote id, position, text and author for the holder's position as it is when
        // this runs.
        gestureListener.holder.adapter.listener.f(gestureListener.holder.adapter.quotes.get(this.gestureListener.holder.g()).getQid(),gestureListener.holder.g(),gestureListener.holder.adapter.quotes.get(this.gestureListener.holder.g()).getQuote(),gestureListener.holder.adapter.quotes.get(this.gestureListener.holder.g()).getAuthor());
    }
}
