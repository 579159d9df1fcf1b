/*
 * Keeps the quotes screen's two-tab header in step with its ViewPager2. When a page is selected,
 * it selects the matching tab and recolours both tab icons and both titles.
 */
package app.ui.listeners;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.viewpager2.widget.ViewPager2;

import com.brarevia.gradientbackgroundquote.ui.activity.QuotesActivity;

public class QuotesPageListener extends ViewPager2.OnPageChangeCallback {

    public final QuotesActivity activity;

    public QuotesPageListener(QuotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                activity.tabLayout.selectTab(activity.tabLayout.getTabAt(0), true);
                // Each case sets all four views, so no colour left over from the previous page
                // remains. The active tab gets its own accent tint, and the inactive tab gets
                // #afafaf for both icon and title.
                activity.firstTabIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#4b81ec")));
                activity.secondTabIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#afafaf")));
                activity.firstTabTitle.setTextColor(Color.parseColor("#303030"));
                activity.secondTabTitle.setTextColor(Color.parseColor("#afafaf"));
                break;

            case 1:
                activity.tabLayout.selectTab(activity.tabLayout.getTabAt(1), true);
                activity.firstTabIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#afafaf")));
                activity.secondTabIcon.setImageTintList(ColorStateList.valueOf(Color.parseColor("#ff6868")));
                activity.firstTabTitle.setTextColor(Color.parseColor("#afafaf"));
                activity.secondTabTitle.setTextColor(Color.parseColor("#303030"));
                break;

            // Any position other than 0 or 1 leaves the tabs and colours as they were.
            default:
                break;
        }
    }

}
