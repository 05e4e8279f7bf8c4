/*
 * Presenter over FriendsModel2 and FriendsView. It holds injected error handler, f_2 and
 * Application fields but issues no requests of its own, and it only forwards onDestroy to
 * BasePresenter.
 */
package com.vellara.mvp.presenter.recommend;

import android.app.Application;

import app.friends.FriendsModel2;
import app.friends.FriendsView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RecomAccountPresenter extends BasePresenter<FriendsModel2, FriendsView> {
    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;

    public RecomAccountPresenter(FriendsModel2 model, FriendsView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
