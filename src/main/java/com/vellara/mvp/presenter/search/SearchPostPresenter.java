/*
 * Runs post search, paging, liking and reporting for the search result view. The last keyword from
 * a text event is kept per instance so later calls can reuse it. A text event stores the keyword
 * and reloads from the first page, and loadPosts fetches further pages with that same keyword at a
 * fixed page size of 10. Only success and error callbacks touch the view. Like and report failures
 * are dropped without a message.
 */
package com.vellara.mvp.presenter.search;

import android.app.Application;
import android.text.TextUtils;

import app.search.SearchResultView;
import app.search.TopicListModel;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.TextEvent;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.Topic;

import timber.log.Timber;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class SearchPostPresenter extends BasePresenter<TopicListModel, SearchResultView>
{
	RxErrorHandler errorHandler;
	f_2 appManager;
	Application application;

	/**
	 * Kept per instance, separate from the static keyword in SearchAllPresenter.
	 */
	String searchKeyword = "";

	public SearchPostPresenter(TopicListModel model, SearchResultView rootView)
	{
		super(model, rootView);
	}

	public void likeTopic(Topic item)
	{
		// Action 1 likes and 0 unlikes. Example: a topic already liked with 5 likes sends 0, and
		// on success it becomes unliked with 4 likes.
		int action = item.topicLiked ? 0 : 1;
		a("likeTopic", mModel.getTopicPage(action, item.topicId), resp -> {
			if (resp.isSuccess())
			{
				// The local topic changes only after the server reports success, so a failed
				// request leaves the liked state and count untouched.
				item.topicLiked = (action == 1);
				item.topicLikeCount += (item.topicLiked ? 1 : -1);
				mRootView.showSearchEmpty();
			}
		}, error -> {}, false);
	}

	public void searchPosts(String lastId, int pageSize, String key)
	{
		a("searchPost", mModel.searchTopics(lastId, pageSize, key), result -> {
			if (result.isSuccess())
			{
				// a lastId of "0" starts a new result list
				mRootView.showSearchResults("0".equals(lastId), result.getData().getDataList());
			}
		}, error -> {
			// Unlike the like and report calls, a search failure is shown to the user.
			mRootView.showMessage(error.getMessage());
		});
	}

	public void reportTopic(int reportType, int topicId)
	{
		a("reportTopic", mModel.getTopics(topicId, reportType, 0, 0), result -> {
			if (result.isSuccess())
			{
				// On success the view shows the localized success text, looked up through its
				// activity's resources.
				mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.STRID_success));
			}
		}, error -> {}, false);
	}

	public void loadPosts(String lastId)
	{
		// Does not check for an empty keyword, so it can request a page with an empty key.
		searchPosts(lastId, 10, searchKeyword);
	}

	public void reloadPosts()
	{
		// TextUtils.isEmpty treats null and "" alike, so either one skips the request and the
		// results already shown stay in place.
		if(!TextUtils.isEmpty(searchKeyword))
		{
			searchPosts("0", 10, searchKeyword);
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
		Timber.d("MBCOMICS：onSearchTextChange post", new Object[0]);
		// The keyword is saved before the reload because reloadPosts reads the field, not the
		// event.
		searchKeyword = event.text;
		reloadPosts();
	}
}
