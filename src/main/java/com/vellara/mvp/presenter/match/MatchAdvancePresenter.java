/*
 * Presenter pairing FeedbackModel2 with FeedbackView. Its constructor leaves the three
 * package-private dependency fields null, and MatchAdvancePresenterInjector sets them afterwards.
 */
package com.vellara.mvp.presenter.match;

import android.app.Application;

import app.settings.FeedbackModel2;
import app.settings.FeedbackView;

import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MatchAdvancePresenter extends BasePresenter<FeedbackModel2, FeedbackView> {

    /**
     * Null until the factory injects it after construction, so the constructor must not rely on
     * it.
     */
    RxErrorHandler rxErrorHandler;

    com.jess.arms.d.f_2 appManager;

    Application application;

    public MatchAdvancePresenter(FeedbackModel2 model, FeedbackView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
