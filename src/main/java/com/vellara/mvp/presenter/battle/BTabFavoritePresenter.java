/*
 * Loads the favorite heroes for roleId and hands them to the view. A role that is the current
 * account but has no credentials is not requested. Otherwise the current account uses
 * fetchFavoriteHeroes and other roles use fetchFavoriteHeroPage. refresh() and a ProgressEvent
 * with progress 2 both trigger the load.
 */
package com.vellara.mvp.presenter.battle;

import app.mvp.contract.battle.FavoriteHeroModel;
import app.mvp.contract.battle.FavoriteHeroView;

import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.ProgressEvent;
import com.vellara.app.localData.Account2;

import org.simple.eventbus.Subscriber;

public class BTabFavoritePresenter extends BasePresenter<FavoriteHeroModel, FavoriteHeroView> {

    public int roleId;

    private void loadFavoriteHeroes() {
        boolean currentRole = Account2.getInstance(mRootView.getActivity()).isCurrentAccount(roleId);
        if (currentRole && !Account2.getInstance(mRootView.getActivity()).hasCredentials()) {
            return;
        }
        a("getFavoriteHeros",
                currentRole ? mModel.fetchFavoriteHeroes(roleId)
                        : mModel.fetchFavoriteHeroPage(roleId),
                response -> {
                    if (response.isSuccess()) {
                        mRootView.showFavoriteHeroes(response.getData());
                    }
                    // hideLoading runs on success, on failure and on error. A failed response
                    // leaves the previously shown list in place.
                    mRootView.hideLoading();
                },
                error -> mRootView.hideLoading());
    }

    public void refresh() {
        loadFavoriteHeroes();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscriber
    public void onRoleChanged(ProgressEvent e) {
        if (e.progress == 2) {
            refresh();
        }
    }
}
