/*
 * Forwards every touch on a quote item to the holder's gesture detector and reports the event as
 * consumed only when the detector handled it.
 */
package app.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final QuoteAdapter.QuoteViewHolder holder;

    public GestureTouchListener(QuoteAdapter.QuoteViewHolder holder){
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return holder.gestureDetector.onTouchEvent(event);
    }
}
