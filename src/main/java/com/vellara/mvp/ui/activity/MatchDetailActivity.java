/*
 * Shows one match across three fixed pages (info, data and discussion fragments) in a ViewPager
 * driven by a TabLayout, with a back button that finishes the screen. a(Bundle) builds the pages,
 * attaches them to the pager, then relabels the tabs from tabTitles, so the order of the fragment
 * list and of tabTitles must stay in step. a(appComponent) builds the Dagger component with this
 * activity as the module's view and injects it.
 */
package com.vellara.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.channel.ChannelSettingView;
import app.di.component.DaggerMatchDetailComponent;
import app.di.component.MatchDetailActivityComponent;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.c_2;
import com.jess.arms.application.f_2;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.MatchDetailActPresenter;
import com.vellara.mvp.ui.fragment.match.MatchDataFragment;
import com.vellara.mvp.ui.fragment.match.MatchDiscussionFragment;
import com.vellara.mvp.ui.fragment.match.MatchInfoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Match detail: info, data and discussion pages under one tab bar.
 */
public class MatchDetailActivity extends f_2<MatchDetailActPresenter> implements ChannelSettingView {
    // Title i labels fragment i.
    private final int[] tabTitles = {R.string.STRID_esport_video_info, R.string.STRID_esport_video_data, R.string.STRID_esport_video_discussion};

    @Override
    public void g(String message) {

    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        MatchDetailActivityComponent.MatchDetailActivityComponentBuilder builder = DaggerMatchDetailComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setMatchDetailModule(this);
        builder.build().inject(this);
    }

    @Override
    public int b(Bundle bundle) {
        return R.layout.activity_match_advance;
    }

    @Override
    public void a(Bundle bundle) {
        findViewById(R.id.imgBack).setOnClickListener(this::onClick);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // The order here must match tabTitles: index 0 is info, 1 is data and 2 is discussion.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MatchInfoFragment());
        fragments.add(new MatchDataFragment());
        fragments.add(new MatchDiscussionFragment());
        viewPager.setAdapter(new c_2(getSupportFragmentManager(), fragments));
        // A limit equal to the page count (3) keeps every page alive while swiping, so no page is
        // rebuilt when the user returns to it.
        viewPager.setOffscreenPageLimit(fragments.size());
        // The tabs exist only after this call, so the title loop must come after it. With
        // autoRefresh false, the tabs are not rebuilt from the adapter later, so the titles set
        // below stay.
        tabLayout.setupWithViewPager(viewPager, false);
        // getTabAt returns null for an index past the last tab, so tabTitles must not have more
        // entries than the pager has pages.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
