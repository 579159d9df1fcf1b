/*
 * Binds quote models to rows showing the text, author, favorite icon and an optional tooltip, and
 * turns gestures into quote actions. Each holder builds one GestureDetector. A single tap flashes
 * the pressed state and posts CopyQuoteRunnable after 250 ms. A double tap posts
 * RemoveQuoteRunnable or FavoriteQuoteRunnable after 400 ms, playing a heart animation first when
 * the quote is not yet a favorite. The constructor sets only the context, so quotes and listener
 * must be assigned before the list is shown.
 */
package app.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.QuoteActionListener;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.models.QuoteModel;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;
import com.brarevia.gradientbackgroundquote.widgets.likeanimation.HeartButtonView;

import java.util.ArrayList;

/**
 * Quote list. A single tap copies. A double tap removes the quote in readOnly mode, and otherwise
 * marks it as a favorite.
 */
public class QuoteAdapter extends RecyclerView.Adapter<QuoteAdapter.QuoteViewHolder> {
    /**
     * Receiver for quote actions; assigned from outside, never in this class.
     */
    public QuoteActionListener listener;
    public Context context;
    /**
     * Must be set before binding; getItemCount and onBindViewHolder read it without a null check.
     */
    public ArrayList<QuoteModel> quotes;
    /**
     * False by default. When true, double tap removes instead of favoriting, and bind leaves the
     * tooltip's visibility as it was.
     */
    public boolean readOnly;

    public QuoteAdapter(Context context) {
        this.context = context;
    }

    @Override
    public QuoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuoteViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_quotes, parent, false));
    }

    @Override
    public void onBindViewHolder(QuoteViewHolder quoteViewHolder, int i) {
        QuoteModel quoteModel = this.quotes.get(i);
        quoteViewHolder.quoteText.setText(quoteModel.getQuote());
        quoteViewHolder.authorText.setText(this.context.getResources().getString(R.string.txt_author, quoteModel.getAuthor()));
        // Hidden on every bind, so a row recycled while its heart was showing starts without it.
        quoteViewHolder.heartButton.setVisibility(View.GONE);
        // The tooltip needs both the stored preference and adapter position 1.
        if (!this.readOnly) {
            // The tooltip is shown on the second item only.
            if (!PreferenceUtility.getShowToolTipQuote(this.context) || quoteViewHolder.getAdapterPosition() != 1) {
                quoteViewHolder.tooltipLayout.setVisibility(View.GONE);
            } else {
                quoteViewHolder.tooltipLayout.setVisibility(View.VISIBLE);
            }
        }
        // Attached whatever the mode or visibility, and replaced on every bind.
        quoteViewHolder.tooltipText.setOnTouchListener(new ToolTipQuoteTouchListener(quoteViewHolder));
        // The icon mirrors the model's favorite flag on each bind.
        if (quoteModel.isFavorite()) {
            quoteViewHolder.favoriteIcon.setVisibility(View.VISIBLE);
        } else {
            quoteViewHolder.favoriteIcon.setVisibility(View.GONE);
        }
        // Replaced on every bind and tied to this holder.
        quoteViewHolder.itemView.setOnTouchListener(new GestureTouchListener(quoteViewHolder));
    }

    @Override
    public int getItemCount() {
        return this.quotes.size();
    }

    /**
     * Views are found once per holder. The GestureDetector is built here with the outer adapter's
     * context, so it lives as long as the holder.
     */
    public class QuoteViewHolder extends RecyclerView.ViewHolder {
        public TextView quoteText;
        public TextView authorText;
        public HeartButtonView heartButton;
        public ImageView favoriteIcon;
        public AppCompatTextView tooltipText;
        public LinearLayout tooltipLayout;
        public GestureDetector gestureDetector;

        public QuoteViewHolder(View itemView) {
            super(itemView);
            this.quoteText = (TextView) itemView.findViewById(R.id.txt_quote);
            this.authorText = (TextView) itemView.findViewById(R.id.txt_author);
            this.heartButton = (HeartButtonView) itemView.findViewById(R.id.heartButtonView);
            this.favoriteIcon = (ImageView) itemView.findViewById(R.id.img_favorite);
            this.tooltipText = (AppCompatTextView) itemView.findViewById(R.id.txt_tooltip);
            this.tooltipLayout = (LinearLayout) itemView.findViewById(R.id.ll_tooltip);
            // The anonymous listener's holder field is this holder, which the posted runnables
            // receive.
            this.gestureDetector = new GestureDetector(QuoteAdapter.this.context, new QuoteGestureListener(this) {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // Pressed state gives visual feedback; the copy itself is deferred to
                    // CopyQuoteRunnable, which receives this listener and the row.
                    itemView.setPressed(true);
                    new Handler(Looper.getMainLooper()).postDelayed(new CopyQuoteRunnable(this, itemView), 250);
                    return true;
                }

                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    // readOnly is read from the adapter at tap time, so a mode change applies to
                    // rows already bound.
                    if (QuoteViewHolder.this.getAdapter().readOnly) {
                        itemView.setPressed(true);
                        QuoteViewHolder.this.heartButton.setVisibility(View.GONE);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public final void run() {
                                itemView.setPressed(false);
                            }
                        }, 250);
                        // Removal runs 400 ms after the tap, after the 250 ms press flash has
                        // ended; the position is read then, not at tap time.
                        new Handler(Looper.getMainLooper()).postDelayed(new RemoveQuoteRunnable(this), 400);
                    } else if (QuoteViewHolder.this.getAdapter().quotes.get(QuoteViewHolder.this.getAdapterPosition()).isFavorite()) {
                        // Already a favorite: the same 250 ms flash and 400 ms delay as the
                        // readOnly branch, but FavoriteQuoteRunnable runs, with no heart
                        // animation.
                        itemView.setPressed(true);
                        QuoteViewHolder.this.heartButton.setVisibility(View.GONE);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public final void run() {
                                itemView.setPressed(false);
                            }
                        }, 250);
                        new Handler(Looper.getMainLooper()).postDelayed(new FavoriteQuoteRunnable(this), 400);
                    } else {
                        // Play the like animation, then hide the heart again.
                        QuoteViewHolder.this.heartButton.performClick();
                        // The heart stays visible until HeartHideRunnable hides it 1000 ms
                        // later.
                        QuoteViewHolder.this.heartButton.setVisibility(View.VISIBLE);
                        itemView.setPressed(true);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public final void run() {
                                itemView.setPressed(false);
                            }
                        }, 250);
                        // The favorite action at 400 ms runs before this hide at 1000 ms, so the
                        // heart is still visible when it runs.
                        new Handler(Looper.getMainLooper()).postDelayed(new HeartHideRunnable(QuoteViewHolder.this), 1000);
                        new Handler(Looper.getMainLooper()).postDelayed(new FavoriteQuoteRunnable(this), 400);
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    // Consumes the follow-up events of the double tap, so they are not handled
                    // elsewhere.
                    return true;
                }
            });
        }

        /**
         * Lets the anonymous gesture listener reach the outer adapter's readOnly flag and quote
         * list.
         */
        final QuoteAdapter getAdapter() {
            return QuoteAdapter.this;
        }
    }

    /**
     * Gesture listener of one row; the runnables it posts reach the row through holder.
     */
    public static class QuoteGestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * Row this listener belongs to; the runnables it posts reach the row through it.
         */
        public final QuoteViewHolder holder;

        public QuoteGestureListener(QuoteViewHolder holder) {
            this.holder = holder;
        }
    }
}
