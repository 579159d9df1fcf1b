package app.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

public class HomePagerAdapter extends FragmentStateAdapter {
    public HomePagerAdapter(f.q.c.n fa) {
        super(fa);
    }

    @Override
    public int getItemCount() {
        // Always exactly two pages.
        return 2;
    }
}
