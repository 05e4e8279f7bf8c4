/*
 * Presenter bound to the splash model and view that only forwards onDestroy to its base class.
 */
package com.vellara.mvp.presenter.chess;

import app.home.contract.SplashModel;
import app.home.contract.SplashView;

import com.jess.arms.mvp.BasePresenter;

public class ChessLineUpSimulatorPresenter extends BasePresenter<SplashModel, SplashView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
