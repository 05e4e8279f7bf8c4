/*
 * Presenter that only holds state: a public tag and three fields filled by
 * TopicPresenterMembersInjector. It issues no requests, and onDestroy just defers to the base
 * class.
 */
package com.vellara.mvp.presenter.community;

import android.app.Application;

import app.community.contract.SearchModel2;
import app.community.contract.SearchView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.mvp.model.entity.comm.Tag;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TopicPresenter extends BasePresenter<SearchModel2, SearchView> {
    RxErrorHandler rxErrorHandler;
    f_2 appManager;
    Application application;

    public Tag tag;

    public TopicPresenter(SearchModel2 model, SearchView view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
