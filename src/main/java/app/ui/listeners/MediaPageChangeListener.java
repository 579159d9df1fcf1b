/*
 * Ties a ViewPager2 to the media viewer activity, reading mediaList and writing selectedPosition
 * and titleText on it.
 */
package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.brarevia.gradientbackgroundquote.ui.activity.MediaViewerActivity;

import java.io.File;

/**
 * Keeps the viewer's selectedPosition and title on the page shown; the scroll callbacks do no work.
 */
public class MediaPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final MediaViewerActivity activity;

    public MediaPageChangeListener(MediaViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.selectedPosition = position;
        // position indexes mediaList directly, so the pager and the list must stay in the same
        // order. Only the last path segment is shown: a path of /a/b/pic.png gives the title
        // pic.png.
        activity.titleText.setText(new File(activity.mediaList.get(position).getPath()).getName());
    }
}
