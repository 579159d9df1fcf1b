package app.adapter;

import android.view.View;

import com.brarevia.gradientbackgroundquote.R;

public final class CopyQuoteRunnable implements Runnable {
    public final QuoteGestureListener gestureListener;
    public final View view;

    public CopyQuoteRunnable(QuoteGestureListener gestureListener, View view){
        this.gestureListener = gestureListener;
        this.view = view;
    }

    @Override
    public final void run() {
        // The pressed state is cleared before the listener call.
        this.view.setPressed(false);

        // The position is read when this runs, not when the gesture began. The author is formatted
        // through R.string.txt_author and starts on a new line.
        this.gestureListener.holder.adapter.listener.d(this.gestureListener.holder.g(),this.gestureListener.holder.adapter.quotes.get(this.gestureListener.holder.g()).getQuote(),"\n"+this.gestureListener.holder.adapter.context.getResources().getString(R.string.txt_author,this.gestureListener.holder.adapter.quotes.get(this.gestureListener.holder.g()).getAuthor()));
    }
}
