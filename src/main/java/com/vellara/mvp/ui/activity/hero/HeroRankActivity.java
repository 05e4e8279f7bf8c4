/*
 * Hosts three HrRankFragment pages in a ViewPager under a DachshundTabLayout, with tabs titled
 * classic, rank and brawl. It opens on the tab named by the intent_param_rank_type extra. The
 * screen has no injected parts, since a(appComponent) is empty.
 */
package com.vellara.mvp.ui.activity.hero;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.rank.HrRankFragment;
import com.vellara.mvp.ui.widget.tablayout.DachshundTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HeroRankActivity extends com.jess.arms.a.f_2
{
    @BindView(R.id.tabLayout)
    DachshundTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    List<Fragment> fragments;
    /**
     * The order must match the fragment list, and the array's length drives the title loop.
     */
    private int[] tabTitles = new int[]{
            R.string.STRID_hr_classic, R.string.STRID_hr_rank, R.string.STRID_hr_brawl
    };

    @Override
    public boolean a1()
    {
        return false;
    }

    @Override
    public int b(Bundle savedInstanceState)
    {
        return R.layout.activity_hero_rank;
    }

    @Override
    public void a(Bundle savedInstanceState)
    {
        fragments = new ArrayList<>();
        // Three separate instances made with no arguments; nothing passed here tells a page which
        // tab it sits on.
        fragments.add(HrRankFragment.newInstance());
        fragments.add(HrRankFragment.newInstance());
        fragments.add(HrRankFragment.newInstance());

        com.jess.arms.a.c_2 myFragPageAdapter =
                new com.jess.arms.a.c_2(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myFragPageAdapter);
        // A limit of 3 exceeds the largest distance between any two pages (2), so all three pages
        // are kept once created.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < tabTitles.length; i++)
        {
            // getTabAt(i) is used without a null check, so the pager must give at least as many
            // tabs as tabTitles has entries.
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        // A missing extra gives 0, the first tab.
        int rankType = getIntent().getIntExtra("intent_param_rank_type", 0);
        viewPager.setCurrentItem(validateTabIndex(rankType));
    }

    /**
     * Values below 3 pass through, and 3 or more fall back to 0: 2 stays 2, and 5 becomes 0.
     */
    public int validateTabIndex(int index)
    {
        if (index < 3)
        {
            return index;
        }
        return 0;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent)
    {
    }
}
