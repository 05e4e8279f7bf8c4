/*
 * Loads one page of the top-player ranking through the model and gives the result to the view. The
 * public page field is read each time loadTopRanks runs, so callers set it before calling.
 * HpRankPresenterInjector fills the three dependency fields after construction.
 */
package com.vellara.mvp.presenter.rank;

import android.app.Application;

import app.ranking.RankModel2;
import app.ranking.TopPlayerView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HpRankPresenter extends BasePresenter<RankModel2, TopPlayerView> {
    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;
    /**
     * Page index passed to getTopPlayers. It is read when the request is built, so a change
     * affects only later loads.
     */
    public int page;

    public HpRankPresenter(RankModel2 model, TopPlayerView rootView) {
        super(model, rootView);
    }

    public void loadTopRanks() {
        // Requests 20 entries of the current page, with 0 as the third argument. A failed response
        // is reported through d_2 with code 16. M() is called on the view after a success, a
        // failure or an error.
        a("getHeroRankTop",
                mModel.getTopPlayers(20, page, 0),
                resp -> {
                    if (resp.isSuccess()) {
                        mRootView.showTopPlayers(resp.getData().getTopRanks());
                    }else{
                        d_2.f().a(new c_2("ClientError", 16, resp.getMsg()));
                    }
                    mRootView.M();
                }, e -> {
                    mRootView.M();
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
