/*
 * Presenter bound to the home model and view that only forwards onDestroy to its base class.
 */
package com.vellara.mvp.presenter.chess;

import app.home.contract.HomeModel;
import app.home.contract.HomeView;

import com.jess.arms.mvp.BasePresenter;

public class ChessHotLineUpPresenter extends BasePresenter<HomeModel, HomeView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
