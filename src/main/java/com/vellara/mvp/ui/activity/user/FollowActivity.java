/*
 * Shows two tabs of follow lists for one account id read from the launch intent. The id is stored
 * in the static accountId field of j_2, then passed to two FollowDetailFragment instances: type 0
 * in the first tab and type 1 in the second. The pager shows them under the titles in tabTitles
 * and starts on the tab given by the default-index extra.
 */
package com.vellara.mvp.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.di.user.DaggerFollowComponent;
import app.mvp.contract.follow.FollowPageView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.c_2;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.user.FollowPresenter;
import com.vellara.mvp.ui.fragment.user.FollowDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class FollowActivity extends f_2<FollowPresenter> implements FollowPageView {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    List<Fragment> fragments;
    /**
     * Both fragments are held in fields as well as in the pager list.
     */
    FollowDetailFragment followersFragment;
    FollowDetailFragment followingFragment;
    /**
     * Titles by index: Following for page 0 and Followers for page 1, matching the order the
     * fragments are added.
     */
    private int[] tabTitles = {
            R.string.STRID_Following, R.string.STRID_Followers
    };

    /**
     * defaultIndex chooses the starting tab: 0 for the first list, 1 for the second.
     */
    public static void launch(Context context, int accountID, int defaultIndex){
        Intent intent = new Intent(context, FollowActivity.class);
        intent.putExtra("isInitToolbar",true);
        intent.putExtra("intent_param_user_account_id",accountID);
        intent.putExtra("intent_param_default_index",defaultIndex);
        context.startActivity(intent);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_follow;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerFollowComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {

        setTitle("");

        // An absent extra gives account id 0.
        j_2.accountId = getIntent().getIntExtra("intent_param_user_account_id",0);
        // A missing index opens the first tab.
        int defaultIndex = getIntent().getIntExtra("intent_param_default_index",0);

        fragments = new ArrayList<>();
        // The second argument tells the two lists apart; type 0 is added first so it sits under
        // the first title.
        followingFragment = FollowDetailFragment.newInstance(j_2.accountId, 0);
        followersFragment = FollowDetailFragment.newInstance(j_2.accountId, 1);
        fragments.add(followingFragment);
        fragments.add(followersFragment);

        c_2 adapter = new c_2(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // Titles are set by index after the tabs are created; with autoRefresh false, adapter
        // changes do not rebuild the tabs.
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(tabTitles[i]);
        }

        tabLayout.setTabTextColors(getResources().getColor(ThemeUtils.nightMode?R.color.c_333_night:R.color.c_333), getResources().getColor(R.color.colorPrimary));
        // ViewPager clamps an index outside 0 to 1 to the nearest page.
        viewPager.setCurrentItem(defaultIndex);
    }

    @Override
    public void g(String msg) {
    }

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void W() {
        g_2.c(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }
}
