/*
 * Loads the full favorite-hero list for roleId and shows it, with refresh() as the only entry
 * point. A role that is the current account but has no credentials is not requested. Otherwise the
 * current account uses fetchFavoriteListPage and other roles use fetchFavoriteList.
 */
package com.vellara.mvp.presenter.battle;

import android.app.Application;

import app.mvp.contract.battle.FavoriteHeroListModel;
import app.mvp.contract.battle.FavoriteHeroListView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.localData.Account2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BattleAllHeroPresenter extends BasePresenter<FavoriteHeroListModel, FavoriteHeroListView> {
    Application mApplication;
    f_2 mAppManager;
    RxErrorHandler mErrorHandler;

    public BattleAllHeroPresenter(FavoriteHeroListModel model, FavoriteHeroListView rootVoiew) {
        super(model, rootVoiew);
    }

    /**
     * Defaults to 0 and must be set before refresh(), since both the account check and the request
     * read it.
     */
    public int roleId;

    private void loadAllHeroes() {
        boolean currentRole = Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId);
        if (currentRole && !Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
            return;
        }

        a("getFavoriteHeros",
                currentRole ? mModel.fetchFavoriteListPage(roleId)
                        : mModel.fetchFavoriteList(roleId),
                response -> {
                    if (response.isSuccess()) {
                        mRootView.showFavoriteList(response.getData());
                    }
                    // Loading is hidden after success, failure and error. A failed response leaves
                    // the shown list unchanged.
                    mRootView.hideLoading();
                },
                error -> mRootView.hideLoading());
    }

    public void refresh() {
        loadAllHeroes();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
