/*
 * Shows two pages, an agenda fragment and a rank fragment, in a ViewPager tied to a TabLayout,
 * with a back image that closes the activity. a(Bundle) calls initTabs, which builds the fragment
 * list, gives the pager a c_2 adapter over that list, links the tabs to the pager, then sets tab
 * titles and colours. initTabs reads the bound tabLayout and viewPager fields, so they must be set
 * before it runs. a(appComponent) injects the activity through a Dagger component built with this
 * activity as its view.
 */
package com.vellara.mvp.ui.activity.match;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.component.match.DaggerMatchAdvanceComponent;
import app.component.match.MatchAdvanceComponent;
import app.settings.FeedbackView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.c_2;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.match.MatchAdvancePresenter;
import com.vellara.mvp.ui.fragment.match.MatchAdvanceAgendaFragment;
import com.vellara.mvp.ui.fragment.match.MatchAdvanceRankFragment;

import java.util.ArrayList;
import java.util.List;

public class MatchAdvanceActivity extends f_2<MatchAdvancePresenter> implements FeedbackView {
    @BindView(R.id.imgBack)
    ImageView imgBack;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    List<Fragment> fragments;
    /**
     * Entry i becomes the title of tab i, so this array must not be longer than the fragment list:
     * getTabAt returns null past the last tab.
     */
    private int[] tabTitles = {R.string.STRID_advance_agenda, R.string.STRID_advance_rank};

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    @Override
    public void g(String message) {

    }

    @Override
    public void a(Bundle bundle) {
        initTabs();
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        MatchAdvanceComponent.Builder builder = DaggerMatchAdvanceComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        // The builder is given both the app component and this view before build, and inject then
        // fills this activity's injected members.
        builder.build().inject(this);
    }

    @Override
    public int b(Bundle bundle) {
        return R.layout.activity_match_advance;
    }

    public void initTabs(){
        fragments = new ArrayList<>();
        fragments.add(new MatchAdvanceAgendaFragment());
        fragments.add(new MatchAdvanceRankFragment());

        viewPager.setAdapter(new c_2(getSupportFragmentManager(), fragments));
        // A limit equal to the page count (2 here) keeps both fragments alive, so switching tabs
        // does not recreate either one.
        viewPager.setOffscreenPageLimit(fragments.size());
        // With autoRefresh false, the tabs are built once from the adapter and are not rebuilt
        // when the adapter's data changes. The loop below then overwrites their text.
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        // The unselected colour follows ThemeUtils.isNightMode as read at this call, and the
        // selected colour is colorPrimary. A later mode change does not recolour the tabs until
        // initTabs runs again.
        tabLayout.setTabTextColors(getResources().getColor(ThemeUtils.isNightMode ? R.color.c_333_night : R.color.c_333), getResources().getColor(R.color.colorPrimary));
    }

    @OnClick({R.id.imgBack})
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
