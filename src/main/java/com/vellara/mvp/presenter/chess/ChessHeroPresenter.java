/*
 * Presenter tied to the news model and view that adds nothing beyond forwarding onDestroy to its
 * base class.
 */
package com.vellara.mvp.presenter.chess;

import app.home.contract.MainNewsModel;
import app.home.contract.MainNewsView;

import com.jess.arms.mvp.BasePresenter;

public class ChessHeroPresenter extends BasePresenter<MainNewsModel, MainNewsView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
