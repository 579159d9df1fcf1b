/*
 * Orders Media objects by getDateAdded, largest value first, for use in sorting calls. It is a raw
 * Comparator that casts both arguments, so comparing anything that is not a Media throws
 * ClassCastException.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.models.Media;

import java.util.Comparator;

/**
 * Holds no state, so one INSTANCE is shared.
 */
public final class MediaViewerDateComparator implements Comparator {

    public static final MediaViewerDateComparator INSTANCE = new MediaViewerDateComparator();

    // newest first
    @Override
    public final int compare(Object o1, Object o2) {
        // Compares the values instead of subtracting them, so large dates cannot overflow. Equal
        // dates give 0.
        return (((Media) o1).getDateAdded() < ((Media) o2).getDateAdded()) ? 1 : (((Media) o1).getDateAdded() > ((Media) o2).getDateAdded()) ? -1 : 0;
    }
}
