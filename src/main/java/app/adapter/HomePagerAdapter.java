/*
 * Supplies the two pages of a ViewPager2: a new AllQuotesFragment for position 0, a new
 * FavoritesFragment for any other position, with the count fixed at two.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.quotes.ui.AllQuotesFragment;
import app.quotes.ui.FavoritesFragment;

public class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(FragmentActivity fa) {
        super(fa);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public Fragment createFragment(int position) {
        // Page 0 is the "Quotes" tab, page 1 the "Favorite" tab.
        return position == 0 ? new AllQuotesFragment() : new FavoritesFragment();
    }
}
