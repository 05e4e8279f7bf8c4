/*
 * Hosts three pager pages under a tab strip and opens on a requested tab. start(context, tab) puts
 * the index in the intent. The setup method a(Bundle) builds the pages and wires the tabs to the
 * pager. It then selects that index and calls j_2.clearUnreadMessages(). The layout comes from
 * b(Bundle).
 */
package com.vellara.mvp.ui.activity.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.community.contract.CommunityView;
import app.community.di.DaggerMyMessageComponent;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.f_2;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.community.MyMessagePresenter;
import com.vellara.mvp.ui.fragment.community.MyCommunityFragment;
import com.vellara.mvp.ui.fragment.community.NoticeFragment;

/**
 * My messages: comments (tab 0) and likes (tab 1) others left on my posts, and notices (tab 2).
 * Opening it clears the unread count.
 */
public class MyMessageActivity extends f_2<MyMessagePresenter> implements CommunityView {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Opens on the first tab.
     */
    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int tab) {
        Intent intent = new Intent(context, MyMessageActivity.class);
        intent.putExtra("isInitToolbar", true);
        // Read back in a(Bundle), which falls back to 0 when the extra is missing.
        intent.putExtra("extra_tab_index", tab);
        context.startActivity(intent);
    }

    @Override
    public void a(@NonNull com.jess.arms.b.a.a appComponent) {
        DaggerMyMessageComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_message;
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        setTitle(" ");
        // The fragments are built once here, and getItem hands back these same instances. The two
        // MyCommunityFragment pages differ only in the number passed to newInstance.
        final Fragment[] pages = {MyCommunityFragment.newInstance(2), MyCommunityFragment.newInstance(3), NoticeFragment.newInstance()};
        // Same order as pages: titles[i] labels pages[i], so both arrays must keep the same
        // length.
        final int[] titles = {R.string.community_tab_comments, R.string.community_tab_likes, R.string.community_tab_notices};
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state; the other pages stay at most started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        // The tabs take their labels from getPageTitle, so this must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // ViewPager clamps an index that is out of range: 5 selects the last page (2) and -1
        // selects the first.
        viewPager.setCurrentItem(getIntent().getIntExtra("extra_tab_index", 0));
        // Runs on every setup, so the count is cleared as soon as the screen opens, whichever tab
        // is shown.
        j_2.clearUnreadMessages();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
