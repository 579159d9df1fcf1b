package app.adapter;

public final class RemoveQuoteRunnable implements Runnable {
    public final QuoteGestureListener gestureListener;

    public RemoveQuoteRunnable(QuoteGestureListener gestureListener){
        this.gestureListener = gestureListener;
    }

    @Override
    public final void run() {
        // Passes the quote id, position, text and author to the listener, using the holder's
        // position as it is when this runs.
        gestureListener.holder.adapter.listener.a(gestureListener.holder.adapter.quotes.get(gestureListener.holder.g()).getQid(),gestureListener.holder.g(),gestureListener.holder.adapter.quotes.get(gestureListener.holder.g()).getQuote(),gestureListener.holder.adapter.quotes.get(gestureListener.holder.g()).getAuthor());

    }
}
