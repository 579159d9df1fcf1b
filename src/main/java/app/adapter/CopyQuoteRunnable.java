/*
 * Turns off the pressed highlight of a quote item, then hands the holder's current quote to the
 * adapter listener's onQuotePicked. The position, quote text and author are all read from the
 * holder's adapter when the runnable runs, not when it is built.
 */
package app.adapter;

import android.view.View;

import com.brarevia.gradientbackgroundquote.R;

public final class CopyQuoteRunnable implements Runnable {
    public final QuoteAdapter.QuoteGestureListener gestureListener;
    public final View view;

    public CopyQuoteRunnable(QuoteAdapter.QuoteGestureListener gestureListener, View view){
        this.gestureListener = gestureListener;
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setPressed(false);

        // The holder must still be bound, because its adapter position indexes the quotes list.
        // The author line is the txt_author string formatted with the author and prefixed with a
        // newline.
        this.gestureListener.holder.getAdapter().listener.onQuotePicked(this.gestureListener.holder.getAdapterPosition(),this.gestureListener.holder.getAdapter().quotes.get(this.gestureListener.holder.getAdapterPosition()).getQuote(),"\n"+this.gestureListener.holder.getAdapter().context.getResources().getString(R.string.txt_author,this.gestureListener.holder.getAdapter().quotes.get(this.gestureListener.holder.getAdapterPosition()).getAuthor()));
    }
}
