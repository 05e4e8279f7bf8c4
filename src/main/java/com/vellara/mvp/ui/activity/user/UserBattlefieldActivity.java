/*
 * Shows a pager with a single tab holding one TabBattleNewFragment, built for the account id read
 * from the launch intent. It uses the same TabLayout and ViewPager setup as the other pager
 * screens, with one title, and shows messages as toasts.
 */
package com.vellara.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.mvp.contract.follow.RecommendPageView;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.c_2;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.user.UserBattlefieldPresenter;
import com.vellara.mvp.ui.fragment.TabBattleNewFragment;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class UserBattlefieldActivity extends f_2<UserBattlefieldPresenter> implements RecommendPageView {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    List<Fragment> fragments;

    /**
     * One title for the one fragment, so the title loop below runs once.
     */
    private int[] tabTitles = {
            R.string.STRID_main_tab_battle
    };

    /**
     * accountID is read back in a(Bundle) under the same key.
     */
    public static void launch(Context context,int accountID){
        Intent intent = new Intent(context, UserBattlefieldActivity.class);
        intent.putExtra("isInitToolbar",true);
        intent.putExtra("intent_param_user_account_id",accountID);
        context.startActivity(intent);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_user_battle_field;
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {

    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        setTitle("");

        // A missing extra gives account id 0.
        int accountID =
                getIntent().getIntExtra("intent_param_user_account_id", 0);

        Timber.d("DEMOAPP: accountID = " + accountID);

        fragments = new ArrayList<>();
        TabBattleNewFragment battle = TabBattleNewFragment.newInstance(accountID);

        fragments.add(battle);

        c_2 adapter = new c_2(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        // The tab is created from the adapter, so its title is set afterwards; autoRefresh false
        // keeps it from being rebuilt.
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < tabTitles.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(tabTitles[i]);
        }

        // Unselected tab text follows the night-mode flag, and the selected tab uses the primary
        // color.
        tabLayout.setTabTextColors(getResources().getColor(ThemeUtils.nightMode?R.color.c_333_night:R.color.c_333), getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void g(String msg) {
        // getActivity returns this activity, so the toast uses it as its context.
        ToastUtils.showToast(getActivity(),msg);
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

    public Activity getActivity() {
        return this;
    }
}
