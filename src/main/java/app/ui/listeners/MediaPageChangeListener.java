package app.ui.listeners;

import androidx.viewpager2.widget.ViewPager2;

import com.brarevia.gradientbackgroundquote.ui.activity.MediaViewerActivity;

/**
 * Page callback whose overrides are all empty, so page events cause no work here.
 */
public class MediaPageChangeListener extends ViewPager2.e_2 {
    public MediaPageChangeListener(MediaViewerActivity activity) {
    }

    @Override
    public void a(int state) {
    }

    @Override
    public void b(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void c(int state) {
    }
}
