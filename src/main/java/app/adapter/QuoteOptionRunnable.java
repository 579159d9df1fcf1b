package app.adapter;

public final class QuoteOptionRunnable implements Runnable {
    public final QuoteGestureListener gestureListener;

    public QuoteOptionRunnable(QuoteGestureListener gestureListener){
        this.gestureListener = gestureListener;
    }

    @Override
    public final void run() {
        // Makes the same listener call, with the same arguments, as FavoriteQuoteRunnable. The
        // position is read at run time.
        gestureListener.holder.adapter.listener.f(gestureListener.holder.adapter.quotes.get(gestureListener.holder.g()).getQid(),gestureListener.holder.g(),gestureListener.holder.adapter.quotes.get(gestureListener.holder.g()).getQuote(),gestureListener.holder.adapter.quotes.get(gestureListener.holder.g()).getAuthor());
    }
}
