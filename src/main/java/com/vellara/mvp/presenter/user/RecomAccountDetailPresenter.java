/*
 * Loads pages of recommended nearby accounts and lets the user follow or unfollow them. Requests
 * use the last location given to updateLocation and the public pageIndex, and a successful follow
 * change is mirrored into the account object and FollowCache. updateLocation stores the new
 * location and then reloads the first page through refreshAll.
 */
package com.vellara.mvp.presenter.user;

import android.app.Application;
import android.location.Location;

import app.mvp.contract.follow.RecommendModel;
import app.mvp.contract.follow.RecommendView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.localData.FollowCache;
import com.vellara.mvp.model.entity.user.RecomAccount;

import timber.log.Timber;

import java.util.ArrayList;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RecomAccountDetailPresenter extends BasePresenter<RecommendModel, RecommendView> {
	RxErrorHandler errorHandler;
	f_2 appManager;
	Application application;

	/**
	 * Stays null until updateLocation runs; loadRecomAccounts then sends 0, 0 as coordinates.
	 */
	public Location location;
	/**
	 * Sent unchanged with every request; nothing in this class changes it, so it stays 0 unless a
	 * caller sets it.
	 */
	public int pageIndex = 0;


	public RecomAccountDetailPresenter(RecommendModel model, RecommendView rootView) {
		super(model, rootView);
	}

	public void updateLocation(Location location) {
		Timber.d( "MBCOMICS:Refresh All = " + location, new Object[0]);
		this.location = location;
		// The location is assigned before the reload, so the new request already uses it.
		refreshAll();
	}

	public void followAccount(RecomAccount account, boolean isFollow) {
		// 1 = follow, 2 = unfollow
		int state = isFollow ? 1 : 2;
		a(
				"followUser",
				c_4.followRecommended(account.recAccountUserInfo.accountID, state),
				(BaseResponse) -> {
					// Only on success are the account flag and FollowCache set together, so both
					// agree; a failed call changes nothing and its error is ignored.
					if (BaseResponse.isSuccess()) {
						f.setLoadingVisible(!isFollow);
						account.recAccountUserInfo.isFollowed = isFollow;
						FollowCache.getInstance().setFollowState(account.recAccountUserInfo.accountID, isFollow);
					}
				},
				(Throwable t) -> {},
				false);
	}

	public void loadRecomAccounts(String runOn) {
		// without a known location the request is sent with 0, 0
		double lat = 0;
		double lon = 0;
		if (location != null) {
			lat = location.getLatitude();
			lon = location.getLongitude();
		}

		a(
				"getRecomAccount",
				c_4.fetchNearbyAccounts(runOn, 10, pageIndex, lat, lon),
				(RecomAccounts) -> {
					if (RecomAccounts.isSuccess()) {
						// The first argument is true only when runOn is "0", for example from
						// refreshAll; any other runOn passes false.
						f.showRecommendAccounts("0".equals(runOn), RecomAccounts.getData().getDatas());
					} else
						f.showRecommendAccounts(true, new ArrayList<RecomAccount>());
					f.hideLoading();
				},
				(Throwable t) -> {
					Timber.d( "MBCOMICS:" + t.toString(), new Object[0]);
					f.hideLoading();
				}
			);
	}

	public void refreshAll() {
		Timber.d( "MBCOMICS:Refresh All = ", new Object[0]);
		loadRecomAccounts("0");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
