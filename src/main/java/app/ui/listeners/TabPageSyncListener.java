package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.brarevia.gradientbackgroundquote.ui.activity.QuotesActivity;

/**
 * Only c moves the pager; a and b are empty, so other tab events do nothing.
 */
public class TabPageSyncListener implements TabLayout.d_2 {

    public final QuotesActivity activity;

    public TabPageSyncListener(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.g_2 tab) {
    }

    @Override
    public void b(TabLayout.g_2 tab) {
    }

    @Override
    public void c(TabLayout.g_2 tab) {
        activity.viewPager.setCurrentItem(tab.d);
    }
}
