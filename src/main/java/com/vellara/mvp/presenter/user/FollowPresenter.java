package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.FollowPageModel;
import app.mvp.contract.follow.FollowPageView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the follow page. It issues no requests itself and only holds the injected
 * collaborators and the account id.
 */
public class FollowPresenter extends BasePresenter<FollowPageModel, FollowPageView> {
	RxErrorHandler errorHandler;
	f_2 appManager;
	Application application;

	public int accountId;

	public FollowPresenter(FollowPageModel model, FollowPageView rootView) {
		super(model, rootView);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
