package com.brarevia.gradientbackgroundquote.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.HomePagerAdapter;
import app.ui.listeners.QuotesBackClickListener;
import app.ui.listeners.QuotesPageListener;
import app.ui.listeners.TabPageSyncListener;

import com.google.android.material.tabs.TabLayout;
import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.utils.AdsUtils;
import com.brarevia.gradientbackgroundquote.utils.NetworkState;
import com.brarevia.gradientbackgroundquote.utils.PreferenceUtility;

import f.b.c.i_2;

/**
 * Screen with two tabs built from the custom_tab layout, a horizontal ViewPager2 and, for free
 * users, a banner.
 */
public class QuotesActivity extends i_2 {

    public Toolbar toolbar;


    public TabLayout tabLayout;

    public HomePagerAdapter pagerAdapter;
    public ViewPager2 viewPager;
    public FrameLayout bannerContainer;

    public LinearLayout firstTabView;

    public AppCompatImageView firstTabIcon;

    public TextView firstTabTitle;
    public LinearLayout secondTabView;

    public AppCompatImageView secondTabIcon;

    public TextView secondTabTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);

        // Dark status bar icons, so they stay visible on the white status bar set next.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);

        toolbar = findViewById(R.id.toolbar);
        J(toolbar);
        toolbar.setNavigationOnClickListener(new QuotesBackClickListener(this));
        tabLayout = findViewById(R.id.tabQuotes);
        viewPager = findViewById(R.id.viewPagerQuotes);
        bannerContainer = findViewById(R.id.banner_container);

        // The banner loads only when online and the pro flag is not set.
        if (NetworkState.isOnline() && !PreferenceUtility.getProVersion(this)) {
            AdsUtils.loadBanner(this, bannerContainer, getResources().getString(R.string.banner_id_editor));
        }


        // Inflated without a parent so it can be attached to the tab as its custom view.
        firstTabView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);

        firstTabTitle =  firstTabView.findViewById(R.id.tab_text);

        firstTabIcon =  firstTabView.findViewById(R.id.tab_image);

        TabLayout.g_2 firstTab = tabLayout.h();

        firstTabIcon.setImageDrawable(f.j.c.a.c_2.b(this, R.drawable.ic_quotes_favorite));

        firstTabTitle.setTextColor(Color.parseColor("#303030"));
        firstTabTitle.setText(getResources().getString(R.string.drawer_quotes));

        // The custom view is assigned before the tab is added, so the tab is shown with this
        // layout.
        firstTab.e = firstTabView;

        firstTab.a();
        // The second argument is true only while the tab list is still empty, so only the first
        // tab added gets it.
        tabLayout.a(firstTab, tabLayout.o.isEmpty());

        // Same steps as the first tab. Tab order follows the order of these add calls.
        secondTabView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        secondTabTitle =  secondTabView.findViewById(R.id.tab_text);
        secondTabIcon =  secondTabView.findViewById(R.id.tab_image);
        TabLayout.g_2 secondTab = tabLayout.h();
        secondTabIcon.setImageDrawable(f.j.c.a.c_2.b(this, R.drawable.ic_heart_favorite));

        secondTabTitle.setTextColor(Color.parseColor("#303030"));
        secondTabTitle.setText(getResources().getString(R.string.favorite));

        secondTab.e = secondTabView;

        secondTab.a();
        tabLayout.a(secondTab, tabLayout.o.isEmpty());

        pagerAdapter = new HomePagerAdapter(this);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(pagerAdapter);

        viewPager.p.a.add(new QuotesPageListener(this));
        TabPageSyncListener tabSyncListener = new TabPageSyncListener(this);
        // Registered only if the list does not already contain it.
        if (!tabLayout.V.contains(tabSyncListener)) {
            tabLayout.V.add(tabSyncListener);
        }
    }

    @Override
    public void onDestroy() {
        // The banner is released before the activity is torn down.
        AdsUtils.destroyBanner();
        super.onDestroy();
    }
}
