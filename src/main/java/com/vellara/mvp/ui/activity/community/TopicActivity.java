/*
 * Connects the nine @BindView fields of TopicActivity to views in the inflated layout by id, and
 * nulls them all when unbind is called.
 */
package com.vellara.mvp.ui.activity.community;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.community.di.DaggerTopicComponent;
import app.community.contract.SearchView;

import com.coorchice.library.SuperTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.c_2;
import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.presenter.community.TopicPresenter;
import com.vellara.mvp.ui.fragment.community.CommRecommendFragment;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one tag's topic page, with a collapsing header holding the tag name and counts above two
 * tabs of CommRecommendFragment. The toolbar title switches to the tag name once the header
 * collapses. a() reads the Tag passed by start(), stores it on j_2 and builds one fragment per tab
 * title. onResume adds the offset listener and onPause removes it, so the title follows scrolling
 * only while the screen is resumed.
 */
public class TopicActivity extends f_2<TopicPresenter> implements SearchView, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvTagName)
    TextView tvTagName;
    @BindView(R.id.stvTopicCount)
    SuperTextView stvTopicCount;
    @BindView(R.id.stvTopicViewCount)
    SuperTextView stvTopicViewCount;

    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.toolbar_title)
    TextView tvTitle;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;

    /**
     * Records which title is showing, so updateTitle runs only when the state flips and not on
     * every offset event.
     */
    boolean showTitleCustom = false;


    public static void start(Context context, Tag tag) {
        Intent intent = new Intent(context, TopicActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_tag", tag);
        context.startActivity(intent);
    }

    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The order of this array matches the order of the fragments list, and each index gets its
     * title.
     */
    private int[] tabTitles = new int[]{R.string.STRID_community_new, R.string.STRID_community_hot};


    @Override
    public int b(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_topic;
    }

    @Override
    public void a(@NonNull com.jess.arms.b.a.a appComponent) {
        DaggerTopicComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void a(@Nullable Bundle savedInstanceState) {
        setTitle(getString(R.string.STRID_topic));
        Tag tag = (Tag) getIntent().getSerializableExtra("intent_param_tag");
        // The tag name is written to the header only when the extra is present.
        if (tag != null) {
            j_2.tag = tag;
            tvTagName.setText(j_2.tag.tagName);
        }
        // Index 0 uses sort value 2 and the first title, and index 1 uses sort value 1 and the
        // second title. Both fragments take the tag's tagID.
        fragments.add(CommRecommendFragment.newInstanceWithSort(2, j_2.tag.tagID));
        fragments.add(CommRecommendFragment.newInstanceWithSort(1, j_2.tag.tagID));

        viewPager.setAdapter(new c_2(getSupportFragmentManager(), fragments));
        // Passing false leaves the titles to the loop below, which sets them by index. That loop
        // expects as many tabs as tabTitles entries, which is 2 here.
        tabLayout.setupWithViewPager(viewPager, false);

        for (int i = 0; i < tabTitles.length; i++)
            tabLayout.getTabAt(i).setText(tabTitles[i]);

        // The unselected text color follows ThemeUtils.nightMode, and the selected color is always
        // colorPrimary.
        tabLayout.setTabTextColors(
                getActivity().getResources().getColor(ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333),
                getActivity().getResources().getColor(R.color.colorPrimary)
        );

        // With the limit set to the number of fragments, which is 2, neither page is torn down
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());

    }


    /**
     * The runnable reads showTitleCustom when it runs on the UI thread, and it shows either the
     * tag name or the plain topic string.
     */
    public void updateTitle() {
        Timber.d("MBCOMICS: showTitleCustom = " + showTitleCustom, new Object[0]);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvTitle.setText(showTitleCustom ? j_2.tag.tagName : getString(R.string.STRID_topic));
            }
        });
    }

    public void setTopicCounts(int reviewCount, int viewCount) {
        stvTopicCount.setText(GameDataHelper.formatCount(reviewCount));
        stvTopicViewCount.setText(GameDataHelper.formatCount(viewCount));
    }


    @Override
    public void g(String text) {
        ToastUtils.showToast(getActivity(), text);
    }

    /**
     * The offset is 0 when the header is fully expanded and grows more negative as it collapses.
     * For example, -100 restores the default title, while -148 or -200 switches to the tag name.
     * The flag checks mean each change of state calls updateTitle once.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The tag name takes over the toolbar title once the header is collapsed past the threshold
        if (showTitleCustom != false && offset > -148) {
            showTitleCustom = false;
            updateTitle();
        } else if (showTitleCustom != true && offset <= -148) {
            showTitleCustom = true;
            updateTitle();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    public Activity getActivity() {
        return this;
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
    public void J() {
        g_2.b(this);
    }


}
