/*
 * Builds the quotes screen: a toolbar whose navigation click goes to QuotesBackClickListener, two
 * custom tabs inflated from the same layout, and a horizontal ViewPager2 filled by
 * HomePagerAdapter. No mediator links the tab strip and the pager. A page-change callback on the
 * pager and a tab-selected listener on the strip are the only connection, and both receive this
 * activity with its public view fields. For non-pro users who are online, a banner ad is
 * requested, and onDestroy asks AdsUtils to tear it down.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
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

public class QuotesActivity extends AppCompatActivity {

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

        // Light-status-bar mode paired with the white colour set next keeps the status bar content
        // readable.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new QuotesBackClickListener(this));
        tabLayout = findViewById(R.id.tabQuotes);
        viewPager = findViewById(R.id.viewPagerQuotes);
        bannerContainer = findViewById(R.id.banner_container);

        // Both conditions must hold; offline or pro users leave the banner container unfilled.
        if (NetworkState.isOnline() && !PreferenceUtility.getProVersion(this)) {
            AdsUtils.loadBanner(this, bannerContainer, getResources().getString(R.string.banner_id_editor));
        }


        // Inflated with no parent, so it is attached nowhere until setCustomView hands it to the
        // tab; the second tab repeats the same steps with its own icon and string.
        firstTabView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);

        firstTabTitle =  firstTabView.findViewById(R.id.tab_text);

        firstTabIcon =  firstTabView.findViewById(R.id.tab_image);

        TabLayout.Tab firstTab = tabLayout.newTab();

        firstTabIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_quotes_favorite));

        // Both tab titles use this same hard-coded text colour.
        firstTabTitle.setTextColor(Color.parseColor("#303030"));
        firstTabTitle.setText(getResources().getString(R.string.drawer_quotes));

        firstTab.setCustomView(firstTabView);

        // Only the first tab added is selected.
        tabLayout.addTab(firstTab);

        secondTabView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        secondTabTitle =  secondTabView.findViewById(R.id.tab_text);
        secondTabIcon =  secondTabView.findViewById(R.id.tab_image);
        TabLayout.Tab secondTab = tabLayout.newTab();
        secondTabIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_heart_favorite));

        secondTabTitle.setTextColor(Color.parseColor("#303030"));
        secondTabTitle.setText(getResources().getString(R.string.favorite));

        secondTab.setCustomView(secondTabView);

        tabLayout.addTab(secondTab);

        // Pages come from this adapter, not from the two tabs added above.
        pagerAdapter = new HomePagerAdapter(this);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        viewPager.setAdapter(pagerAdapter);

        // Both listeners are added after the tabs, so the automatic selection of the first tab
        // during addTab does not reach TabPageSyncListener.
        viewPager.registerOnPageChangeCallback(new QuotesPageListener(this));
        tabLayout.addOnTabSelectedListener(new TabPageSyncListener(this));
    }

    @Override
    public void onDestroy() {
        // Called on every destroy, including when onCreate skipped the banner because the user was
        // offline or pro.
        AdsUtils.destroyBanner();
        super.onDestroy();
    }
}
