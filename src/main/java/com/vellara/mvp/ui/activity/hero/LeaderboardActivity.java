/*
 * Shows two ranking pages, heroes (HrRankFragment) and players (PrRankFragment), in a ViewPager
 * under a DachshundTabLayout, reusing the activity_hero_rank layout. Each page selection is passed
 * to d_2.f().a with a page-specific code and is also logged with App.logEvent. dispatchTouchEvent
 * calls dismissTips on the player page whenever a touch moves more than 10 px or lifts. onDestroy
 * sends one more report before the activity goes away.
 */
package com.vellara.mvp.ui.activity.hero;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.fragment.rank.HrRankFragment;
import com.vellara.mvp.ui.fragment.rank.PrRankFragment;
import com.vellara.mvp.ui.widget.tablayout.DachshundTabLayout;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class LeaderboardActivity extends com.jess.arms.a.f_2
{
    @BindView(R.id.tabLayout)
    DachshundTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    List<Fragment> fragments;
    /**
     * Kept as fields so resetPlayerRank can reach the player page directly rather than through the
     * adapter.
     */
    HrRankFragment heroRankFragment;
    PrRankFragment playerRankFragment;
    /**
     * The order matches the fragment list: hero page first, player page second.
     */
    private int[] tabTitles = new int[]{
            R.string.STRID_rank_Hero, R.string.STRID_players
    };

    @Override
    public boolean a1()
    {
        return true;
    }

    public static void start(Context context)
    {
        Intent intent = new Intent(context, LeaderboardActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public int b(Bundle savedInstanceState)
    {
        // Same layout as HeroRankActivity, so the tabLayout and viewPager ids bound here come from
        // it.
        return R.layout.activity_hero_rank;
    }

    @Override
    public void a(Bundle savedInstanceState)
    {
        setTitle("");
        fragments = new ArrayList<>();
        heroRankFragment = HrRankFragment.newInstance();
        playerRankFragment = PrRankFragment.newInstance();
        fragments.add(heroRankFragment);
        fragments.add(playerRankFragment);

        com.jess.arms.a.c_2 myFragPageAdapter =
                new com.jess.arms.a.c_2(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(myFragPageAdapter);
        // With two pages, a limit of 2 keeps both alive.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < tabTitles.length; i++)
        {
            // getTabAt(i) is not null-checked, so the pager must provide both tabs.
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        // Unselected tab text uses the night or day shade of c_333, depending on
        // ThemeUtils.isNightMode; selected text uses colorPrimary.
        int tabColor = getResources().getColor(ThemeUtils.isNightMode ? R.color.c_333_night : R.color.c_333);
        tabLayout.setTabTextColors(tabColor, getResources().getColor(R.color.colorPrimary));
        // Opens on the hero page.
        viewPager.setCurrentItem(0);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                // Default for the hero page. Positions other than 0 and 1 return early and log
                // nothing.
                Action loggerEvent = Action.Rank_Hero;
                // Code 50 marks the hero page and 51 the player page in the d_2 report, while the
                // matching Action value goes to App.logEvent.
                if (position == 0)
                {
                    com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 50));
                    loggerEvent = Action.Rank_Hero;
                }
                else if (position == 1)
                {
                    com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 51));
                    loggerEvent = Action.Rank_Player;
                }
                else
                {
                    return;
                }
                // Runs for both known pages, after the matching d_2 report.
                App.logEvent("ClientLog", loggerEvent);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent)
    {

    }

    /**
     * Reaches only playerRankFragment; the hero page gets no dismissal.
     */
    public void resetPlayerRank()
    {
        playerRankFragment.dismissTips();
    }

    float touchDownX;
    float touchDownY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        Timber.d("MBCOMICS:ev = " + ev);

        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float disX = Math.abs(moveX - touchDownX);
                float disY = Math.abs(moveY - touchDownY);
                // Same 10 px rule as in HpRankActivity. Down at (50, 50) and a move to (62, 53)
                // gives disX 12, so the player tips are dismissed.
                if (disX > 10 || disY > 10)
                {
                    resetPlayerRank();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting always dismisses the tips.
                resetPlayerRank();
                break;
        }
        // The event always continues to the normal dispatch.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy()
    {
        // Reported with code 16 and the value of Z0() before super.onDestroy runs.
        com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 16, Z0()));
        super.onDestroy();
    }
}
