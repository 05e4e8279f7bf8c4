/*
 * Shows the battle page for one account: a header with the role's name, level and avatar, a guest
 * overlay when no credentials are stored, and a ViewPager with three tab fragments. A0 reads
 * accountId from the arguments, then initViews wires the views, sets the presenter's roleId and
 * calls refreshRoles(). The presenter answers through showRoleInfo and showRoleList, which fill
 * the header and decide whether the character selector is shown. Skin change events re-apply the
 * header background alpha.
 */
package com.vellara.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.component.DaggerBattleNewComponent;
import app.channel.RoleView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.android.material.tabs.TabLayout;
import com.jess.arms.application.h;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.player.RoleBaseInfo;
import com.vellara.mvp.model.entity.player.RoleData;
import com.vellara.mvp.presenter.BattleNewPresenter;
import com.vellara.mvp.ui.activity.player.AddCharacterActivity;
import com.vellara.mvp.ui.fragment.battle.BTabAnalysisFragment;
import com.vellara.mvp.ui.fragment.battle.BTabInventoryFragment;
import com.vellara.mvp.ui.fragment.battle.BTabStatisticsFragment;
import com.vellara.mvp.ui.widget.xPopup.PlayerSelectPopup;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class TabBattleNewFragment extends h<BattleNewPresenter> implements RoleView {
    @BindView(R.id.swipeRefreshLayout) SwipeToLoadLayout swipeRefreshLayout;
    @BindView(R.id.tabLayout) TabLayout tabLayout;
    @BindView(R.id.viewPager) ViewPager viewPager;


    /**
     * Titles are matched to tabs by index, so this array must keep the same length and order as
     * tabFragments. getTabAt returns null for an index past the tab count.
     */
    private int[] tabTitles = {R.string.STRID_battle_tab_history, R.string.STRID_battle_tab_analysis, R.string.STRID_battle_tab_inventory};
    List<Fragment> tabFragments;

    @BindView(R.id.llCharactorSelector) LinearLayout llCharactorSelector;
    @BindView(R.id.tvPlayerName) TextView tvPlayerName;
    @BindView(R.id.tvPlayerLevel) TextView tvPlayerLevel;
    @BindView(R.id.imgPlayerHeader) ImageView imgPlayerHeader;
    @BindView(R.id.imgSelector) ImageView imgSelector;
    @BindView(R.id.imgLevelFull) ImageView imgLevelFull;
    /**
     * Assigned only in showRoleList, as a copy of the list passed in.
     */
    ArrayList<RoleData> roleList ;

    @BindView(R.id.llDefault) LinearLayout llDefault;
    @BindView(R.id.llBattleGuest) LinearLayout llBattleGuest;
    @BindView(R.id.tvBattleLoginTips) TextView tvBattleLoginTips;
    @BindView(R.id.llAuthorize) LinearLayout llAuthorize;

    BTabStatisticsFragment statisticsTab;
    BTabAnalysisFragment analysisTab;
    BTabInventoryFragment inventoryTab;
    @BindView(R.id.imgHeaderBg) ImageView imgHeaderBg;
    c_2 popupView;

    /**
     * Read from the arguments in A0, and 0 when the key is absent.
     */
    public int accountId = 0;
    /**
     * Set in initViews, and true only for accountId 0 when Account2 reports it as the current
     * account.
     */
    boolean characterSelectable = false;

    public static TabBattleNewFragment newInstance(int accountId){
        Bundle args = new Bundle();
        args.putInt("intent_param_user_account_id", accountId);
        TabBattleNewFragment fragment = new TabBattleNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void A0() {
        super.A0();
        Bundle args = getArguments();
        if( args != null){
            accountId = args.getInt("intent_param_user_account_id");
        }
        initViews();
    }

    public void refreshLoginState(){
        // Without credentials the guest overlay is shown with its own background. With credentials
        // it is hidden and the background is dropped.
        if( Account2.getInstance(getActivity()).hasCredentials()){
            llBattleGuest.setVisibility(View.GONE);
            llBattleGuest.setBackground(null);

        }else{
            llBattleGuest.setVisibility(View.VISIBLE);
            llBattleGuest.setBackgroundResource(R.drawable.bg_battle_not_login);
        }
        // The tip string is parsed as HTML so that its markup is rendered.
        tvBattleLoginTips.setText(Html.fromHtml(getResources().getString(R.string.STRID_battle_authorize_tip)));
    }


    public void initRefreshLayout(){
        if( swipeRefreshLayout!= null) {
            swipeRefreshLayout.setRefreshEnabled(false);
            swipeRefreshLayout.setLoadMoreEnabled(false);
        }
        // The listener re-checks the view because it can fire after unbind has set the field to
        // null.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if( swipeRefreshLayout != null) {
                f.refreshRoles();
            }
        });
    }

    @Override
    public void M() {
        super.M();
        if(swipeRefreshLayout != null) {
            // After super.M(), the refresh spinner is stopped if the view is still bound.
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void initViews(){
        llDefault.setVisibility(View.GONE);
        refreshLoginState();

        //设置角色选择
        f.roleId = accountId;
        // Both conditions must hold, so selection needs accountId 0 to be the current account. Any
        // other id turns the selector off.
        characterSelectable = Account2.getInstance(getContext()).isCurrentAccount(accountId)
                && accountId == 0;

        if( characterSelectable) {
            imgSelector.setVisibility(View.VISIBLE);
        }else{
            imgSelector.setVisibility(View.GONE);
        }

        initRefreshLayout();

        //设置Tab内容
        tabFragments = new ArrayList<>();
        // Each tab gets the same accountId, and the order of the list sets the page order.
        statisticsTab = BTabStatisticsFragment.newInstance(accountId);
        analysisTab = BTabAnalysisFragment.newInstance(accountId);
        inventoryTab =BTabInventoryFragment.newInstance(accountId);
        tabFragments.add(statisticsTab);
        tabFragments.add(analysisTab);
        tabFragments.add(inventoryTab);

        viewPager.setAdapter(new com.jess.arms.a.c_2(getChildFragmentManager(), tabFragments));
        // The titles are set after setupWithViewPager so that they replace the text of the tabs it
        // creates.
        tabLayout.setupWithViewPager(viewPager, false);
        for( int i=0; i<tabTitles.length; i++){
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }

        tabLayout.setTabTextColors(
                getResources().getColor(ThemeUtils.isNightMode ? R.color.c_333_night : R.color.c_333),
                getResources().getColor(R.color.colorPrimary));
        // With the limit equal to the page count, all three tab fragments stay alive while the
        // user switches pages.
        viewPager.setOffscreenPageLimit(tabFragments.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if( position == 0){
                    // Each page selection sends one report with a per-page number: 30 for position
                    // 0, 31 for position 1 and 32 for position 2.
                    com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 30));
                }else if( position == 1){
                    com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 31));
                }else  if( position == 2) {
                    com.jess.arms.sdk.reporter.d_2.f().a(new com.jess.arms.sdk.reporter.c_2("ClientLog", 1, 32));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        f.refreshRoles();
        // Night mode dims the header background to 0.9 alpha. SkinModeChanged applies the same
        // rule again.
        imgHeaderBg.setAlpha(ThemeUtils.isNightMode? 0.9f: 1.0f);

        // The pager opens on position 1, which is analysisTab.
        viewPager.setCurrentItem(1);
    }

    /**
     * 皮肤切换
     */
    @Subscriber
    public void SkinModeChanged(PayloadEvent event){
        // Only events with code 8 are handled, and all others are ignored.
        if( event.code == 8){
            imgHeaderBg.setAlpha(ThemeUtils.isNightMode? 0.9f: 1.0f);
        }
    }

    @OnClick({R.id.llCharactorSelector, R.id.llAuthorize})
    public void onClicked(View view){
        switch ( view.getId()){
            case R.id.llCharactorSelector:
                // Taps are ignored when this account's role may not be switched.
                if( characterSelectable) {
                    showCharacterSelector();
                }
                break;
            case R.id.llAuthorize:
                AddCharacterActivity.startForMlbbLogin(getActivity(), true);
                break;
        }

    }

    public void showCharacterSelector(){
        // A new popup is built on each call from the current roleList.
        popupView = new PlayerSelectPopup(getActivity(), roleList);
        com.lxj.xpopup.a.a_2 popupBuilder = new com.lxj.xpopup.a.a_2(getActivity());
        popupBuilder.c(false);
        popupBuilder.a(popupView);
        popupView.s();
    }


    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_battle_new, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {

    }

    @Override
    public void a( com.jess.arms.b.a.a appComponent) {
         DaggerBattleNewComponent.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public void showRoleInfo(RoleBaseInfo roleInfo) {
        // A null roleInfo leaves the header as it was.
        if( roleInfo != null){
            tvPlayerName.setText(roleInfo.roleName);
            tvPlayerLevel.setText(getString(R.string.STRID_lv,
                    GameDataHelper.displayLevel(roleInfo.roleLevel)));
            // The full-level badge appears only above level 30: a level of 31 shows it and 30
            // hides it.
            imgLevelFull.setVisibility(roleInfo.roleLevel > 30 ? View.VISIBLE: View.GONE);
            // Before loading into imgPlayerHeader, the request gets a d_2 instance, and both b and
            // a receive the same default header drawable.
            com.jess.arms.http.imageloader.glide.g_2<Drawable> request = com.jess.arms.http.imageloader.glide.c_2.a(this).load( roleInfo.getHeaderUrl(getContext()));
            request.a(new com.jess.arms.http.imageloader.glide.d_2(getContext()));
            request.b(R.drawable.icon_header_default2);
            request.a(R.drawable.icon_header_default2);
            request.into(imgPlayerHeader);
        }
    }

    @Override
    public void showRoleList(ArrayList<RoleData> roleDataList) {
        // A fresh list is built on each call, so a null argument leaves an empty roleList rather
        // than null.
        roleList = new ArrayList<>();
        if( roleDataList != null) {
            roleList.addAll(roleDataList);
        }

        // For example, two roles on a selectable account show the selector and make it clickable.
        // One role, no list, or a non-selectable account hides it.
        if(roleDataList != null && roleDataList.size() > 1 && characterSelectable){
            imgSelector.setVisibility(View.VISIBLE);
            llCharactorSelector.setClickable(true);
        }else{
            imgSelector.setVisibility(View.GONE);
            llCharactorSelector.setClickable(false);
        }
    }
}
