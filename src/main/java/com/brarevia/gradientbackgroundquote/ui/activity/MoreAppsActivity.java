/*
 * Lists other apps in a two-column grid, taking the list from RemoteConfigUtils.getMoreApps. If
 * that list is present and non-empty, the adapter is attached at once and the spinner hidden.
 * Otherwise, including when getMoreApps throws, fetchDataFromRemoteConfig is started with this
 * activity, the spinner stays visible, and filling the grid is left to that call.
 */
package com.brarevia.gradientbackgroundquote.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MoreAppsAdapter;
import app.ui.listeners.MoreAppsBackClickListener;
import app.ui.common.decoration.GridSpacingDecoration;

import com.brarevia.gradientbackgroundquote.R;
import com.brarevia.gradientbackgroundquote.remote_config_fetch.MoreAppsDetails;
import com.brarevia.gradientbackgroundquote.remote_config_fetch.RemoteConfigUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class MoreAppsActivity extends AppCompatActivity {


    public RecyclerView recyclerView;
    public ArrayList<MoreAppsDetails> moreApps;
    public MoreAppsAdapter adapter;
    public Toolbar toolbar;
    public ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        getWindow().setStatusBarColor(Color.WHITE);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new MoreAppsBackClickListener(this));
        recyclerView=findViewById(R.id.rv_more_apps);

        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The same spanCount goes to both the layout manager and the decoration, so the spacing
        // matches the column count.
        int spanCount = 2;
        int spacing = getResources().getDimensionPixelSize(R.dimen.rv_margin);

        GridLayoutManager mLayoutManager = new GridLayoutManager(this, spanCount);
        GridSpacingDecoration itemDecoration = new GridSpacingDecoration(spacing, spanCount);

        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);


        // An exception here leaves moreApps null, which sends control to the remote fetch below.
        try {
            moreApps = RemoteConfigUtils.getMoreApps();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(moreApps != null && moreApps.size()> 0){
            progressBar.setVisibility(View.GONE);
            adapter = new MoreAppsAdapter(this,moreApps);
            recyclerView.setAdapter(adapter);
        }else {
            RemoteConfigUtils.fetchDataFromRemoteConfig(this);
        }

    }
}
