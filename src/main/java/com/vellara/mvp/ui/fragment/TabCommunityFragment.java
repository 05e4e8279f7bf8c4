/*
 * Builds the community screen as a ViewPager of feed fragments under a TabLayout, with three tabs
 * when the account is signed in and two for guests. A0 creates the fragments, tab titles,
 * drag-down tab flags and page listener in one pass. postTabIndex, tabSelectionHandle and
 * currentPage carry state from those listeners to the event handlers. Event-bus payloads with code
 * 1 refresh the feeds, and code 12 resets the last drag-down tab handler. A drag-down on the Posts
 * tab posts code 11, and the publish button opens PublishActivity unless requireLogin returns
 * true.
 */
package com.vellara.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.h;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.AppUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.activity.community.PublishActivity;
import com.vellara.mvp.ui.fragment.community.CommRecommendFragment;
import com.vellara.mvp.ui.fragment.community.PostFeedsFragment;
import com.vellara.mvp.ui.widget.tablayout.DragDownTabView;
import com.vellara.mvp.ui.widget.tablayout.TabLayoutHelper;
import com.vellara.mvp.ui.widget.zxing.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class TabCommunityFragment extends h {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.imgPublish)
    public ImageView imgPublish;

    @BindView(R.id.viewTopPadding)
    View viewPadding;

    /**
     * Set only when signed in at setup, so it stays null for guests; onPublishSuccess checks for
     * that before reloading.
     */
    PostFeedsFragment postFeedsFragment;
    CommRecommendFragment recommendFragment;
    CommRecommendFragment hotRecommendFragment;

    /**
     * Last handler passed to the drag-down listener; null until the first callback, which
     * OpenSortOrLate checks before resetting it.
     */
    public DragDownTabView.DragDownHandler tabSelectionHandle;
    List<Fragment> fragments;
    /**
     * Index of the Posts tab: 1 when signed in (after Following), 0 for guests; a drag-down on
     * this index posts event code 11.
     */
    int postTabIndex = 0;
    /**
     * Updated only by onPageSelected; the listener is attached after setCurrentItem, so the
     * starting value 1 is kept until the user changes page, for guests too.
     */
    public int currentPage = 1;

    /**
     * Title ids in tab order; each array's length must equal the fragment count for its mode (3
     * signed in, 2 guest), because every index is passed to getTabAt.
     */
    private int[] loggedInTitleIds = new int[]{R.string.STRID_community_following,
            R.string.STRID_Posts,
            R.string.STRID_main_tab_video};
    private int[] guestTitleIds = new int[]{R.string.STRID_Posts,
            R.string.STRID_main_tab_video};

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_community, container, false);
    }

    @Override
    protected void A0() {
        super.A0();

        applyStatusBarPadding();

        this.fragments = new ArrayList<>();
        // Sign-in state read once here decides the fragment list, the lock flags and postTabIndex;
        // the title block below queries it again.
        boolean isLogin = Account2.getInstance(getActivity()).isSignedIn();
        if (isLogin) {

            this.postFeedsFragment = PostFeedsFragment.newInstance(
                    2,
                    true
            );
            fragments.add(this.postFeedsFragment);
        }

        this.recommendFragment = CommRecommendFragment.newInstance(1, true);
        this.hotRecommendFragment = CommRecommendFragment.newInstanceOfType(4);


        fragments.add(recommendFragment);
        fragments.add(this.hotRecommendFragment);
        // Fragment order fixes tab order: signed in gives the Following feed, Posts, Video; guests
        // get Posts, Video.
        viewPager.setAdapter(new com.jess.arms.a.c_2(getChildFragmentManager(), fragments));
        // With autoRefresh false the tabs are not rebuilt on later adapter changes, so the titles
        // set below are not overwritten.
        tabLayout.setupWithViewPager(viewPager, false);
        // Unselected text uses the night or day grey according to ThemeUtils.nightMode; the
        // selected tab uses colorPrimary.
        tabLayout.setTabTextColors(getResources().getColor(ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333), getResources().getColor(R.color.colorPrimary));

        if (Account2.getInstance(getActivity()).isSignedIn()) {
            for (int i = 0; i < loggedInTitleIds.length; i++) {
                tabLayout.getTabAt(i).setText(loggedInTitleIds[i]);
            }
            // Signed-in users open on index 1, the Posts tab, rather than the Following feed;
            // guests open on index 0, which is also Posts.
            viewPager.setCurrentItem(1);
        } else {
            for (int i = 0; i < guestTitleIds.length; i++) {
                tabLayout.getTabAt(i).setText(guestTitleIds[i]);
            }
            viewPager.setCurrentItem(0);
        }


        // One flag per tab in tab order, handed to TabLayoutHelper; the single true entry sits at
        // the Posts tab and matches postTabIndex (signed in: false, true, false; guest: true,
        // false).
        List<Boolean> lockedTabs = new ArrayList<>();

        if (isLogin) {
            lockedTabs.add(false);
            lockedTabs.add(true);
            lockedTabs.add(false);
            this.postTabIndex = 1;
        } else {
            lockedTabs.add(true);
            lockedTabs.add(false);
            this.postTabIndex = 0;
        }

        TabLayoutHelper.setupDragDownTabs(tabLayout, lockedTabs, new DragDownTabView.DragDownListener() {
            @Override
            public void onDragDownChanged(int index, boolean dragDown, DragDownTabView.DragDownHandler handler) {
                Timber.d("COMMUNITY: index = " + index
                        + " on = " + dragDown, new Object[0]);
                // Only a drag-down (dragDown true) on the Posts tab posts the code 11 event; other
                // tabs and releases just record the handler.
                if (index == postTabIndex && dragDown) {
                    EventBus.getDefault().post(new PayloadEvent(11));
                }

                // Stored on every callback so a later code 12 event resets whichever tab reported
                // last.
                tabSelectionHandle = handler;

            }
        });

        // Keeping three pages on each side covers every tab in both modes, so switching tabs does
        // not destroy a feed page.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;

                // Logging applies only to the three-tab signed-in layout, so a guest's two pages
                // log nothing; for example, selecting page 2 logs Community_Tab_Video under
                // ClientLog.
                if (fragments.size() > 2) {
                    Action ac;
                    if (currentPage == 0) {
                        ac = Action.Community_Tab_Following;
                    } else if (currentPage == 1) {
                        ac = Action.Community_Tab_Post;
                    } else if (currentPage == 2) {
                        ac = Action.Community_Tab_Video;
                    } else {
                        return;
                    }
                    App.logEvent("ClientLog", ac);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    /**
     * The value from AppUtils.getClientType is used as the padding height in pixels: 0 hides the
     * view, a positive value shows it at that height with a 360dp width, and a negative value only
     * makes it visible with its layout size unchanged.
     */
    public void applyStatusBarPadding() {
        int height = AppUtils.getClientType();
        viewPadding.setVisibility(height == 0 ? View.GONE : View.VISIBLE);
        if (height > 0) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewPadding.getLayoutParams();
            params1.width = DensityUtils.dpToPx(getActivity(), 360.0F);
            params1.height = height;
            viewPadding.setLayoutParams(params1);
        }
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {

    }

    @Override
    public void a(Bundle savedInstanceState) {
    }

    @OnClick({R.id.imgPublish})
    public void onClicked(View v) {
        if (v.getId() == R.id.imgPublish) {
            // When requireLogin returns true the method stops here and PublishActivity is not
            // started.
            if (Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                return;
            }
            PublishActivity.start(getActivity());
        }
    }

    @Subscriber
    public void onPublishSuccess(PayloadEvent evt) {
        // Code 1 reloads the post feed, which exists only when signed in at setup, and resets and
        // scrolls the recommended feed.
        if (evt.code == 1) {
            if (postFeedsFragment != null) {
                postFeedsFragment.reload();
            }

            if (recommendFragment != null) {
                recommendFragment.resetAndScroll();
            }
        }
    }

    @Subscriber
    public void OpenSortOrLate(PayloadEvent event) {
        // Code 12 resets the stored drag-down handler; nothing happens if no tab has reported yet.
        if (event.code == 12) {
            if (tabSelectionHandle != null) {
                tabSelectionHandle.reset();
            }
        }
    }
}
