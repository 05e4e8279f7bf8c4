/*
 * Shows the current user's own profile page: a collapsible header with name, ID, level, avatar,
 * counters, personal tags, a battle summary and "seeking" tags, above a two-page feed pager.
 * Header text comes from the Account2 singleton, and showProfile can also take a ProfileData that
 * adds the background picture, the battle brief and the seeking tags. Pulling to refresh calls
 * loadProfile and posts a PayloadEvent. Scrolling the AppBarLayout drives onOffsetChanged, which
 * fades in a compact top bar and turns pull-to-refresh on or off. Night mode is set through
 * ThemeUtils plus a PayloadEvent with code 8, which this fragment also receives to swap its icons.
 */
package com.vellara.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.GenericTransitionOptions;
import com.example.library.AutoFlowLayout;
import com.example.library.a;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.h;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.j;
import com.jess.arms.sdk.reporter.Action;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.App;
import com.vellara.app.event.ClearCacheEvent;
import com.vellara.app.event.MainTabDoubleTouchEvent;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ImageUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.v.NamedValue;
import com.vellara.mvp.model.entity.account.ProfileData;
import com.vellara.mvp.model.entity.battle.BattleBrief;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.presenter.MinePresenter;
import com.vellara.mvp.ui.activity.AboutActivity;
import com.vellara.mvp.ui.activity.FeedBackActivity;
import com.vellara.mvp.ui.activity.PreferLanguageActivity;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.activity.hero.HeroFavoriteActivity;
import com.vellara.mvp.ui.activity.mine.AccountActivity;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;
import com.vellara.mvp.ui.activity.recommend.LikeYouActivity;
import com.vellara.mvp.ui.activity.recommend.TeammateConfigActivity;
import com.vellara.mvp.ui.activity.recommend.VistorsActivity;
import com.vellara.mvp.ui.activity.user.FollowActivity;
import com.vellara.mvp.ui.activity.user.UserBattlefieldActivity;
import com.vellara.mvp.ui.fragment.community.PostFeedsFragment;
import com.vellara.mvp.ui.widget.xPopup.SystemSettingPop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.di.component.TabMineComponent;
import app.di.component.DaggerTabMineComponent;
import app.channel.ProfileView;

import timber.log.Timber;

/**
 * Listens to its own AppBarLayout offsets. The listener is added in onResume and removed in
 * onPause, so it is only attached while the fragment is resumed.
 */
public class TabMineFragment extends h<MinePresenter> implements ProfileView, AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.llLogin)
    LinearLayout llLogin;
    @BindView(R.id.llNotLogin)
    RelativeLayout llNotLogin;
    @BindView(R.id.rlTopHidden)
    RelativeLayout rlTopHidden;
    @BindView(R.id.llMoreData)
    LinearLayout llMoreData;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.rlLikes)
    RelativeLayout rlLikes;
    @BindView(R.id.rlHeart)
    RelativeLayout rlHeart;
    @BindView(R.id.imgRegion)
    ImageView imgRegion;
    @BindView(R.id.imgGender)
    ImageView imgGender;
    @BindView(R.id.swipeRefreshLayout)
    SwipeToLoadLayout swipeRefreshLayout;
    @BindView(R.id.tvAccountID)
    TextView tvAccountID;
    @BindView(R.id.tvAccountName)
    TextView tvAccountName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    @BindView(R.id.tvAccountLevel)
    TextView tvAccountLevel;
    @BindView(R.id.imgSetting2)
    ImageView imgSetting2;
    @BindView(R.id.llSetting2)
    LinearLayout llSetting2;
    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.tvLikesCount)
    TextView tvLikesCount;
    @BindView(R.id.imgRedDot2)
    ImageView imgRedDot2;
    @BindView(R.id.rlSeeking)
    RelativeLayout rlSeeking;
    @BindView(R.id.imgSeekMoreData)
    ImageView imgMoreData;
    @BindView(R.id.imgBgTop)
    ImageView imgBgTop;
    @BindView(R.id.llVistors)
    LinearLayout llVistors;
    @BindView(R.id.likesCount)
    LinearLayout likesCount;
    @BindView(R.id.llViewMore)
    LinearLayout llViewMore;
    @BindView(R.id.llFollowing) LinearLayout llFollowing;
    @BindView(R.id.llFollowers) LinearLayout llFollowers;
    @BindView(R.id.llFavorite) LinearLayout llFavorite;
    @BindView(R.id.llSetting) LinearLayout llSetting;
    @BindView(R.id.llPostOnly) LinearLayout llPostOnly;
    @BindView(R.id.imgRedDot) ImageView imgRedDot;
    @BindView(R.id.tvFollowing) TextView tvFollowing;
    @BindView(R.id.tvFollowers) TextView tvFollowers;
    @BindView(R.id.tvFavorites) TextView tvFavorites;
    @BindView(R.id.tvVistors) TextView tvVistors;
    @BindView(R.id.rlBackground) RelativeLayout rlBackground;
    @BindView(R.id.llID) LinearLayout llID;
    @BindView(R.id.imgMessage2) ImageView imgMessage2;
    @BindView(R.id.rlUnloginTop) View rlUnloginTop;
    /**
     * Pages of viewPager, filled in A0. Index 0 is postsFragment and index 1 is feedsFragment, and
     * llPostOnly switches between them by index.
     */
    List<Fragment> fragmentList;
    @BindView(R.id.llBattleFields) LinearLayout llBattleFields;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    /**
     * Tab i takes titleResIds[i] in A0, so this order must match the order of fragmentList.
     */
    private int[] titleResIds = {R.string.STRID_Feeds, R.string.STRID_Posts};
    /**
     * Kept as fields so the llPostOnly click can call reload on both pages, whichever one is
     * showing.
     */
    public PostFeedsFragment postsFragment;

    public PostFeedsFragment feedsFragment;
    @BindView(R.id.cbPost) CheckBox cbPost;
    @BindView(R.id.llPersonInfo) LinearLayout llPersonInfo;
    @BindView(R.id.llCharacterContainer) RelativeLayout llCharacterContainer;

    /**
     * Static, so any caller can switch the theme. ThemeUtils changes first, then a PayloadEvent
     * with code 8 is posted. SkinModeChanged in this class reacts to that code, so this fragment's
     * icons are redrawn through the event bus instead of a direct call.
     */
    public static void applyDarkMode(boolean isNight) {
        ThemeUtils.setNightMode(isNight);
        EventBus.getDefault().post(new PayloadEvent(8));
    }

    /**
     * AccountActivity opens only when requireLogin returns false. The ClientLog report with 1 and
     * 14 is sent either way, so taps by signed-out users are counted too.
     */
    public void onProfileClicked() {
        if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
            AccountActivity.start2(getActivity());
        }
        com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 14));
    }

    @BindView(R.id.tvWinRate) TextView tvWinRate;
    @BindView(R.id.tvIamSeeking) TextView tvIamSeeking;
    @BindView(R.id.imgHero0) ImageView imgHero0;
    @BindView(R.id.imgHero1) ImageView imgHero1;
    @BindView(R.id.imgHero2) ImageView imgHero2;

    @BindView(R.id.imgBigRank) ImageView imgBigRank;
    @BindView(R.id.tvRankChild) TextView tvRankChild;
    @BindView(R.id.tvMainRoles) TextView tvMainRoles;

    @BindView(R.id.imgDiamond) ImageView imgDiamond;
    @BindView(R.id.aflSeeking) AutoFlowLayout aflSeeking;
    @BindView(R.id.llPersonalTags) LinearLayout llPersonalTags;
    @BindView(R.id.aflSelfTags) AutoFlowLayout aflSelfTags;
    @BindView(R.id.tvSologn) TextView tvSologn;

    /**
     * Called from a(Bundle). It only forwards to applySkinIcons, so the first icon set follows the
     * night-mode flag as it stands when the view is set up.
     */
    public void initSkin() {
        applySkinIcons();
    }

    @Override protected void A0() {
        super.A0();
        // Passing null fills the header from Account2 alone. The battle brief and seeking sections
        // wait for a later call that carries a ProfileData.
        showProfile(null);
        swipeRefreshLayout.setRefreshing(false);

        //如果有下拉刷新布局，设置控件属性
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshEnabled(true);
            swipeRefreshLayout.setLoadMoreEnabled(false);
        }
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh() {
                // Reloads this profile. The PayloadEvent below lets other subscribers reload their
                // own data on the same pull.
                f.loadProfile();
                //通知其他数据刷新
                EventBus.getDefault().post(new PayloadEvent(6));
            }
        });
        // A new list and adapter are built each time A0 runs. The pages are child fragments, so
        // they live under getChildFragmentManager and not under the activity.
        fragmentList = new ArrayList<>();
        postsFragment = PostFeedsFragment.newInstance(1, false);
        feedsFragment = PostFeedsFragment.newInstance(0, false);
        fragmentList.add(postsFragment);
        fragmentList.add(feedsFragment);

        viewPager.setAdapter(new com.jess.arms.a.c_2(getChildFragmentManager(), fragmentList));
        // The false argument stops the TabLayout from taking titles from the adapter. The loop
        // below sets each title from titleResIds instead, so it has to run after this setup.
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < titleResIds.length; i++) {
            tabLayout.getTabAt(i).setText(titleResIds[i]);
        }
        // Unselected tab text follows the night-mode flag as read here. Selected text always uses
        // colorPrimary. The colors are not reapplied when the mode changes later.
        tabLayout.setTabTextColors(getResources().getColor(ThemeUtils.isNightMode ? R.color.c_333_night : R.color.c_333),
                getResources().getColor(R.color.colorPrimary));
    }

    @BindView(R.id.tvMainHero) TextView tvMainHero;

    @OnClick({ R.id.llSetting2, R.id.llSetting, R.id.llPostOnly, R.id.llFollowers, R.id.llFollowing, R.id.rlHeart,
            R.id.likesCount, R.id.llVistors, R.id.imgBgTop, R.id.llFavorite, R.id.tvAccountName, R.id.llID,
            R.id.llPersonInfo, R.id.llLogin, R.id.llMoreData, R.id.llViewMore, R.id.llCharacterContainer, 2131363040 })
    public void onClicked(View v) {
        // One handler serves every view listed in @OnClick. An id listed there without a case
        // below does nothing when tapped.
        switch (v.getId()) {
            case R.id.llViewMore:
                UserBattlefieldActivity.launch(getActivity(), 0);
                break;
            case R.id.llMoreData:
                // Expands or collapses the seeking tag list. llMoreData only shows when there are
                // eight or more seeking tags (see bindSeekingTags).
                toggleSeekingExpand();
                break;
            case R.id.llFollowers:
                // Follow lists need an account id. The activity opens only when requireLogin
                // returns false, and the last argument picks the list: 1 here, 0 for llFollowing.
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    FollowActivity.launch(getActivity(), Account2.getInstance(getActivity()).getAccountId(), 1);
                }
                com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 18));
                break;
            case R.id.llFollowing:
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    FollowActivity.launch(getActivity(), Account2.getInstance(getActivity()).getAccountId(), 0);
                }
                com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 19));
                break;
            case R.id.rlHeart:
                playHeartAnimation();
                break;
            case R.id.likesCount:
                LikeYouActivity.start(getActivity());
                break;
            case R.id.llVistors:
                VistorsActivity.start(getActivity());
                break;
            // All of these header areas act as one profile entry. Each tap sends the
            // onProfileClicked report plus a Mine_Avatar event.
            case R.id.imgBgTop:
            case R.id.tvAccountName:
            case R.id.llID:
            case R.id.llPersonInfo:
            case R.id.llCharacterContainer:
                onProfileClicked();
                App.logEvent("ClientLog", Action.Mine_Avatar);
                break;
            case R.id.llLogin:
                AddCharacterActivity.start(getActivity(), true);
                break;
            case R.id.llSetting:
                showSettingsPopup();
                break;
            case R.id.llFavorite:
                HeroFavoriteActivity.start(getActivity());
                break;
            case R.id.llPostOnly:
                // The checkbox state picks the page: checked goes to index 1 (feedsFragment),
                // unchecked to index 0 (postsFragment). Both pages reload, not just the visible
                // one.
                cbPost.setChecked(!cbPost.isChecked());
                final int curPage = cbPost.isChecked() ? 1 : 0;
                viewPager.setCurrentItem(curPage);
                postsFragment.reload();
                feedsFragment.reload();
                break;
            case R.id.llSetting2:
                // llSetting2 sits in the compact top bar. It only reacts once onOffsetChanged has
                // faded that bar above 0.1 alpha, so taps on the nearly invisible bar are ignored.
                if (rlTopHidden.getAlpha() > 0.1) {
                    showSettingsPopup();
                }
                break;
        }
    }

    /**
     * Holds the latest popup so its listener callbacks can reach it. It is replaced on every
     * showSettingsPopup call.
     */
    c_2 settingsPopup;

    public void showSettingsPopup() {
        // Each callback closes the popup through settingsPopup before acting, except
        // onSkinModeChanged, which leaves the popup open while the theme changes.
        settingsPopup = new SystemSettingPop(getActivity(), new SystemSettingPop.OnSettingClickListener() {
            @Override public void onProfileClick() {
                settingsPopup.c();
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    AccountActivity.start2(getActivity());
                    App.logEvent("ClientLog", Action.Mine_Profile);
                }
            }

            @Override public void onSkinModeChanged(boolean isNightMode) {
                // The choice is saved before applyDarkMode, so the stored preference and the live
                // ThemeUtils flag agree before the PayloadEvent with code 8 reaches subscribers.
                ThemeUtils.saveNightMode(getActivity(), isNightMode);
                applyDarkMode(isNightMode);
                App.logEvent("ClientLog", Action.Mine_DarkMode);
            }

            @Override public void onAboutUsClick() {
                settingsPopup.c();
                AboutActivity.start(getActivity());
                App.logEvent("ClientLog", Action.Mine_About);
            }

            @Override public void onSwitchAccountClick() {
                settingsPopup.c();
                // The popup closes first, and then the confirm dialog appears. Logout only happens
                // on that dialog's confirm button.
                showLogoutDialog();

                App.logEvent("ClientLog", Action.Mine_SwitchAccount);
            }

            @Override public void onPostLanguageClick() {
                Timber.d("MBCOMICS:rlSettingPostLanguage", new Object[0]);
                settingsPopup.c();
                PreferLanguageActivity.start(getActivity());
                App.logEvent("ClientLog", Action.Mine_PreferenceLan);
            }

            @Override public void onFeedbackClick() {
                settingsPopup.c();
                FeedBackActivity.start(getActivity());
                App.logEvent("ClientLog", Action.Mine_Feedback);
            }
        });
        // The builder wraps the same SystemSettingPop instance that settingsPopup holds, so the
        // callbacks above act on the popup that is actually shown.
        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(getActivity());
        builder.c(false);
        com.lxj.xpopup.c.b_2 popup = settingsPopup;
        builder.a(popup);
        popup.s();
    }

    @Override public void M() {
        super.M();
        // The null check covers calls that come before views are bound. When it passes, any
        // running refresh spinner is stopped.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override public void a(Bundle savedInstanceState) {
        initSkin();
    }

    /**
     * Red dots and the signed-in or signed-out header are worked out again on every resume, so a
     * login or logout done in another activity shows once the user comes back.
     */
    @Override public void onResume() {
        super.onResume();
        updateRedDot();
        // Paired with the removal in onPause. Without that removal, every resume would register
        // another copy of this listener.
        appBarLayout.addOnOffsetChangedListener(this);

        llNotLogin.setVisibility(Account2.getInstance(getActivity()).isSignedIn() ? View.GONE : View.VISIBLE);
        // Signed-in users get the bg_mine image on imgBgTop and no background on the signed-out
        // banner. Signed-out users get the reverse, so only one of the two backgrounds is set at a
        // time.
        if (Account2.getInstance(getActivity()).isSignedIn()) {
            rlUnloginTop.setBackground(null);
            imgBgTop.setBackgroundResource(R.drawable.bg_mine);
        } else {
            rlUnloginTop.setBackgroundResource(R.drawable.bg_not_login);
            imgBgTop.setBackground(null);
        }
    }

    @Override public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    /**
     * Text fields and counters are always read from Account2, whatever is passed in. The profile
     * argument only affects the background and, when it is non-null, the battle and seeking
     * sections.
     */
    @Override public void showProfile(ProfileData profile) {
        Account2 account = Account2.getInstance(getActivity());
        tvAccountName.setText(account.getAccountName());
        tvTitle.setText(account.getAccountName());
        tvTitle2.setText(account.getAccountName());
        tvAccountID.setText(account.getAccountIdText());
        tvAccountLevel.setText(account.getLevelText());
        final String regionIconUrl = ConfigCache.getInstance().getNationIconUrl(account.getNation());
        // An empty icon URL hides imgRegion and skips the load. Otherwise the icon fades in
        // through Glide.
        imgRegion.setVisibility(TextUtils.isEmpty(regionIconUrl) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(regionIconUrl)) {
            GlideArms.with(this).load(regionIconUrl).transition(GenericTransitionOptions.with(R.anim.fade_in)).into(imgRegion);
        }
        imgGender.setBackgroundResource(GameDataHelper.getGenderIcon(account.getGender()));
        // The avatar URL is read from Account2 again here. The default header drawable is set on
        // the request before into(imgHeader) starts the load.
        GlideRequest<Drawable> glideRequest =
                GlideArms.with(getActivity()).load(Account2.getInstance(getActivity()).getHeadUrl()).transition(GenericTransitionOptions.with(R.anim.fade_in));

        glideRequest.a(new com.jess.arms.http.imageloader.glide.d_2(getActivity()));
        glideRequest.b(R.drawable.icon_header_default2);
        glideRequest.a(R.drawable.icon_header_default2);
        glideRequest.into(imgHeader);
        // Counters are fields on Account2 shown as plain numbers, for example 12 becomes "12". No
        // formatting is applied.
        tvFollowing.setText(account.followingCount + ""); //关注
        tvFollowers.setText(account.followCount + "");//粉丝
        tvFavorites.setText(account.favoriteHeroCount + "");//喜欢
        tvVistors.setText(account.visitorCount + ""); //访客
        tvSologn.setText(account.getSlogan());
        tvLikesCount.setText(account.likeCount + "");
        String bgPic;
        // The background comes from profile.profile.bgPic only when both levels are non-null. In
        // every other case, including showProfile(null), account.bgPic is used.
        if (profile != null && profile.profile != null) {
            bgPic = profile.profile.bgPic;
        } else {
            bgPic = account.bgPic;
        }
        loadBackground(bgPic);
        updateRedDot();
        bindPersonalTags(account.tags);
        // Runs on every showProfile call, so the RtmManager user refresh follows each header
        // update.
        RtmManager.getInstance().refreshCurrentUser();
        // With null, the battle and seeking views keep their previous content, because neither
        // bind method is called.
        if (profile != null) {
            bindBattleBrief(profile.battleBrief);
            bindSeeking(profile);
        }
        // The battle section is shown only while Account2 reports credentials. This check runs on
        // every call, even when profile is null.
        llBattleFields.setVisibility(Account2.getInstance(getActivity()).hasCredentials() ? View.VISIBLE : View.GONE);
    }

    public void bindSeeking(ProfileData profile) {
        // getAllSeeking is called twice. When it returns an empty list, the section is hidden and
        // the tag flow is left as it was.
        rlSeeking.setVisibility(profile.getAllSeeking().size() > 0 ? View.VISIBLE : View.GONE);
        if (profile.getAllSeeking().size() > 0) {
            bindSeekingTags(profile.getAllSeeking());
        }
    }

    /**
     * Read inside the seeking adapter's b(position), so the adapter always reads this field and
     * sees whatever array the latest bindSeekingTags call stored.
     */
    private NamedValue[] seekingItems;
    private a seekingAdapter;

    /**
     * Each seeking string becomes one NamedValue. For example, three strings give seekingItems of
     * length 3, and the adapter inflates one bordered tag view for each.
     */
    public void bindSeekingTags(ArrayList<String> myMainHeros) {
        seekingItems = new NamedValue[myMainHeros.size()];
        for (int i = 0; i < myMainHeros.size(); i++) {
            seekingItems[i] = new NamedValue(myMainHeros.get(i), 0xffffffff);
        }
        seekingAdapter = new a(Arrays.asList(seekingItems)) {

            @Override public View b(int position) {//实现方法，在此方法中为每个标签绑定数据
                // Uses the fragment's inflater field, which a(LayoutInflater, ...) sets before any
                // view exists, so it is ready by the time tags are bound.
                View v = inflater.inflate(R.layout.item_hero_type_selector_with_border, null);
                TextView tvChannel = (TextView) v.findViewById(R.id.tvChannelItem);
                tvChannel.setText(seekingItems[position].name);
                tvChannel.setTextColor(getResources().getColor(ThemeUtils.isNightMode ? R.color.c_666_night : R.color.c_666));
                return v;
            }
        };
        aflSeeking.a();

        aflSeeking.setAdapter(seekingAdapter);
        aflSeeking.setOnItemClickListener(new AutoFlowLayout.c_2() {

            // Any tap opens TeammateConfigActivity, whatever the position. The firstRun flag is
            // set before the start call so the activity can read it on launch.
            @Override public void a(int position, View view) {
                //点击标签的事件
                TeammateConfigActivity.firstRun = true;
                TeammateConfigActivity.start(getActivity());
            }
        });
        // At eight or more items, the "more" row appears and the current max-line setting is kept
        // for toggleSeekingExpand to change. Below eight, the row is hidden and 99 lines allows
        // every tag to show.
        if (seekingItems.length >= 8) {
            llMoreData.setVisibility(View.VISIBLE);
        } else {
            llMoreData.setVisibility(View.GONE);
            aflSeeking.setMaxLines(99);
        }
    }

    public void toggleSeekingExpand() {
        Timber.d("MBCOMICS:aflSeeking.getChildCount=" + aflSeeking.getChildCount() + "hasMoreData=" + aflSeeking.b() + "height=" + aflSeeking.getHeight() + " measureHeight=" + aflSeeking.getMeasuredHeight(), new Object[0]);

        // Switches between 2 lines and 99 lines. Any value other than 2, such as the 99 set in
        // bindSeekingTags, counts as expanded, so the next tap collapses to 2.
        if (aflSeeking.getMaxLineNumbers() == 2) {
            aflSeeking.setMaxLines(99);
        } else {
            aflSeeking.setMaxLines(2);
        }
        // The arrow is chosen after the switch: down when collapsed to 2 lines, up when expanded.
        imgMoreData.setBackground(getContext().getResources()
                .getDrawable(aflSeeking.getMaxLineNumbers() == 2 ? R.drawable.icon_arrow_down : R.drawable.icon_arrow_up));
    }

    @Subscriber public void MainTabDoubleTouchEvent(MainTabDoubleTouchEvent event) {
        // Only index 4 scrolls the app bar back to its top. Any other index is ignored here.
        if (event.getIndex() == 4) {
            Timber.d("MBCOMICS:MAIN_TAB_MINE 回到顶部", new Object[0]);
            ImageUtils.scrollToTop(appBarLayout);
        }
    }

    /**
     * Rebuilds the header from Account2 with no ProfileData, so the battle and seeking sections
     * keep their last content.
     */
    @Subscriber public void onProfileUpdate(ClearCacheEvent event) {
        showProfile(null);
    }

    @Subscriber public void SkinModeChanged(PayloadEvent payloadEvent) {
        // Code 8 is the one applyDarkMode posts. Other codes, such as 6 from refresh and 9 from
        // logout, are ignored here.
        if (payloadEvent.code == 8) {
            applySkinIcons();
        }
    }

    public void playHeartAnimation() {
        // Clears any running animation first, so quick repeated taps restart the scale from the
        // beginning instead of stacking.
        rlHeart.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(App.getApplication(), R.anim.scale_anim2);
        anim.setInterpolator(new LinearInterpolator());
        rlHeart.setAnimation(anim);
        rlHeart.startAnimation(anim);
    }

    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (swipeRefreshLayout != null) {
            // Pull-to-refresh works only while the bar is fully expanded (offset 0). This keeps a
            // refresh from firing while the header is partly collapsed.
            swipeRefreshLayout.setRefreshEnabled(verticalOffset == 0);
        }
        final float transitionHeight = com.jess.arms.e.a.a(getActivity(), 106f);
        // threshold is two thirds of transitionHeight, negated. For example, with transitionHeight
        // 318, threshold is -212, and percent becomes (-verticalOffset + 212) / 530.
        int threshold = -(int) ((transitionHeight / 3) * 2);
        float percent = (0 - verticalOffset - threshold) / (transitionHeight - threshold);

        // Above the threshold the compact bar stays hidden. Below it, alpha is (percent - 0.8) * 2
        // with no upper clamp. With transitionHeight 318 and offset -300, percent is about 0.966,
        // so alpha is about 0.33 and the bar is visible. Just past -212, alpha is near 0 and stays
        // below 0.05, so the bar stays GONE.
        if (verticalOffset < threshold) {
            // 只有在阈值偏移之后才执行操作
            float alpha = (percent - 0.8f) * 2;
            alpha = alpha < 0 ? 0 : alpha;
            rlTopHidden.setAlpha(alpha);
            rlTopHidden.setVisibility(alpha > 0.05 ? View.VISIBLE : View.GONE);
        } else {
            rlTopHidden.setAlpha(0);
            rlTopHidden.setVisibility(View.GONE);
        }
        // rlBackground appears only at full collapse, when the offset reaches the app bar's total
        // scroll range. Icons are reapplied each time that happens.
        final boolean showBg = Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
        rlBackground.setVisibility(showBg ? View.VISIBLE : View.GONE);
        if (showBg) {
            applySkinIcons();
        }
    }

    /**
     * Set from the activity instead of the inflater passed in. The tag adapters inflate their item
     * views with it.
     */
    private LayoutInflater inflater;

    /**
     * Read by the self-tags adapter at bind time in the same way that seekingItems is read by the
     * seeking adapter.
     */
    private NamedValue[] selfTagItems;
    private a selfTagsAdapter;

    @Override public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores an inflater for later tag adapters, then inflates the page layout without
        // attaching it to container.
        this.inflater = LayoutInflater.from(getActivity());
        return inflater.inflate(R.layout.fragment_tab_mine, container, false);
    }

    public void bindBattleBrief(BattleBrief battleBrief) {
        // The rank icon is looked up by briefRankLevel through GameDataHelper. imgDiamond shows
        // only when isShowPoint is true.
        imgBigRank.setBackground(getResources().getDrawable(GameDataHelper.getRankIcon(battleBrief.briefRankLevel)));
        tvRankChild.setText(battleBrief.briefChildRank);
        imgDiamond.setVisibility(battleBrief.isShowPoint ? View.VISIBLE : View.GONE);
        tvWinRate.setText(battleBrief.getWinRate());
        tvMainRoles.setText(battleBrief.getMainRoleStr());
        ArrayList<Hero> mainHeros = battleBrief.getMainHeros();
        ArrayList<ImageView> heroImages = new ArrayList<>();
        heroImages.add(imgHero0);
        heroImages.add(imgHero1);
        heroImages.add(imgHero2);
        // Heroes map in order onto imgHero0, imgHero1 and imgHero2. Image views past
        // mainHeros.size() keep whatever visibility and picture they had before.
        for (int i = 0; i < mainHeros.size(); i++) {
            heroImages.get(i).setVisibility(View.VISIBLE);
            GlideRequest<Drawable> glideRequest =
                    GlideArms.with(getActivity()).load(mainHeros.get(i).getIconUrl()).apply(j.a(getActivity(), 4));
            glideRequest.b(R.drawable.icon_header_default2);
            glideRequest.into(heroImages.get(i));
            // heroId is stored on the view so the shared click handler can read it back from the
            // tag and needs no captured loop index.
            heroImages.get(i).setTag(mainHeros.get(i).heroId);
            heroImages.get(i).setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    HeroDetailActivity.start(getActivity(), (Integer) v.getTag());
                }
            });
        }
    }

    @Override public void a(com.jess.arms.b.a.a appComponent) {
        // Builds the component with the app-level component and this fragment as its module, then
        // injects this fragment.
        TabMineComponent.Builder builder = DaggerTabMineComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(this);
        builder.build().inject(this);
    }

    public void applySkinIcons() {
        // Night mode uses icon_message and icon_setting, day mode uses the _dark variants. The
        // header picture and the seeking label are dimmed to 0.7 alpha at night.
        imgMessage2.setBackground(getContext().getResources()
                .getDrawable(ThemeUtils.isNightMode ? R.drawable.icon_message : R.drawable.icon_message_dark));
        imgSetting2.setBackground(getContext().getResources()
                .getDrawable(ThemeUtils.isNightMode ? R.drawable.icon_setting : R.drawable.icon_setting_dark));
        imgBgTop.setAlpha(ThemeUtils.isNightMode ? 0.7f : 1f);
        tvIamSeeking.setAlpha(ThemeUtils.isNightMode ? 0.7f : 1);
    }

    public void updateRedDot() {
        // Both dots follow the same hasUnreadFollows flag, so they always show or hide together.
        imgRedDot.setVisibility(Account2.getInstance(getActivity()).hasUnreadFollows() ? View.VISIBLE : View.GONE);
        imgRedDot2.setVisibility(Account2.getInstance(getActivity()).hasUnreadFollows() ? View.VISIBLE : View.GONE);
    }

    /**
     * Works like bindSeekingTags, but each label is taken from Tag.tagName and the smaller
     * bordered layout is used.
     */
    public void bindSelfTags(ArrayList<Tag> selfTags) {
        selfTagItems = new NamedValue[selfTags.size()];
        for (int i = 0; i < selfTags.size(); i++) {
            selfTagItems[i] = new NamedValue(selfTags.get(i).tagName, 0xffffffff);
        }

        selfTagsAdapter = new a(Arrays.asList(selfTagItems)) {
            @Override public View b(int position) {//实现方法，在此方法中为每个标签绑定数据
                View v = inflater.inflate(R.layout.item_hero_type_selector_with_border_12, null);
                TextView tvChannel = (TextView) v.findViewById(R.id.tvChannelItem);
                tvChannel.setText(selfTagItems[position].name);
                tvChannel.setTextColor(getResources().getColor(ThemeUtils.isNightMode ? R.color.c_666_night : R.color.c_666));
                return v;
            }
        };
        aflSelfTags.a();
        aflSelfTags.setAdapter(selfTagsAdapter);
        // Tapping any self tag goes to the same place as the header: onProfileClicked, with its
        // login check and report.
        aflSelfTags.setOnItemClickListener(new AutoFlowLayout.c_2() {
            @Override public void a(int position, View view) {
                //点击标签的事件
                onProfileClicked();
            }
        });
    }

    public void bindPersonalTags(ArrayList<Tag> tags) {
        // A null list leaves the section untouched. An empty list hides it but still binds, which
        // gives an empty adapter.
        if (tags != null) {
            llPersonalTags.setVisibility(tags.size() > 0 ? View.VISIBLE : View.GONE);
            bindSelfTags(tags);
        }
    }

    public void loadBackground(String bgUrl) {
        // An empty or null URL skips the load, so imgBgTop keeps its current picture. On a load
        // failure, bg_mine is shown.
        if (!TextUtils.isEmpty(bgUrl)) {
            GlideRequest<Drawable> glideRequest = GlideArms.with(getActivity()).load(bgUrl);
            glideRequest.b(R.drawable.bg_mine);
            glideRequest.into(imgBgTop);
        }
    }

    /**
     * 显示注销提示对话框
     */
    public void showLogoutDialog() {
        // The cancel listener does nothing, so cancelling only closes the dialog.
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setContent(R.string.STRID_attention, R.string.STRID_logout_message, R.string.STRID_cancel, R.string.STRID_confirm, new View.OnClickListener() {
            @Override public void onClick(View view) { // 点击了取消
            }
        }, new View.OnClickListener() {
            @Override public void onClick(View view) { // 点击了确定
                // The event is posted and RTM is logged out before Account2.logout, so these steps
                // run while the account data is still present. AddCharacterActivity also starts
                // before the account is cleared.
                EventBus.getDefault().post(new PayloadEvent(9));
                RtmManager.logout();//RTM注销
                AddCharacterActivity.startFromSplash(getActivity());
                Account2.getInstance(getActivity()).logout(getActivity());//注销，用户资料清空
            }
        }, true);

        dialog.show(getChildFragmentManager(), null);
    }
}
