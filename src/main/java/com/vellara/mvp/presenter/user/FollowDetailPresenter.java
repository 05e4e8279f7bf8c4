package com.vellara.mvp.presenter.user;

import android.app.Application;

import app.mvp.contract.follow.FollowListModel;
import app.mvp.contract.follow.FollowListView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.localData.FollowCache;
import com.vellara.mvp.model.entity.user.Follower;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for a paged follow list. userAccountId and listType are public and read on each
 * request, so the caller sets them before loading.
 */
public class FollowDetailPresenter extends BasePresenter<FollowListModel, FollowListView> {
	RxErrorHandler errorHandler;
	f_2 appManager;
	Application application;

	public int userAccountId;
	public int listType;

	public FollowDetailPresenter(FollowListModel model, FollowListView rootView) {
		super(model, rootView);
	}

	public void followUser(Follower follower, boolean isFollow) {
		// 1 = follow, 2 = unfollow
		int state = isFollow ? 1 : 2;
		// The outcome is applied only on success. A failed request is ignored, so the local flag
		// and the cache keep their old state.
		a(
				"FollowUser",
				c_4.followUser(follower.followerAccountID, state),
				(BaseResponse) -> {
					if (BaseResponse.isSuccess()) {
						// The refresh flag is the inverse of the new follow state. Following
						// disables it, and unfollowing enables it.
						f.setRefreshEnabled(!isFollow);
						follower.isFollowed = isFollow;
						// The shared cache is updated along with the entity so that other screens
						// see the same follow state.
						FollowCache.getInstance().setFollowState(follower.followerAccountID, isFollow);
					}
				}, (Throwable t) -> {},
				false);
	}

	public void deleteFollower(int userAccountId, int position) {
		// The view gets a result on both paths. A network error reports false for the same
		// position, so the row can be restored.
		a(
				"deleteUser",
				c_4.unfollowUser(userAccountId),
				(BaseResponse) -> f.onFollowChanged(BaseResponse.isSuccess(), position),
				(Throwable t) -> f.onFollowChanged(false, position),
				false);
	}

	/**
	 * Each page asks for 10 items of the current listType (0 following, 1 followers).
	 */
	public void loadFollowList(String runOn) {
		a
				(
						"getFollowList",
						c_4.fetchFollowList(userAccountId, runOn, 10, listType),
						(Followers) -> {
							// "0" marks the first page, which replaces the shown list
							if (Followers.isSuccess())
								f.showFollowers("0".equals(runOn), Followers.getData().getFollows());
							// Loading is hidden whether or not the response succeeded, so a failed
							// page never leaves the spinner showing.
							f.hideLoading();
						},
						(Throwable t) -> f.hideLoading()
				);
	}

	/**
	 * Loads with the "0" marker, so the result replaces the list instead of being appended to it.
	 */
	public void loadFirstPage() {
		loadFollowList("0");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
