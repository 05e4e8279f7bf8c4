/*
 * Presenter tied to the main-tab model and view that adds nothing beyond forwarding onDestroy to
 * its base class.
 */
package com.vellara.mvp.presenter.chess;

import app.home.contract.MainTabModel;
import app.home.contract.MainTabView;

import com.jess.arms.mvp.BasePresenter;

public class ChessEquipmentPresenter extends BasePresenter<MainTabModel, MainTabView> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
