/*
 * Turns a drag over a RecyclerView into range-selection callbacks. Whoever starts a selection sets
 * active and all four positions directly on the public fields. From then on, onInterceptTouchEvent
 * hands each event to onTouchEvent, which maps the finger to an adapter position. updateRange then
 * reports only the difference between the previous range and the new one, as inclusive spans.
 */
package app.ui.selection;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-select over a range of a RecyclerView. A long press sets active and the four positions;
 * while active, moving the finger extends the range from startPosition to the item under it and
 * the listener is told which items entered or left the range. Lifting the finger ends it.
 */
public class SelectionHelper implements RecyclerView.OnItemTouchListener {

    public interface Listener {
        void onSelectChange(int start, int end, boolean isSelected);
    }

    public interface StartListener extends Listener {
        void onSelectionStarted(int start);
    }

    public boolean active;
    /**
     * NO_POSITION is -1. It means no drag has set a position yet.
     */
    public int startPosition = RecyclerView.NO_POSITION;
    public int endPosition = RecyclerView.NO_POSITION;
    /**
     * lastStartPosition and lastEndPosition hold the range last reported, both inclusive. They
     * must be set to the starting range when a drag begins, or the first updateRange compares
     * against -1.
     */
    public int lastStartPosition = RecyclerView.NO_POSITION;
    public int lastEndPosition = RecyclerView.NO_POSITION;
    public Listener listener;

    public SelectionHelper(Listener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        // While active, the event that makes RecyclerView intercept is handled here as well, so it
        // is not lost. Returning true keeps the rest of the gesture away from scrolling and child
        // views.
        if (active) {
            onTouchEvent(recyclerView, event);
        }
        return active;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
                // child is null when the finger is over a gap or outside every item.
                // getChildAdapterPosition can also give NO_POSITION. Both cases are skipped below.
                int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                // A move that stays on the current end item changes nothing, so the listener is
                // told only when the range really changes.
                if (position != RecyclerView.NO_POSITION && position != endPosition) {
                    endPosition = position;
                    updateRange();
                }
                break;
            case MotionEvent.ACTION_UP:
            // Cancel ends the drag like a lift. The positions are left as they are until the next
            // start sets them.
            case MotionEvent.ACTION_CANCEL:
                active = false;
                break;
        }
    }

    /**
     * Example: last range 2..5 with startPosition 2, and the finger moves to 7. start stays 2, end
     * 7 > 5, so onSelectChange(6, 7, true) is sent. Moving back to 4 sends onSelectChange(5, 7,
     * false). Crossing the anchor with last range 2..4 and the finger on 0 gives 0..2, which sends
     * (0, 1, true) and then (3, 4, false).
     */
    private void updateRange() {
        int start = Math.min(startPosition, endPosition);
        int end = Math.max(startPosition, endPosition);
        if (start < lastStartPosition) {
            listener.onSelectChange(start, lastStartPosition - 1, true);
        } else if (start > lastStartPosition) {
            listener.onSelectChange(lastStartPosition, start - 1, false);
        }
        if (end > lastEndPosition) {
            listener.onSelectChange(lastEndPosition + 1, end, true);
        } else if (end < lastEndPosition) {
            listener.onSelectChange(end + 1, lastEndPosition, false);
        }
        lastStartPosition = start;
        lastEndPosition = end;
    }

    /**
     * Left empty, so a child asking RecyclerView not to intercept does not end or change an active
     * drag.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
