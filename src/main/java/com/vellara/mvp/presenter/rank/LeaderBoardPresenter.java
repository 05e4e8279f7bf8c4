/*
 * A presenter typed on Object for model and view. It relies on BasePresenter's no-argument
 * constructor and issues no requests.
 */
package com.vellara.mvp.presenter.rank;

import com.jess.arms.mvp.BasePresenter;

public class LeaderBoardPresenter extends BasePresenter<Object, Object> {
    public LeaderBoardPresenter() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
