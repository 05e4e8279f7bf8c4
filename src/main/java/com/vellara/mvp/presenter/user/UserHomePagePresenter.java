/*
 * Loads one user's profile and lets the viewer follow or unfollow that user. Every request uses
 * the public userAccountId, so a caller must set it first, and each successful follow change or
 * profile load writes the follow flag into FollowCache.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.UserProfileModel;
import app.mvp.contract.follow.UserProfileView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.localData.FollowCache;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class UserHomePagePresenter extends BasePresenter<UserProfileModel, UserProfileView> {
	RxErrorHandler errorHandler;
	f_2 appManager;
	Application application;

	/**
	 * 0 until a caller sets it; toggleFollow and loadUserPage send whatever value it holds.
	 */
	public int userAccountId = 0;

	public UserHomePagePresenter(UserProfileModel model, UserProfileView rootView) {
		super(model, rootView);
	}

	/**
	 * The change goes to the account in userAccountId, not to an account passed in.
	 */
	public void toggleFollow(boolean isFollow) {
		// 1 = follow, 2 = unfollow
		int state = isFollow ? 1 : 2;
		a(
				"FollowUser",
				c_4.setFollowState(userAccountId, state),
				(BaseResponse) -> {
					// The follow button and FollowCache change only on success; errors are
					// swallowed by the empty handler.
					if (BaseResponse.isSuccess()) {
						f.setFollowButtonEnabled(!isFollow);
						FollowCache.getInstance().setFollowState(userAccountId, isFollow);
					}
				}, (Throwable t) -> {});
	}

	public void likeUser(int followerAccIds) {
		a(
				"likeOthers",
				c_4.cancelFollow(followerAccIds),
				(BaseResponse) -> {
					// Because the view is told only after this check, updateFollowState always
					// receives true here; failures are just logged.
					if (BaseResponse.isSuccess()) {
						f.updateFollowState(BaseResponse.isSuccess(), followerAccIds);
					}
				}, (Throwable t) -> Timber.d(t.getMessage(), new Object[0]), false);
	}

	public void loadUserPage() {
		a(
				"getUserPage",
				c_4.fetchUserSimple(userAccountId),
				(UserSimpleInfo) -> {
					if (UserSimpleInfo.isSuccess()) {
						f.showUserInfo(UserSimpleInfo.getData());
						// The cache takes the follow flag returned by the server, so later screens
						// see the same state.
						FollowCache.getInstance().setFollowState(userAccountId, UserSimpleInfo.getData().userProfileSimple.UserPSFollowd);
					}
					f.hideLoading();
				},
				(Throwable t) -> f.hideLoading());
	}

	/**
	 * Same as loadUserPage; nothing is cleared first.
	 */
	public void refresh() {
		loadUserPage();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
