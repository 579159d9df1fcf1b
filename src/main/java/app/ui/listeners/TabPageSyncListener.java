package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.brarevia.gradientbackgroundquote.ui.activity.QuotesActivity;

/**
 * Only onTabSelected moves the pager; reselect and unselect are empty, so other tab events do
 * nothing.
 */
public class TabPageSyncListener implements TabLayout.OnTabSelectedListener {

    public final QuotesActivity activity;

    public TabPageSyncListener(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.viewPager.setCurrentItem(tab.getPosition());
    }
}
