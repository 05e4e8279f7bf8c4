/*
 * Hosts the chess home screen: a banner at the top and six tiles, each opening a separate chess
 * screen through the onClicked switch. The presenter's dependencies come from the Dagger component
 * built in a(applicationComponent), and banner items arrive through showBannerNews from the
 * MainBannerView interface. Banner playback follows the activity lifecycle: it is restarted in
 * onResume and stopped in onPause.
 */
package com.vellara.mvp.ui.activity.chess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.g_2;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.presenter.chess.ChessHomePresenter;
import com.vellara.mvp.ui.adapter.banner.BannerHomeAdapter;
import com.youth.banner.Banner;
import app.chess.di.DaggerChessHomeComponent;
import app.home.contract.MainBannerView;

import timber.log.Timber;

import java.util.ArrayList;

public class ChessHomeActivity extends f_2<ChessHomePresenter> implements MainBannerView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    /**
     * Not bound by Butter Knife; a new adapter replaces it each time showBannerNews runs.
     */
    BannerHomeAdapter bannerAdapter;
    @BindView(R.id.imgBg)
    ImageView imgBg;

    @BindView(R.id.llChessHotLineup)
    LinearLayout llChessHotLineup;
    @BindView(R.id.llChessSimulator)
    LinearLayout llChessSimulator;
    @BindView(R.id.llChessEquipment)
    LinearLayout llChessEquipment;
    @BindView(R.id.llChessHero)
    LinearLayout llChessHero;
    @BindView(R.id.llChessCommander)
    LinearLayout llChessCommander;
    @BindView(R.id.llChessEncyclopedia)
    LinearLayout llChessEncyclopedia;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ChessHomeActivity.class);
        intent.putExtra("isInitToolbar", true);
        context.startActivity(intent);
    }

    @Override
    public void a(com.jess.arms.b.a.a applicationComponent) {
        // Builds the component from the app component and this activity, then injects this
        // activity's dependencies.
        DaggerChessHomeComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(applicationComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_chess_home;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        setTitle(R.string.STRID_main_entry_magic_chess);
        CommunityPublisher.initialize();
        // The background image is drawn at half opacity in night mode and fully opaque otherwise;
        // the title is set to the white color in both themes.
        imgBg.setAlpha(ThemeUtils.nightMode ? 0.5f : 1);
        toolbar_title.setTextColor(getResources().getColor(R.color.white_true));
        j_2.refresh();
    }

    /**
     * Each listed id maps to one launch call; an id added to the annotation also needs its own
     * case, or its click does nothing.
     */
    @OnClick({R.id.llChessHotLineup, R.id.llChessSimulator, R.id.llChessEquipment, R.id.llChessHero, R.id.llChessCommander, R.id.llChessEncyclopedia})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.llChessHotLineup:
                ChessHotLineUpActivity.launch(getActivity());
                break;
            case R.id.llChessSimulator:
                ChessLineUpSimulatorActivity.start(getActivity());
                break;
            case R.id.llChessEquipment:
                ChessEquipmentActivity.start(getActivity());
                break;
            case R.id.llChessHero:
                ChessHeroActivity.start(getActivity());
                break;
            case R.id.llChessCommander:
                ChessCommanderActivity.start(getActivity());
                break;
            case R.id.llChessEncyclopedia:
                ChessWikiActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void J() {
        g_2.b(this);
    }

    @Override
    public void M() {
        g_2.a(this);
    }

    @Override
    public void g(String message) {

    }

    @Override
    public void W() {
        g_2.c(this);
    }

    @Override
    public void showBannerNews(ArrayList data) {
        // The size is logged before the list is doubled.
        Timber.d("MBCOMICS:update banner list size = " + data.size(), new Object[0]);
        // ArrayList.addAll copies its argument to an array first, so appending the list to itself
        // doubles it: 3 items become 6, with the original order repeated.
        data.addAll(data);
        bannerAdapter = new BannerHomeAdapter(getActivity(), data);
        banner.setAdapter(bannerAdapter).start();
        // Swiping is turned off, so only the banner's own playback moves it.
        banner.setUserInputEnabled(false);
        // The gap is 24 scaled by this activity's density over the system density. Equal densities
        // give 24; 3.0 against 2.625 gives (int)(24*1.1428) = 27, truncated rather than rounded.
        float density = getActivity().getResources().getDisplayMetrics().density;
        float nexus6Density = Resources.getSystem().getDisplayMetrics().density;
        float ratio = density / nexus6Density;
        int gap = (int) (24 * ratio);
        banner.setBannerGalleryMZ(gap, 1);
    }

    /**
     * Returns this, so the launch helpers and the adapter receive the activity itself.
     */
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stopping before starting leaves a single running playback after resume; the null check
        // keeps the calls off an unset field.
        if (banner != null) {
            banner.stop();
            banner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback stops on every pause and resumes only through onResume.
        if (banner != null) {
            banner.stop();
        }
    }
}
