/*
 * Drives the main news tab: a banner carousel, a grid of shortcut entries that open feature
 * screens, a chat entry, and a tab strip whose pages are news lists built from tag data. Setup
 * runs from the view-created hook, which adjusts the top padding, asks the injected presenter to
 * load everything and wires pull-to-refresh and the entry views. The presenter answers through the
 * view callbacks (showMembers, showTags, showChannels, showMessage), which fill the banner, pager,
 * chat entry and delay label. EventBus subscribers handle scroll-to-top and skin changes.
 * Lifecycle hooks pause and resume the banner, the app-bar listener and the ping loop.
 */
package com.vellara.mvp.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component.DaggerTabMainComponent;
import app.channel.ChannelView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.h;
import com.jess.arms.sdk.reporter.Action;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.App;
import com.vellara.app.event.MainTabDoubleTouchEvent;
import com.vellara.app.event.PageEvent;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.event.ReloadEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.AppUtils;
import com.vellara.app.utils.ImageUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.im.response.Channel;
import com.vellara.mvp.presenter.MainPresenter;
import com.vellara.mvp.ui.activity.ExploreActivity;
import com.vellara.mvp.ui.activity.chess.ChessHomeActivity;
import com.vellara.mvp.ui.activity.hero.Hero2Activity;
import com.vellara.mvp.ui.activity.hero.LeaderboardActivity;
import com.vellara.mvp.ui.activity.library.EmblemEmulatorActivity;
import com.vellara.mvp.ui.activity.library.EquipActivity;
import com.vellara.mvp.ui.activity.library.EquipEmulatorActivity;
import com.vellara.mvp.ui.activity.library.LibraryActivity;
import com.vellara.mvp.ui.activity.library.SpellActivity;
import com.vellara.mvp.ui.activity.recommend.TeammateConfigActivity;
import com.vellara.mvp.ui.activity.recommend.TeammateMatchActivity;
import com.vellara.mvp.ui.activity.search.SearchAllActivity;
import com.vellara.mvp.ui.activity.tool.ToolsActivity;
import com.vellara.mvp.ui.adapter.banner.BannerHomeAdapter;
import com.vellara.mvp.ui.widget.community.ChatEntryView;
import com.vellara.mvp.ui.widget.zxing.DensityUtils;
import com.youth.banner.Banner;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 描述：主页-资讯 Fragment
 */
public class TabMainFragment extends h<MainPresenter> implements ChannelView, OnRefreshListener, a, View.OnClickListener, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.swipeRefreshLayoutTop)
    SwipeToLoadLayout swipeRefreshLayoutTop;
    @BindView(R.id.tabMainRoot)
    LinearLayout tabMainRoot;
    @BindView(R.id.tvGameDelay)
    TextView tvGameDelay;
    @BindView(R.id.viewTopPadding)
    View viewPadding;

    @BindView(R.id.llEnterHero)
    LinearLayout llEnterHero;
    @BindView(R.id.llEnterRank)
    LinearLayout llEnterRank;
    @BindView(R.id.llEnterItems)
    LinearLayout llEnterItems;
    @BindView(R.id.llEnterEmuEmblem)
    LinearLayout llEnterEmuEmblem;
    @BindView(R.id.llEnterEquip)
    LinearLayout llEnterEquip;
    @BindView(R.id.llEnterSpells)
    LinearLayout llEnterSpells;
    @BindView(R.id.llEnterMC)
    LinearLayout llEnterMC;
    @BindView(R.id.llEnterWallpaper)
    LinearLayout llEnterWallpaper;
    @BindView(R.id.llEnterVoice)
    LinearLayout llEnterVoice;
    @BindView(R.id.llGameTools)
    LinearLayout llGameTools;

    @BindView(R.id.entrySome)
    LinearLayout entrySome;
    @BindView(R.id.imgEntry0)
    ImageView imgEntry0;
    @BindView(R.id.chatEntry0)
    ChatEntryView chatEntry0;
    @BindView(R.id.imgEntry1)
    ImageView imgEntry1;
    @BindView(R.id.imgEntry2)
    ImageView imgEntry2;
    @BindView(R.id.imgEntry3)
    ImageView imgEntry3;
    @BindView(R.id.imgEntry4)
    ImageView imgEntry4;
    @BindView(R.id.imgEntry5)
    ImageView imgEntry5;
    @BindView(R.id.imgEntry6)
    ImageView imgEntry6;
    @BindView(R.id.imgEntry7)
    ImageView imgEntry7;
    @BindView(R.id.imgEntry8)
    ImageView imgEntry8;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.llAllEntry)
    LinearLayout llAllEntry;
    @BindView(R.id.llSearchFun)
    LinearLayout llSearchFun;
    @BindView(R.id.llEntryExplore)
    LinearLayout llEntryExplore;
    @BindView(R.id.llEntryMatch)
    LinearLayout llEntryMatch;
    @BindView(R.id.llMainTopLayout)
    LinearLayout llMainTopLayout;
    /**
     * Rebuilt on every showMembers call from the list the presenter delivers.
     */
    BannerHomeAdapter bannerAdapter;
    /**
     * One NewsFragment per tag, in tag order; replaced whole each time showTags receives a
     * non-empty list.
     */
    List<Fragment> fragmentList;

    /**
     * Inflates with attachToRoot false, so the caller adds the returned view to the container
     * itself.
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_main, container, false);
    }

    /**
     * Order matters: padding is sized before data arrives, and initEntryViews must fill
     * entryImageViews before any skin event calls updateEntryAlpha.
     */
    @Override
    public void a(Bundle savedInstanceState) {
        adjustTopPadding();
        f.loadAll();
        setupSwipeRefresh();
        initEntryViews();
    }

    /**
     * Builds a nested map (trackData holds "elva-custom-metadata", which holds the tag list and
     * welcome text) and passes it with the account's display name, signature and location to the
     * chat bot launcher.
     */
    public void startChatBot() {
        HashMap<String, Object> custom = new HashMap<>();
        ArrayList<String> tags = new ArrayList<String>();
        tags.add("and_pocket");
        custom.put("elva-tags", tags);
        custom.put("anotherWelcomeText", "TUxQT0NLRVQ");

        HashMap<String, Object> trackData = new HashMap<>();
        trackData.put("elva-custom-metadata", custom);
        String mlbbNickName = Account2.getInstance(getActivity()).getDisplayName();
        String mlbbRoleID = Account2.getInstance(getActivity()).getSignature();
        String mlbbZoneID = Account2.getInstance(getActivity()).getLocation();
        Timber.d("MBCOMICS: mlbbNickName = " + mlbbNickName + " mlbbRoleID = " + mlbbRoleID + " mlbbZoneID =" + mlbbZoneID);
        com.miraro.chatbot.l.a.a(mlbbNickName, mlbbRoleID, mlbbZoneID, "0", trackData);
    }

    /**
     * Pull-to-refresh is allowed only when the app bar is fully expanded (offset 0); at any other
     * offset a downward drag should scroll the bar back, not refresh.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        swipeRefreshLayoutTop.setRefreshEnabled(verticalOffset == 0);
    }

    /**
     * Raw list of the nine entry icons; it is appended to on each initEntryViews call, so that
     * method is meant to run once per view.
     */
    ArrayList entryImageViews = new ArrayList();

    /**
     * Fills entryImageViews and applies the theme alpha straight away, so icons match the current
     * mode before any skin event arrives.
     */
    public void initEntryViews() {
        entryImageViews.add(imgEntry0);
        entryImageViews.add(imgEntry1);
        entryImageViews.add(imgEntry2);
        entryImageViews.add(imgEntry3);
        entryImageViews.add(imgEntry4);
        entryImageViews.add(imgEntry5);
        entryImageViews.add(imgEntry6);
        entryImageViews.add(imgEntry7);
        entryImageViews.add(imgEntry8);
        updateEntryAlpha();
        entrySome.setAlpha(ThemeUtils.isNightMode ? 0.9f : 1f);
    }

    /**
     * Only refresh is enabled here; load-more stays off because the news lists are paged inside
     * the child fragments.
     */
    public void setupSwipeRefresh() {
        swipeRefreshLayoutTop.setRefreshing(false);
        swipeRefreshLayoutTop.setRefreshEnabled(true);
        swipeRefreshLayoutTop.setLoadMoreEnabled(false);
        swipeRefreshLayoutTop.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The indicator is cleared at once instead of waiting for the load to finish.
                swipeRefreshLayoutTop.setRefreshing(false);
                f.loadAll();
                try {
                    // Tells listeners to reload the tag currently stored in
                    // VideoOnTagFragment.pageSize, which onPageSelected keeps in step with the
                    // selected tab.
                    EventBus.getDefault().post(new PageEvent(VideoOnTagFragment.pageSize));
                    Timber.d("MBCOMICS:EventBus:OfficalNewsRefrshEvent=" + VideoOnTagFragment.pageSize);
                } catch (Exception e) {
                    Timber.d("MBCOMICS:Error :EventBus:OfficalNewsRefrshEvent=" + VideoOnTagFragment.pageSize);
                }

            }
        });
    }

    /**
     * Reacts only to index 0, which this handler treats as this tab; other indices are ignored.
     */
    @Subscriber
    public void MainTabDoubleTouchEvent(MainTabDoubleTouchEvent mainTabDoubleTouchEvent) {
        // Any other index falls through with no effect.
        int index = mainTabDoubleTouchEvent.getIndex();
        if (index == 0) {
            Timber.d("MBCOMICS:MAIN_TAB_MAIN 回到顶部");
            ImageUtils.scrollToTop(appBarLayout);
        }
    }

    /**
     * Uses the value from AppUtils.getClientType as a pixel height: 0 hides the spacer and leaves
     * its size alone, while e.g. 50 shows it at 360 dp wide and 50 px tall.
     */
    public void adjustTopPadding() {
        int height = AppUtils.getClientType();
        viewPadding.setVisibility((height == 0) ? View.GONE : View.VISIBLE);
        // On API 19 the spacer is always hidden, yet a positive height still resizes it.
        if (Build.VERSION.SDK_INT == 19) {
            viewPadding.setVisibility(View.GONE);
        }
        if (height > 0) {
            // The cast assumes the spacer's parent is a RelativeLayout; another parent type would
            // throw ClassCastException here.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPadding.getLayoutParams();
            layoutParams.width = DensityUtils.dp2px(getActivity(), 360f);
            layoutParams.height = height;
            viewPadding.setLayoutParams(layoutParams);
        }
    }

    /**
     * Only payload code 8 triggers re-applying the entry alpha; every other code is ignored.
     */
    @Subscriber
    public void SkinModeChanged(PayloadEvent mainTabDoubleTouchEvent) {
        int code = mainTabDoubleTouchEvent.code;
        if (code == 8) {
            updateEntryAlpha();
        }
    }

    /**
     * Night mode sets 0.9 alpha on every registered icon and on entrySome, day mode 1.0; nothing
     * happens to the icons if entryImageViews is still empty.
     */
    public void updateEntryAlpha() {
        for (int i = 0; i < entryImageViews.size(); i++) {
            ImageView view = (ImageView) entryImageViews.get(i);
            view.setAlpha(ThemeUtils.isNightMode ? 0.9f : 1f);
        }
        entrySome.setAlpha(ThemeUtils.isNightMode ? 0.9f : 1f);
    }

    /**
     * Dagger builds the component from the app component with this fragment as the module and
     * injects the fields before the presenter is used.
     */
    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        DaggerTabMainComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    /**
     * Whatever text the presenter sends, such as a ping result, goes straight into the game delay
     * label.
     */
    @Override
    public void showMessage(String message) {
        tvGameDelay.setText(message);
    }

    @Override
    public void showMembers(ArrayList dataList) {
        Timber.d("MBCOMICS:update banner list size = " + dataList.size());
        dataList.addAll(dataList);
        // A new adapter replaces the old one, and start() resumes autoplay with the new data.
        bannerAdapter = new BannerHomeAdapter(getActivity(), dataList);
        banner.setAdapter(bannerAdapter).start();
        // Swiping is turned off, so pages change only by autoplay.
        banner.setUserInputEnabled(false);
        Context context = this.getContext();
        // Scales the 24 gallery side margin by app density over system density: with 2.625 and 3.0
        // it gives 21, and with equal densities it stays 24.
        float density = context.getResources().getDisplayMetrics().density;
        float deviceDensity = Resources.getSystem().getDisplayMetrics().density;
        float padding = (density / deviceDensity) * 24;
        banner.setBannerGalleryMZ((int) padding, 1f);
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        // The indicator is always turned off one second later, whatever value is passed in.
        swipeRefreshLayoutTop.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers the field being cleared if the view is torn down before
                // the delay ends.
                if (swipeRefreshLayoutTop != null) swipeRefreshLayoutTop.setRefreshing(false);
            }
        }, 1000);
    }

    /**
     * Left empty; the refresh work is done by the anonymous listener installed in
     * setupSwipeRefresh.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * An empty or null list returns early, so the pager and tabs from the last call stay in place.
     */
    @Override
    public void showTags(ArrayList dataList) {
        if (dataList == null || dataList.size() == 0) return;
        fragmentList = new ArrayList<>();
        int size = dataList.size();
        for (int i = 0; i < size; i++) {
            fragmentList.add(NewsFragment.newInstance(((Tag) dataList.get(i)).tagID));
        }
        viewPager.setAdapter(new com.jess.arms.a.c_2(getChildFragmentManager(), fragmentList));
        // Raising the offscreen limit to the page count keeps every tag page alive, so switching
        // tabs does not recreate them.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // With autoRefresh false the tabs are built once from the adapter, so titles are set by
        // hand below; getTabAt(i) expects one tab per tag.
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < size; i++) {
            Tag channel = (Tag) dataList.get(i);
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(channel.tagName);
        }
        tabLayout.setTabTextColors(getResources().getColor(ThemeUtils.isNightMode ? R.color.c_333_night : R.color.c_333), getResources().getColor(R.color.colorPrimary));
        viewPager.setCurrentItem(0);
        // The first tag is stored so a refresh before any tab change reloads page 0.
        VideoOnTagFragment.pageSize = ((Tag) dataList.get(0)).tagID;
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each tab change posts a reload, records the new tag ID in
                // VideoOnTagFragment.pageSize and logs the tab position as "id".
                EventBus.getDefault().post(new ReloadEvent());
                VideoOnTagFragment.pageSize = ((Tag) dataList.get(position)).tagID;
                Bundle b = new com.jess.arms.sdk.reporter.a(Action.Main_NewsTab, "ClientLog").a();
                b.putInt("id", position);
                App.logEvent("ClientLog", b);
            }
        });


        tabLayout.setTabTextColors(getResources().getColor(!ThemeUtils.isNightMode ? R.color.c_333 : R.color.c_333_night), getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void l() {

    }

    /**
     * A null list is ignored; only the first channel is shown, and an empty list leaves the chat
     * entry unchanged.
     */
    @Override
    public void showChannels(List<Channel> channels) {
        if (channels == null) return;
        Timber.d("MBCOMICS: channels size = " + channels.size());
        if (channels.size() >= 1) {
            chatEntry0.a(channels.get(0));
        }
    }

    /**
     * Each branch opens its screen, and most also report a numeric id through the reporter and log
     * an Action.
     */
    @Override
    @OnClick({R.id.llEnterHero, R.id.llEnterRank, R.id.llEnterItems, R.id.llEnterEmuEmblem, R.id.llEnterEquip, R.id.llEnterSpells, R.id.llEnterMC, R.id.llEnterWallpaper, R.id.llEnterVoice, R.id.llGameTools, R.id.llEntryExplore, R.id.llEntryMatch, R.id.llEnterQuestions, R.id.llSearchFun})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llEnterHero:
                Hero2Activity.start(getContext());
                d_2.f().a(new c_2("ClientLog", 1, 61));
                App.logEvent("ClientLog", Action.Hero);
                break;
            case R.id.llEnterRank:
                LeaderboardActivity.start(getActivity());
                d_2.f().a(new c_2("ClientLog", 1, 62));
                App.logEvent("ClientLog", Action.Rank);
                break;
            case R.id.llEnterEquip:
                EquipActivity.launch(getActivity());
                d_2.f().a(new c_2("ClientLog", 1, 69));
                App.logEvent("ClientLog", Action.Emblem);
                break;
            case R.id.llEnterWallpaper:
                LibraryActivity.startWallpaper(getActivity());
                d_2.f().a(new c_2("ClientLog", 1, 63001));
                App.logEvent("ClientLog", Action.Wallpaper);
                break;
            case R.id.llEnterVoice:
                LibraryActivity.start(getActivity());
                d_2.f().a(new c_2("ClientLog", 1, 63002));
                break;
            case R.id.llGameTools:
                ToolsActivity.start(getActivity());
                d_2.f().a(new c_2("ClientLog", 1, 65));
                App.logEvent("ClientLog", Action.SpeedTest);
                break;
            case R.id.llEnterItems:
                EmblemEmulatorActivity.start(getActivity());
                d_2.f().a(new c_2("ClientLog", 1, 69001));
                App.logEvent("ClientLog", Action.Emblem);
                break;
            case R.id.llEnterEmuEmblem:
                EquipEmulatorActivity.start(getActivity());
                d_2.f().a(new c_2("ClientLog", 1, 69002));
                break;
            case R.id.llEnterSpells:
                SpellActivity.start(getActivity());
                d_2.f().a(new c_2("ClientLog", 1, 68));
                App.logEvent("ClientLog", Action.Spell);
                break;
            case R.id.llEnterMC:
                ChessHomeActivity.launch(getActivity());
                d_2.f().a(new c_2("ClientLog", 1, 64));
                App.logEvent("ClientLog", Action.Esport);
                break;
            // The Explore event is logged before the login check, so it is recorded even when
            // requireLogin blocks navigation.
            case R.id.llEntryExplore:
                App.logEvent("ClientLog", Action.Explore);
                boolean noLogin = Account2.getInstance(getActivity()).requireLogin(getActivity());
                if (!noLogin) {
                    ExploreActivity.startActivity(getActivity());
                }
                break;
            case R.id.llSearchFun:
                SearchAllActivity.launch(getActivity());
                break;
            // Returns when requireLogin reports true; otherwise an existing static teammateConfig
            // goes straight to matching, and without one the user is sent to set it up first.
            case R.id.llEntryMatch:
                boolean profileLogin = Account2.getInstance(getActivity()).requireLogin(getActivity());
                if (profileLogin) return;
                if (TeammateConfigActivity.teammateConfig != null) {
                    TeammateMatchActivity.start(getActivity());
                } else {
                    TeammateConfigActivity.start(getActivity());
                }
                break;
            // Logged-in users get the chat bot; everyone else gets a toast instead of being sent
            // to log in.
            case R.id.llEnterQuestions:
                App.logEvent("ClientLog", Action.Customer_Service);
                boolean hasLogin = Account2.getInstance(getActivity()).isLoggedIn();
                if (hasLogin) {
                    startChatBot();
                } else {
                    ToastUtils.showToast(getActivity(), getString(R.string.STRID_customer_service_tips));
                }
                break;
        }

    }


    /**
     * Mirrors onResume: the offset listener is removed and autoplay halted while the page is not
     * in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
        if (this.banner != null) this.banner.stop();
    }

    /**
     * Stopping before starting restarts autoplay from a known state instead of stacking a second
     * run.
     */
    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
        if (this.banner != null) {
            this.banner.stop();
            this.banner.start();
        }
    }

    /**
     * Pinging runs only while the tab is visible; the null check skips both calls until injection
     * has set the presenter field.
     */
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        if (f != null) {
            if (isVisible) {
                ((MainPresenter) f).startPing();
                f.requestPingSpeed();
            } else {
                ((MainPresenter) f).stopPing();
            }
        }
    }
}
