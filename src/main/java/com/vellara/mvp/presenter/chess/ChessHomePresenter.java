/*
 * Loads banner news for the home screen and hands the returned data list to the view, and refresh
 * simply runs the same load again.
 */
package com.vellara.mvp.presenter.chess;

import app.home.contract.MainBannerModel;
import app.home.contract.MainBannerView;

import com.jess.arms.mvp.BasePresenter;

import timber.log.Timber;

public class ChessHomePresenter extends BasePresenter<MainBannerModel, MainBannerView> {

    public ChessHomePresenter(MainBannerModel model, MainBannerView rootView) {
        super(model, rootView);
    }

    public void refresh() {
        loadBannerNews();
    }

    /**
     * 获取首页列表
     */
    public void loadBannerNews() {
        // Only a successful response reaches the view, and the error callback is empty, so on
        // failure the view keeps whatever it last showed.
        a("getBannerNews", c_4.requestBannerNews(), res -> {
            Timber.d(res.getCode(), new Object[0]);
            if (res.isSuccess()) {
                f.showBannerNews(res.getData().getDataList());
                Timber.d("", new Object[0]);
            }
        }, err -> {

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
