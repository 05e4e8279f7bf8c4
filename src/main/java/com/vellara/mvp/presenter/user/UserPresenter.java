/*
 * Presenter for the user page with RecommendPageModel as model and UserPageView as view. It makes
 * no requests and only holds the injected error handler, f_2 instance and Application.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.RecommendPageModel;
import app.mvp.contract.follow.UserPageView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserPresenter extends BasePresenter<RecommendPageModel, UserPageView> {
	RxErrorHandler errorHandler;
	f_2 appManager;
	/**
	 * These three fields have no modifier so UserPresenterInjector can assign them.
	 */
	Application application;

	public UserPresenter(RecommendPageModel model, UserPageView rootView) {
		super(model, rootView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
