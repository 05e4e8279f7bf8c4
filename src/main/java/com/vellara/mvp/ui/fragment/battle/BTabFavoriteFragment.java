/*
 * Shows one hero's name, cover image, win rate and match count in a header above a list inside a
 * collapsing app bar, and fades and shrinks that header as the bar scrolls. initData sets up the
 * swipe layout and starts collapsing the app bar. From then on, every offset change goes to
 * onOffsetChanged, which recomputes the text alphas, the cover's alpha and scale, the visibility
 * of the summary row and whether the list scrolls nested. showFavoriteHeroes fills the header from
 * the first entry of the result.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.mvp.contract.battle.FavoriteHeroView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.hero.FavoriteHeros;
import com.vellara.mvp.presenter.battle.BTabFavoritePresenter;

public class BTabFavoriteFragment extends BaseFragment<BTabFavoritePresenter> implements FavoriteHeroView, OnRefreshListener, OnLoadMoreListener, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.llFavoriteOne)
    LinearLayout llFavoriteOne;
    @BindView(R.id.tvHeroName)
    TextView tvHeroName;
    @BindView(R.id.tvHeroMatchCount)
    TextView tvHeroMatchCount;
    @BindView(R.id.tvHeroType)
    TextView tvHeroType;
    @BindView(R.id.tvHeroWinRate)
    TextView tvHeroWinRate;
    @BindView(R.id.imgHeroCover)
    ImageView imgHeroCover;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battle_favorite_hero, null, false);
        return view;
    }

    public void initSwipeLayout() {
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
        // The bar starts collapsing with animation right away, and onOffsetChanged, registered
        // just above, follows each step.
        appBarLayout.setExpanded(false, true);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initSwipeLayout();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


    @OnClick(R.id.llFavoriteOne)
    public void onClicked(View view) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // This only clears the loading state after 100 ms; no data is requested here.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, 100);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // cha is the distance, in pixels, still left before full collapse: with a range of 300, an
        // offset of -200 gives 100 and a name alpha of 0.5.
        int cha = (appBarLayout.getTotalScrollRange() - Math.abs(verticalOffset));
        float heroNameViewAlpha = cha / 200.0f;//这里变化值越小，HeroName淡出速度越快

        tvHeroName.setAlpha(heroNameViewAlpha < 0 ? 0 : heroNameViewAlpha);
        // Continuing the example, the details get alpha 0.65 and the cover gets 1 - 0.65 = 0.35,
        // so the cover fades in as the texts fade out. Negative values are clamped to 0.
        float detailViewAlpha = heroNameViewAlpha * 1.3f;
        tvHeroType.setAlpha(detailViewAlpha < 0 ? 0 : detailViewAlpha);
        tvHeroWinRate.setAlpha(detailViewAlpha < 0 ? 0 : detailViewAlpha);
        tvHeroMatchCount.setAlpha(detailViewAlpha < 0 ? 0 : detailViewAlpha);

        float imgAlpha = 1 - heroNameViewAlpha * 1.3f;
        imgHeroCover.setAlpha(imgAlpha <= 0 ? 0 : imgAlpha);

        // The cover scale follows the name alpha but never drops below 0.5, so at a name alpha of
        // 0.5 or less the cover stays at half size.
        float imgScale = heroNameViewAlpha;
        if (imgScale < 0.5f) {
            imgScale = 0.5f;
        }
        imgHeroCover.setScaleX(imgScale);
        imgHeroCover.setScaleY(imgScale);

        // The row is shown only while the cover has some opacity. That means the name alpha is
        // below 1/1.3, about 0.77, which is within about 154 px of full collapse with the 200
        // divisor.
        boolean canShow = imgAlpha > 0;
        llFavoriteOne.setVisibility(canShow ? View.VISIBLE : View.GONE);
        // The list scrolls nested with the app bar only when the bar is fully collapsed.
        recyclerView.setNestedScrollingEnabled(appBarLayout.getTotalScrollRange() == Math.abs(verticalOffset));
    }

    @Override
    public void showFavoriteHeroes(FavoriteHeros favoriteHeros) {
        // A null result or an empty LineInfo leaves the header unchanged; otherwise only the first
        // entry is shown.
        if (favoriteHeros != null && !favoriteHeros.LineInfo.isEmpty()) {
            FavoriteHeros.Battle item = favoriteHeros.LineInfo.get(0);
            tvHeroName.setText(item.Name);
            imgHeroCover.setVisibility(View.VISIBLE);
            Glide.with(this).load(item.CoverUrl).into(imgHeroCover);
            int allCount = (item.Win + item.Lose);
            float winRate = allCount == 0 ? 0 : item.Win / (float) allCount;
            int r = (int) (winRate * 100);
            // Whole percentages print bare and others get two decimals. For example, 1 win and 1
            // loss give 50%, while 2 wins and 1 loss give 66 != 66.67, so the text is 66.67%.
            String rs = r == winRate * 100 ? r + "%" : String.format("%.2f%%", winRate * 100);
            tvHeroWinRate.setText(rs);//胜率

            tvHeroMatchCount.setText(allCount + "");//比赛场次
        }
    }
}
