/*
 * Presenter pairing SearchModel2 with SearchView. Its constructor leaves three package-private
 * dependency fields null, and TeamDetailPresenterInjector sets them afterwards.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.SearchModel2;
import app.settings.SearchView;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TeamDetailPresenter extends BasePresenter<SearchModel2, SearchView> {

    /**
     * Null until injected after construction, so the constructor must not rely on it.
     */
    RxErrorHandler rxErrorHandler;

    com.jess.arms.d.f_2 appManager;

    Application application;

    public TeamDetailPresenter(SearchModel2 model, SearchView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
