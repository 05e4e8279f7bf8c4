/*
 * Presenter with Object as model type and RecommendPageView as view, with no behaviour beyond the
 * base class.
 */
package com.vellara.mvp.presenter.user;

import app.mvp.contract.follow.RecommendPageView;

import com.jess.arms.mvp.BasePresenter;

public class UserBattlefieldPresenter extends BasePresenter<Object, RecommendPageView> {

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
