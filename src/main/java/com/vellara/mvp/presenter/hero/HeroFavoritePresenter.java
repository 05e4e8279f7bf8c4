/*
 * Handles following, unfollowing and listing favourite heroes. Each public call passes a model
 * request, a string key and two callbacks to a(). The first callback acts only when the response
 * reports success, and the second shows the error's message on the view.
 */
package com.vellara.mvp.presenter.hero;

import android.app.Application;

import app.hero.contract.FavoriteModel;
import app.hero.contract.FavoriteView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.mvp.model.entity.hero.HeroFavorite;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HeroFavoritePresenter extends BasePresenter<FavoriteModel, FavoriteView> {
    /**
     * These three fields are package-private so HeroFavoritePresenter_MembersInjector can assign
     * them. They stay null until the factory does that, after the constructor has returned.
     */
    RxErrorHandler rxErrorHandler;
    f_2 appManager;
    Application application;

    public HeroFavoritePresenter(FavoriteModel model, FavoriteView rootView) {
        super(model, rootView);
    }


    public void followHero(HeroFavorite favorite, boolean requireFavorite) {
        // 1 follows the hero, 2 unfollows it
        int doWhat = requireFavorite ? 1 : 2;
        a("heroFollow", mModel.setFavorite(favorite.heroID, doWhat), resp -> {
            // A response that is not successful changes neither the entity nor the view.
            if (resp.isSuccess()) {
                favorite.isFollowed = requireFavorite;
                mRootView.setFavoriteState(!requireFavorite);
            }

        }, err -> mRootView.showMessage(err.getMessage()));
    }

    public void loadFavorites() {
        a("versionUpdate", mModel.getFavoriteList(), resp -> {
            if (resp.isSuccess()) {
                mRootView.showFavorites(resp.getData().getHeros());
            }

        }, err -> mRootView.showMessage(err.getMessage()));
    }

    public void reloadFavorites() {
        // Reloading does not reuse an earlier result; it issues the same list request again.
        loadFavorites();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
