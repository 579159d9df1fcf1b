/*
 * Comparator that sorts media newest first by getDateAdded. For example, dates 200 and 100 compare
 * as -1, so the item dated 200 comes first, and equal dates give 0.
 */
package app.ui.listeners;

import com.brarevia.gradientbackgroundquote.models.Media;

import java.util.Comparator;

public final class MediaDateComparator implements Comparator<Media> {

    public static final MediaDateComparator INSTANCE = new MediaDateComparator();

    @Override
    public final int compare(Media media1, Media media2){
        long dateAdded2 = media1.getDateAdded();
        long dateAdded1 = media2.getDateAdded();
        return (dateAdded2 < dateAdded1)
                ? 1 :
                (dateAdded2 > dateAdded1) ? -1 : 0;
    }

    public MediaDateComparator() {
    }
}
