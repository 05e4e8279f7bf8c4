/*
 * Searches accounts and toggles follow state for the search account view. It keeps the last
 * keyword from a text event so a reload can reuse it. A text event saves the keyword and, if it is
 * not empty, asks for the first page of 10 results. Following or unfollowing updates the account
 * object and the shared FollowCache only after the server reports success, and failures are
 * ignored without a message.
 */
package com.vellara.mvp.presenter.search;

import android.app.Application;
import android.text.TextUtils;

import app.search.SearchAccountModel;
import app.search.SearchAccountView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.TextEvent;
import com.vellara.app.localData.FollowCache;
import com.vellara.mvp.model.entity.user.SearchAccount;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class SearchUserPresenter extends BasePresenter<SearchAccountModel, SearchAccountView>
{
	RxErrorHandler errorHandler;
	f_2 appManager;
	Application application;

	/**
	 * Per-instance keyword, independent of the static one in SearchAllPresenter.
	 */
	String searchKeyword = "";

	public SearchUserPresenter(SearchAccountModel model, SearchAccountView rootView)
	{
		super(model, rootView);
	}

	public void followAccount(SearchAccount user, boolean isFollow)
	{
		// State 1 follows and 2 unfollows, so isFollow true sends 1 and false sends 2.
		int followState = isFollow ? 1 : 2;
		a("followUser", mModel.getAccountPage(user.accountID, followState), resp -> {
			if (resp.isSuccess())
			{
				mRootView.setSearching(!isFollow);
				// The account object and FollowCache are updated together, so both hold the same
				// follow state after success.
				user.accountIsFollowed = isFollow;
				FollowCache.getInstance().setFollowState(user.accountID, isFollow);
			}
		}, error -> {}, false);
	}

	public void searchAccounts(String lastId, int pageSize, String key)
	{
		a("searchPost", mModel.searchAccounts(lastId, pageSize, key), result -> {
			if (result.isSuccess())
			{
				// The view gets only the result list, with no flag saying whether it is a first
				// page, unlike the post search.
				mRootView.showAccounts(result.getData().getDatas());
			}
		}, error -> {
			// A search failure shows the error's message on the view.
			mRootView.showMessage(error.getMessage());
		});
	}

	public void reloadAccounts()
	{
		// A null or empty keyword sends no request and leaves the current results unchanged.
		if (!TextUtils.isEmpty(searchKeyword))
		{
			searchAccounts("0", 10, searchKeyword);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Subscriber
	public void onSearchTextChange(TextEvent event)
	{
		Timber.d("MBCOMICS：onSearchTextChange User", new Object[0]);
		// Stored first, because reloadAccounts reads the field rather than the event.
		searchKeyword = event.text;
		reloadAccounts();
	}
}
