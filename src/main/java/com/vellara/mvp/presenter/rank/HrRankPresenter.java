/*
 * Fetches a hero ranking through the model and passes its list to the view. Unsuccessful responses
 * are reported through d_2 with code 17. The ON_CREATE and ON_RESUME hooks have no body, and
 * HrRankPresenterInjector sets the three dependency fields.
 */
package com.vellara.mvp.presenter.rank;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.ranking.HeroRankModel;
import app.ranking.HeroRankView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HrRankPresenter extends BasePresenter<HeroRankModel, HeroRankView> {
    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;

    public HrRankPresenter(HeroRankModel model, HeroRankView rootView) {
        super(model, rootView);
    }

    /**
     * Runs on ON_CREATE of a lifecycle this presenter observes. Its empty body means that event
     * triggers nothing here.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {

    }

    /**
     * isAll and heroId are passed to getHeroRank unchanged. showHeroRank runs only when isSuccess
     * is true, but M() is called on the view in the response path and in the error path.
     */
    public void loadRank(boolean isAll, String heroId) {
        a("getRank",
                mModel.getHeroRank(isAll, heroId),
                resp -> {
                    if (resp.isSuccess()) {
                        mRootView.showHeroRank(resp.getData().getList());
                    } else {
                        // The response's message travels with the report. The view gets no list in
                        // this case.
                        d_2.f().a(new c_2("ClientError", 17, resp.getMsg()));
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
