/*
 * Drives a ranking screen through TopPlayerModel. It runs a paged top-player request, a full-list
 * request and a favorite-hero request, and forwards each successful result to the matching show
 * method on the view. Only loadTopRanks reads the page field. Both rank loads pass true as the
 * last argument to a and call M() on the view whether the response succeeds, fails or errors.
 */
package com.vellara.mvp.presenter.rank;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ranking.RankView;
import app.ranking.TopPlayerModel;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PrRankPresenter extends BasePresenter<TopPlayerModel, RankView> {
    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;
    /**
     * Used only by loadTopRanks. Callers set it before each paged load.
     */
    public int page;

    public PrRankPresenter(TopPlayerModel model, RankView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    /**
     * Requests the favorite heroes and shows them on success. An error's message goes to
     * showMessage, and an unsuccessful response leaves the view untouched.
     */
    public void checkVersionUpdate() {
        a("versionUpdate",
                mModel.getFavoriteHeroes(),
                resp -> {
                    if(resp.isSuccess()){
                        mRootView.showFavoriteHeroes(resp.getData().getHeros());
                    }
                },
                e -> {
                    mRootView.showMessage(e.getMessage());
                }
        );
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {

    }

    /**
     * Passes 99, the current page and 0 to getTopPlayerRank. Unlike HpRankPresenter, this version
     * does not report unsuccessful responses through d_2.
     */
    public void loadTopRanks() {
        a("getHeroRankTop",
                mModel.getTopPlayerRank(99, page, 0),
                resp -> {
                    if(resp.isSuccess()){
                        mRootView.showTopPlayers(resp.getData().getTopRanks());
                    }
                    mRootView.M();
                    },e->mRootView.M(),true);
    }

    /**
     * Ignores page: the arguments are fixed at 0 and 100, so repeated calls always send the same
     * request.
     */
    public void loadRankAll() {
        a("getRankAll",mModel.getTopPlayerRankAll(0, 100),
                resp -> {
                    if(resp.isSuccess()){
                        mRootView.showTopPlayerRankAll(resp.getData().getTopRanks());
                    }
                    mRootView.M();
                },e->mRootView.M(),true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
