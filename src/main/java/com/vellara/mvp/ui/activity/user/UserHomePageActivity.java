/*
 * Shows one account's profile page: a header with counts, tags, slogan, a battle summary, and two
 * post-feed tabs below a collapsing app bar. start() puts the account id into the intent, and
 * initData copies it into the presenter, asks the presenter to refresh and builds the tabs. When
 * profile data arrives through showUserInfo it is stored in userSimple, and the bind methods fill
 * each section from it, so none of them may run before that. Follow, like and chat clicks go
 * through login checks and then the presenter or other screens. The app-bar offset listener is
 * attached only between onResume and onPause, and it switches pull-to-refresh and the header fade.
 */
package com.vellara.mvp.ui.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.user.DaggerUserHomePageComponent;
import app.mvp.contract.follow.UserProfileView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bumptech.glide.GenericTransitionOptions;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.vellara.app.App;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.event.RtmNewSessionEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.rtm.RtmManager;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.v.NamedValue;
import com.vellara.mvp.model.entity.comm.Tag;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.user.UserProfileSimple;
import com.vellara.mvp.model.entity.user.UserSimple;
import com.vellara.mvp.presenter.user.UserHomePagePresenter;
import com.vellara.mvp.ui.activity.FeedBackActivity;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.activity.im.ChatActivity;
import com.vellara.mvp.ui.fragment.community.PostFeedsFragment;
import com.vellara.mvp.ui.widget.xPopup.CommunityOperationPop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Acts as the presenter's profile view, as the swipe layout's refresh and load-more listener, and
 * as the app bar's offset listener.
 */
public class UserHomePageActivity extends BaseActivity<UserHomePagePresenter> implements UserProfileView, OnRefreshListener, OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.swipeRefreshLayout)
    SwipeToLoadLayout swipeRefreshLayout;


    /**
     * Page 0 is the feed sorted with type 1 and page 1 the feed sorted with type 0; the post-only
     * checkbox selects between these two indexes.
     */
    List<Fragment> fragments;
    /**
     * Titles are applied by position after the tabs are created, so this array must keep the same
     * order and length as fragments.
     */
    private int[] tabTitles = {R.string.STRID_Feeds, R.string.STRID_Posts,};


    @BindView(R.id.imgUserHeader)
    ImageView imgUserHeader;
    @BindView(R.id.tvFollowing)
    TextView tvFollowing;


    @BindView(R.id.llFollowAction)
    LinearLayout llFollowAction;
    @BindView(R.id.tvFollowAction)
    TextView tvFollowAction;
    @BindView(R.id.llFollowers)
    LinearLayout llFollowers;
    @BindView(R.id.llFollowing)
    LinearLayout llFollowing;
    @BindView(R.id.llBottomAction)
    LinearLayout llBottomAction;
    @BindView(R.id.imgFollowAction)
    ImageView imgFollowAction;
    @BindView(R.id.imgUserRegion)
    ImageView imgUserRegion;
    @BindView(R.id.imgUserGender)
    ImageView imgUserGender;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.llPostOnly)
    LinearLayout llPostOnly;
    @BindView(R.id.tvRankChild)
    TextView tvRankChild;
    @BindView(R.id.tvFollowers)
    TextView tvFollowers;
    @BindView(R.id.imgBgTop)
    ImageView imgBgTop;
    @BindView(R.id.llChatView)
    LinearLayout llChatView;
    @BindView(R.id.imgLikeUser)
    ImageView imgLikeUser;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvLikesCount)
    TextView tvLikesCount;
    @BindView(R.id.rlTopHidden)
    RelativeLayout rlTopHidden;
    @BindView(R.id.llActionMore2)
    LinearLayout llActionMore2;

    //==============battle fields================
    @BindView(R.id.llViewMore)
    LinearLayout llViewMore;
    @BindView(R.id.llBattleFields)
    LinearLayout llBattleFields;
    //==============self tags================
    @BindView(R.id.llPersonalTags)
    LinearLayout llPersonalTags;
    @BindView(R.id.aflSelfTags)
    AutoFlowLayout aflSelfTags;
    /**
     * The adapter's getView reads names from this array by position, so it is replaced in
     * setSelfTags together with the adapter that wraps it.
     */
    private NamedValue[] selfTags;
    private FlowAdapter selfTagsAdapter;
    //==============solog================
    @BindView(R.id.llSolog)
    LinearLayout llSolog;
    @BindView(R.id.tvSologn)
    TextView tvSologn;
    //==============seeking================
    @BindView(R.id.aflSeeking)
    AutoFlowLayout aflSeeking;
    @BindView(R.id.rlSeeking)
    RelativeLayout rlSeeking;
    @BindView(R.id.llMoreData)
    LinearLayout llMoreData;
    @BindView(R.id.imgSeekMoreData)
    ImageView imgMoreData;

    /**
     * Rebuilt together with seekingAdapter in setSeekingTags, whose getView reads it by position.
     */
    private NamedValue[] seekingTags;
    private FlowAdapter seekingAdapter;
    @BindView(R.id.llSameAttrs)
    LinearLayout llSameAttrs;
    @BindView(R.id.tvSameAttrs)
    TextView tvSameAttrs;

    //========================battle brief========================
    @BindView(R.id.imgBigRank)
    ImageView imgBigRank;
    @BindView(R.id.imgDiamond)
    ImageView imgDiamond;
    @BindView(R.id.tvWinRate)
    TextView tvWinRate;
    @BindView(R.id.tvMainRoles)
    TextView tvMainRoles;
    @BindView(R.id.imgHero0)
    ImageView imgHero0;
    @BindView(R.id.imgHero1)
    ImageView imgHero1;
    @BindView(R.id.imgHero2)
    ImageView imgHero2;
    @BindView(R.id.cbPost)
    CheckBox cbPost;
    /**
     * 是否显示玩家历史信息
     */
    boolean showHistory = false;
    @BindView(R.id.tvAccountLevel)
    TextView tvAccountLevel;
    @BindView(R.id.rlLikes)
    RelativeLayout rlLikes;

    @BindView(R.id.rlBackground)
    RelativeLayout rlBackground;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvAccountID)
    TextView tvAccountID;
    @BindView(R.id.llActionMore)
    LinearLayout llActionMore;
    @BindView(R.id.llBack2)
    LinearLayout llBack2;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvIamSeeking)
    TextView tvIamSeeking;
    @BindView(R.id.tvMainHero)
    TextView tvMainHero;
    @BindView(R.id.rlHeart)
    RelativeLayout rlHeart;
    private LayoutInflater inflater;
    /**
     * Set on each showActionPopup call, so the report callback, which is created before the popup,
     * can reach the popup it belongs to.
     */
    com.lxj.xpopup.c.c_2 communityOpPop;

    /**
     * Stays null until showUserInfo receives a non-null profile; every bind method and
     * updateFollowState read through it without a null check.
     */
    private UserSimple userSimple;
    /**
     * Computed once in initData from the current login; it decides whether the chat button may
     * appear.
     */
    boolean isSelf = false;
    /**
     * Holds the result of the last bindChatButton call: true only for another user whose history
     * is shown.
     */
    boolean chatEnabled = false;


    /**
     * The account id extra is read back in initData with 0 as the default when it is absent.
     */
    public static void start(Context context, int accountId) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_user_account_id", accountId);
        context.startActivity(intent);
    }

    public void killSelf() {
        com.jess.arms.mvp.g_2.c(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("");
        initRefresh();
        // The presenter keeps the account id, and the follow, like, chat, report and list screens
        // all read it from there.
        mPresenter.userAccountId = getIntent().getIntExtra("intent_param_user_account_id", 0);
        isSelf = Account2.getInstance(getActivity()).isCurrentAccount(mPresenter.userAccountId);
        // An id of -1 closes the page before any request is made and before the tabs are built.
        if (mPresenter.userAccountId == -1) {
            finishPage();
            return;
        }
        // The refresh request goes out before the fragments exist; the tabs do not depend on its
        // result.
        mPresenter.refresh();
        fragments = new ArrayList<>();
        fragments.add(PostFeedsFragment.newSortedInstance(1, mPresenter.userAccountId));
        fragments.add(PostFeedsFragment.newSortedInstance(0, mPresenter.userAccountId));
        // Both feed fragments are created with the same account id, so each tab loads only that
        // user's posts.
        viewPager.setAdapter(new com.jess.arms.a.c_2(getSupportFragmentManager(), fragments));
        // The tabs are created from the adapter's pages, and the loop below then sets their text
        // by index; getTabAt needs at least as many pages as tabTitles has entries, and both hold
        // two.
        tabLayout.setupWithViewPager(viewPager, false);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
        // Unselected tabs use the night or day grey, and the selected tab uses the primary color.
        tabLayout.setTabTextColors(getResources().getColor(ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333), getResources().getColor(R.color.colorPrimary));
        // Viewing one's own profile hides the bottom follow and chat bar; this gives the same
        // answer as isSelf above.
        llBottomAction.setVisibility(Account2.getInstance(getActivity()).isCurrentAccount(mPresenter.userAccountId) ? View.GONE : View.VISIBLE);
        // In night mode the top image and the two labels are dimmed by a fixed alpha.
        imgBgTop.setAlpha(ThemeUtils.nightMode ? 0.8f : 1f);
        tvIamSeeking.setAlpha(ThemeUtils.nightMode ? 0.7f : 1f);
        tvSameAttrs.setAlpha(ThemeUtils.nightMode ? 0.7f : 1f);


    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0), so a downward
        // drag on a collapsed header scrolls instead of refreshing.
        boolean enable = verticalOffset == 0;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshEnabled(enable);
        }

        float maxHeight = com.jess.arms.e.a.a(getActivity(), 106);
        // The fade starts once the bar has moved two thirds of maxHeight. For example, with
        // maxHeight 300, minHeight is -200 and factor is (200 - offset) / 500: offset -250 gives
        // factor 0.9 and alpha 0.8, offset -300 gives alpha 1, and any offset of -200 or above
        // gives alpha 0.
        int minHeight = -(int) (maxHeight / 3 * 2);
        float factor = (0 - verticalOffset - minHeight) / (maxHeight - minHeight);
        rlTopHidden.setAlpha(verticalOffset < minHeight ? Math.max(0, (factor - 0.5f) * 2)
                : 0);


        // The background layer is shown only when the bar is scrolled through its whole range,
        // that is, fully collapsed.
        rlBackground.setVisibility(Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component with this activity and injecting it fills the presenter that
        // initData uses, so this must run before initData.
        DaggerUserHomePageComponent
                .builder()
                .appComponent((com.jess.arms.b.a.a) appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    public void finishPage() {
        finish();
    }

    @Override
    public void showUserInfo(UserSimple userSimple) {
        // A null profile is ignored, and the page keeps whatever it showed before.
        if (userSimple == null)
            return;
        this.userSimple = userSimple;
        // The follow state comes from the profile, which overwrites any local toggle made earlier.
        setFollowState(userSimple.userProfileSimple.UserPSFollowd);


        tvTitle.setText(userSimple.userProfileSimple.UserPSNickName);
        tvUserName.setText(userSimple.userProfileSimple.UserPSNickName);
        tvFollowing.setText(String.valueOf(userSimple.userProfileSimple.UserPSFollowingNum));


        tvFollowers.setText(String.valueOf(userSimple.userProfileSimple.UserPSFollowerNum));
        // The level and the id are shown with fixed "Lv" and "ID:" prefixes in front of the
        // numbers.
        tvAccountLevel.setText("Lv" + String.valueOf(userSimple.userProfileSimple.getLevel()));
        tvAccountID.setText("ID:" + String.valueOf(userSimple.userProfileSimple.account_id));

        com.jess.arms.http.imageloader.glide.c_2.a(getActivity())
                .load(userSimple.userProfileSimple.UserPSHeader)
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .a(new com.jess.arms.http.imageloader.glide.d_2(this))
                .b(R.drawable.icon_header_default2).a(R.drawable.icon_header_default2)
                .into(imgUserHeader);

        // The flag icon URL is looked up in the cached config by the profile's nation value.
        com.jess.arms.http.imageloader.glide.c_2.a(this)
                .load(ConfigCache.getInstance().getNationIconUrl(userSimple.userProfileSimple.UserPSNation))
                .transition(GenericTransitionOptions.with(R.anim.fade_in))
                .a(new com.jess.arms.http.imageloader.glide.d_2(this))
                .into(imgUserRegion);

        imgUserGender.setBackgroundResource(GameDataHelper.getGenderIcon(userSimple.userProfileSimple.UserPSGender));
        // showHistory must be assigned before bindChatButton runs, because the chat button reads
        // it; it also shows or hides the battle sections and the view-more link.
        showHistory = userSimple.showHistory;
        llViewMore.setVisibility(showHistory ? View.VISIBLE : View.GONE);
        llBattleFields.setVisibility(showHistory ? View.VISIBLE : View.GONE);


        // Each bind method reads this.userSimple, so they come after the assignment above; any of
        // them can be called again to redraw one section.
        bindLikes();
        bindSelfTags();
        bindSlogan();
        bindChatButton();
        bindSeeking();
        bindSameAttrs();
        bindBattleBrief();
        loadBackground();
    }


    public void showToast(String msg) {
        ToastUtils.showToast(this, msg);
    }

    @Override
    public boolean useFragment() {
        return false;
    }

    /**
     * The inflater is cached here because the tag adapters inflate their item views with it later.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        inflater = LayoutInflater.from(getActivity());
        return R.layout.activity_user_home_page;
    }

    /**
     * Shows the success toast and then stores the opposite of follow as the follow state: passing
     * true leaves the button showing Follow.
     */
    @Override
    public void setFollowButtonEnabled(boolean follow) {
        ToastUtils.showToast(this, R.string.STRID_success);
        setFollowState(!follow);
    }

    // 点赞成功后本地更新点赞数和图标
    @Override
    public void updateFollowState(boolean success, int accountId) {
        // A failed like changes nothing. On success, isLiked becomes true, so another rlLikes tap
        // sends no request; the label shows likeCount + 1, while the stored likeCount keeps its
        // loaded value.
        if (success) {
            UserProfileSimple userProfileSimple = userSimple.userProfileSimple;
            userProfileSimple.isLiked = true;
            tvLikesCount.setText(String.valueOf(userProfileSimple.likeCount + 1));
            imgLikeUser.setBackground(getResources().getDrawable(R.drawable.icon_card_like));
        }
    }

    /**
     * Refresh is handled by the lambda set in initRefresh, and load-more is turned off, so both of
     * these callbacks stay empty.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * Stops the refresh spinner; the null check covers calls made when the swipe layout is not
     * bound.
     */
    public void hideProgress() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }


    public Activity getActivity() {
        return this;
    }

    /**
     * Load-more is turned off because the feeds live in the tab fragments; a pull only asks the
     * presenter to refresh the profile.
     */
    public void initRefresh() {
        swipeRefreshLayout.setRefreshEnabled(true);
        swipeRefreshLayout.setLoadMoreEnabled(false);
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.refresh());
    }

    /**
     * Fills rank, win rate and main roles, then puts main hero i into imgHero i and makes it
     * visible; hero views with no matching hero keep their visibility from the layout.
     */
    public void bindBattleBrief() {
        imgBigRank.setBackground(getResources().getDrawable(GameDataHelper.getRankIcon(userSimple.battleBrief.briefRankLevel)));
        tvRankChild.setText(userSimple.battleBrief.briefChildRank);
        imgDiamond.setVisibility(userSimple.battleBrief.isShowPoint ? View.VISIBLE : View.GONE);
        tvWinRate.setText(userSimple.battleBrief.getWinRate());
        tvMainRoles.setText(userSimple.battleBrief.getMainRoleStr());
        ArrayList<Hero> mHeros = userSimple.battleBrief.getMainHeros();
        List<ImageView> imgHeros = new ArrayList<>();
        imgHeros.add(imgHero0);
        imgHeros.add(imgHero1);
        imgHeros.add(imgHero2);
        for (int i = 0; i < mHeros.size(); i++) {
            imgHeros.get(i).setVisibility(View.VISIBLE);
            com.jess.arms.http.imageloader.glide.c_2.a(getActivity()).load(mHeros.get(i).getIconUrl())
                    .apply(com.jess.arms.http.imageloader.glide.j.a(getActivity(), 4))
                    .b(R.drawable.icon_header_default2).into(imgHeros.get(i));
            // The hero id is stored as the view's tag, so the click listener reads it back from
            // the clicked view and opens that hero's detail page.
            imgHeros.get(i).setTag(mHeros.get(i).heroId);
            imgHeros.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HeroDetailActivity.start(getActivity(), (int) v.getTag());
                }
            });

        }
    }

    public void loadBackground() {
        // An empty or null background URL skips loading, and imgBgTop keeps its current image.
        if (!TextUtils.isEmpty(userSimple.userProfileSimple.bgPic)) {
            com.jess.arms.http.imageloader.glide.c_2.a(getActivity()).load(userSimple.userProfileSimple.bgPic)
                    .b(R.drawable.bg_mine_guest)
                    .into(imgBgTop);
        }
    }

    public void bindChatButton() {
        // Chat is offered only for another user whose history is shown; in every other case the
        // button is hidden, though its listener is still attached.
        chatEnabled = !isSelf && showHistory;
        llChatView.setVisibility(chatEnabled ? View.VISIBLE : View.GONE);
        llChatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When requireLogin returns true, the click ends here and no chat session is
                // started.
                if (Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    return;
                }
                // A new-session event with the peer's built id, nickname and avatar is posted
                // before ChatActivity opens with that same id.
                EventBus.getDefault().post(new RtmNewSessionEvent(RtmManager.buildUserId(mPresenter.userAccountId),
                        userSimple.userProfileSimple.UserPSNickName, userSimple.userProfileSimple.UserPSHeader));
                ChatActivity.start(getActivity(), RtmManager.buildUserId(mPresenter.userAccountId), userSimple.userProfileSimple.UserPSNickName);
            }
        });
    }

    public void bindLikes() {
        tvLikesCount.setText(String.valueOf(userSimple.userProfileSimple.likeCount));
        // The filled heart is used when the profile is already liked, and the normal outline
        // otherwise.
        imgLikeUser.setBackground(getResources().getDrawable(userSimple.userProfileSimple.isLiked ? R.drawable.icon_card_like : R.drawable.bg_like_normal));
    }

    public void bindSameAttrs() {
        // The same-attributes row appears only for non-empty text.
        if (!TextUtils.isEmpty(userSimple.sameAttrs)) {
            tvSameAttrs.setText(userSimple.sameAttrs);
            llSameAttrs.setVisibility(View.VISIBLE);
        } else {
            llSameAttrs.setVisibility(View.GONE);
        }
    }

    public void bindSeeking() {
        ArrayList<String> seekingStr = userSimple.getAllSeeking();
        // With no seeking entries the section is hidden, and the previous adapter is left as it
        // was.
        if (seekingStr.size() > 0) {
            setSeekingTags(userSimple.getAllSeeking());
            rlSeeking.setVisibility(View.VISIBLE);
        } else {
            rlSeeking.setVisibility(View.GONE);
        }
    }

    public void setSeekingTags(ArrayList<String> strTags) {
        seekingTags = new NamedValue[strTags.size()];
        for (int i = 0; i < strTags.size(); i++) {
            // Seeking entries are plain strings, so each one is wrapped with -1 as its value.
            seekingTags[i] = new NamedValue(strTags.get(i), -1);
        }
        seekingAdapter = new FlowAdapter(Arrays.asList(seekingTags)) {
            @Override
            public View getView(int position) {
                View v = inflater.inflate(R.layout.item_hero_type_selector_with_border, null);

                TextView textView = (TextView) v.findViewById(R.id.tvChannelItem);
                textView.setText(seekingTags[position].name);
                textView.setTextColor(getResources().getColor(R.color.c_999));
                return v;
            }
        };
        aflSeeking.a();
        aflSeeking.setAdapter(seekingAdapter);
        // With 7 or fewer tags the expand arrow is hidden and up to 99 lines are allowed. With 8
        // or more, the arrow is shown and the line limit stays as it was, which toggleMoreData
        // then switches.
        if (seekingTags.length <= 7) {
            llMoreData.setVisibility(View.GONE);
            aflSeeking.setMaxLines(99);
        } else {
            llMoreData.setVisibility(View.VISIBLE);

        }
    }

    public void toggleMoreData() {
        Timber.d("MBCOMICS:aflSeeking.getChildCount=" + aflSeeking.getChildCount() + "hasMoreData="+ aflSeeking.b() + "height=" + aflSeeking.getHeight() + " measureHeight=" + aflSeeking.getMeasuredHeight());
        // Switches between 2 lines and 99. For example, a limit of 99 becomes 2 and the arrow
        // points down, and a second tap restores 99 with the arrow pointing up.
        if (aflSeeking.getMaxLineNumbers() == 2) {
            aflSeeking.setMaxLines(99);
        } else {
            aflSeeking.setMaxLines(2);
        }
        imgMoreData.setBackground(
                getResources().getDrawable(
                        aflSeeking.getMaxLineNumbers() == 2 ?
                                R.drawable.icon_arrow_down : R.drawable.icon_arrow_up));
    }

    public void bindSelfTags() {
        ArrayList<Tag> tags = userSimple.getAllSelfTags();
        // An empty tag list hides the section, but the adapter is still rebuilt with zero items.
        llPersonalTags.setVisibility(tags.size() > 0 ? View.VISIBLE : View.GONE);
        setSelfTags(tags);
    }

    public void setSelfTags(ArrayList<Tag> tags) {
        selfTags = new NamedValue[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            // Only the tag names are shown, so each name is wrapped with -1 as its value.
            selfTags[i] = new NamedValue(tags.get(i).tagName, -1);
        }
        selfTagsAdapter = new FlowAdapter(Arrays.asList(selfTags)) {
            @Override
            public View getView(int position) {
                View v = inflater.inflate(R.layout.item_hero_type_selector_with_border_12, null);

                TextView textView = (TextView) v.findViewById(R.id.tvChannelItem);
                textView.setText(selfTags[position].name);
                textView.setTextColor(getResources().getColor(R.color.c_999));
                return v;
            }
        };
        aflSelfTags.a();
        aflSelfTags.setAdapter(selfTagsAdapter);
    }

    public void bindSlogan() {
        // The slogan row hides when the slogan is empty, and the text is set either way.
        llSolog.setVisibility(
                TextUtils.isEmpty(userSimple.userProfileSimple.slogan)
                        ? View.GONE
                        : View.VISIBLE);
        tvSologn.setText(userSimple.userProfileSimple.slogan);
    }

    @OnClick({
            R.id.llActionMore, R.id.llActionMore2,
            R.id.llViewMore,
            R.id.llBack, R.id.llBack2,
            R.id.cbPost,
            R.id.rlLikes, R.id.llPostOnly,
            R.id.llFollowAction, R.id.llFollowers, R.id.llFollowing,
            R.id.llMoreData
    })
    public void onClicked(View view) {
        CommonDialog dialog;
        switch (view.getId()) {
            case R.id.llFollowers:
                // The second argument picks the list: 1 opens followers and 0 opens following.
                FollowActivity.launch(getActivity(), mPresenter.userAccountId, 1);
                break;
            case R.id.llFollowing:
                FollowActivity.launch(getActivity(), mPresenter.userAccountId, 0);
                break;
            case R.id.llActionMore:
            case R.id.llActionMore2:
                showActionPopup();
                break;
            case R.id.llBack:
            case R.id.llBack2:
                finish();
                break;
            case R.id.llFollowAction:
                // Following needs a logged-in account; when requireLogin returns true, the click
                // stops here.
                if (Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    return;
                }
                // Unfollowing asks for confirmation first, and following is requested right away.
                // The confirm callback reads isFollowing when it is tapped, not when the dialog
                // was built.
                if (isFollowing) {
                    dialog = new CommonDialog(getActivity());
                    dialog.setContent(R.string.STRID_attention,
                            R.string.STRID_unfollow_tip, R.string.STRID_cancel, R.string.STRID_confirm, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPresenter.toggleFollow(!isFollowing);
                                }
                            }, true);
                    dialog.show(getSupportFragmentManager(), null);
                } else {
                    mPresenter.toggleFollow(!isFollowing);
                }
                break;
            case R.id.llPostOnly:
                // Checked shows page 1 (the type 0 feed) and unchecked shows page 0; a
                // PayloadEvent with code 10 is then posted on the default bus.
                cbPost.setChecked(!cbPost.isChecked());
                viewPager.setCurrentItem(cbPost.isChecked() ? 1 : 0);

                EventBus.getDefault().post(new PayloadEvent(10));
                break;
            case R.id.llViewMore:
                //查看个人战场记录
                if (showHistory) {
                    UserBattlefieldActivity.launch(getActivity(), mPresenter.userAccountId);
                }
                break;
            case R.id.rlLikes:
                if (Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    return;
                }
                // A like is requested only when profile data exists and is not already liked, but
                // the heart animation plays on every tap that passes the login check.
                if (userSimple != null && userSimple.userProfileSimple != null
                        && !userSimple.userProfileSimple.isLiked) {
                    mPresenter.likeUser(mPresenter.userAccountId);
                }
                playHeartAnimation();
                break;
            case R.id.llMoreData:
                toggleMoreData();
                break;
            default:
                break;


        }
    }

    public void playHeartAnimation() {
        // Clearing first lets repeated taps restart the scale animation from its beginning.
        rlHeart.clearAnimation();
        Animation a = AnimationUtils.loadAnimation(App.getApplication(), R.anim.scale_anim2);
        a.setInterpolator(new LinearInterpolator());
        rlHeart.setAnimation(a);
        rlHeart.startAnimation(a);
    }

    public void showActionPopup() {
        // Edit and delete do nothing on a user profile; only report acts, handing the account id
        // to FeedBackActivity as a string.
        CommunityOperationPop.OnOperationListener listener = new CommunityOperationPop.OnOperationListener() {
            @Override
            public void onEditClick() {
            }

            @Override
            public void onDeleteClick() {
            }

            @Override
            public void onReportClick() {
                communityOpPop.c();
                FeedBackActivity.start(getActivity(), String.valueOf(mPresenter.userAccountId));
            }
        };

        // A new popup is built on each call and replaces the previous one in communityOpPop.
        communityOpPop = new CommunityOperationPop(this, listener);


        com.lxj.xpopup.a.a_2 builder = new com.lxj.xpopup.a.a_2(this);
        builder.c(false);
        builder.a(communityOpPop);
        communityOpPop.s();
    }


    @Override
    public void onPause() {
        super.onPause();
        // The offset listener is removed here and added again in onResume, so it is attached only
        // once and only while the page is in front.
        appBarLayout.removeOnOffsetChangedListener(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    // 是否已关注对方
    private boolean isFollowing = false;

    // 设置关注状态
    public void setFollowState(boolean isFollowed) {
        // The stored flag decides whether a later follow click unfollows, through the confirm
        // dialog, or follows. A followed state shows the Following label and the unfollow icon,
        // dimmed to 0.7 alpha.
        this.isFollowing = isFollowed;
        tvFollowAction.setText(getResources().getString(isFollowed
                ? R.string.STRID_Following : R.string.STRID_Follow));
        tvFollowAction.setTextColor(getResources().getColor(R.color.white_true));
        imgFollowAction.setBackground(
                ContextCompat.getDrawable(this, isFollowed ? R.drawable.icon_action_unfollow : R.drawable.icon_action_follow)
        );
        llFollowAction.setAlpha(isFollowed ? 0.7f : 1);
    }
}
