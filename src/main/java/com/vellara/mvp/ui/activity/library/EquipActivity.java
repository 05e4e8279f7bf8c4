/*
 * Screen that shows one EquipmentFragment page per entry of titleResIds, in tabs. launch() starts
 * it with a fixed extra. b() supplies the layout id. a(Bundle) sets the title, builds the pager
 * and picks the tab strip background for night or day mode. setupViewPager creates the pages,
 * hands them to the adapter, links the tab layout, labels each tab and logs an event whenever a
 * tab becomes selected.
 */
package com.vellara.mvp.ui.activity.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.hero.e_2;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.c_2;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.library.EquipPresenter;
import com.vellara.mvp.ui.fragment.library.EquipmentFragment;
import com.vellara.mvp.ui.widget.tablayout.DachshundTabLayout;

import java.util.ArrayList;
import java.util.List;

public class EquipActivity extends f_2<EquipPresenter> implements e_2 {

    @BindView(R.id.tabLayout)
    DachshundTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.rlTabLayout)
    RelativeLayout rlTabLayout;


    /**
     * Page list given to the adapter. Index i holds the fragment built with newInstance(i), which
     * matches the title at titleResIds[i].
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles in page order. Its length of six sets the number of fragments, the tabs labelled
     * and the offscreen limit.
     */
    private int[] titleResIds = {R.string.STRID_equip_attack, R.string.STRID_equip_magic,
            R.string.STRID_equip_defense, R.string.STRID_equip_movement,
            R.string.STRID_equip_jungling, R.string.STRID_equip_roaming};


    public static void launch(Context context) {
        Intent intent = new Intent(context, EquipActivity.class);
        // Every launch sets isInitToolbar to true, and nothing in this class reads it.
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {

    }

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
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_equip;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        setTitle(R.string.STRID_title_equip_activity);

        // 初始化titleTabLayout
        setupViewPager();

        // In night mode the tab strip gets the night divider colour; otherwise it is transparent.
        // The flag is read only here, so a later mode change is not applied to this background.
        rlTabLayout.setBackgroundColor(getResources().getColor(ThemeUtils.isNightMode      ? R.color.divider_bg_night
                : R.color.transparent));

    }


    @Override
    public void g(String message) {


    }

    /**
     * Returns the activity itself for callers that need an Activity.
     */
    public Activity getActivity() {
        return this;
    }


    public void setupViewPager() {
        // One fragment per title, created with its index, so page i and title i stay aligned.
        for (int i = 0; i < titleResIds.length; i++) {
            fragments.add(EquipmentFragment.newInstance(i));
        }

        viewPager.setAdapter(new c_2(getSupportFragmentManager(), fragments));
        // Titles are set after linking because setupWithViewPager builds the tabs from the
        // adapter. getTabAt(i) relies on there being one page per title, so both loops use the
        // same length.
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < titleResIds.length; i++) {
            tabLayout.getTabAt(i).setText(titleResIds[i]);
        }
        // Unselected tabs use c_333, or its night variant, and the selected tab uses colorPrimary.
        tabLayout.setTabTextColors(getResources().getColor(ThemeUtils.isNightMode ? R.color.c_333_night : R.color.c_333), getResources().getColor(R.color.colorPrimary));
        viewPager.setCurrentItem(0);

        // With the limit equal to the page count, every fragment stays alive once created, so
        // switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(titleResIds.length);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Logged on each change of selection, whether from a tap or a swipe, but not on
                // reselecting the current tab. It is also not logged for the initial page, because
                // the listener is added after setCurrentItem(0).
                App.logEvent("ClientLog", Action.Equip_TabSlide);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

    }


}
