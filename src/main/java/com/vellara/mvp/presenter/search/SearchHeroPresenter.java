/*
 * Answers search-text events by filtering a locally cached hero list and handing the result to the
 * view. It needs no network request, and the model is never used here. Text changes arrive through
 * the event-bus subscriber, which calls searchHeroes synchronously with the raw text. The keyword
 * it logs comes from the static field in SearchAllPresenter, not from the event.
 */
package com.vellara.mvp.presenter.search;

import android.app.Application;

import app.search.HeroListView;
import app.search.TopicModel2;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.TextEvent;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mvp.model.entity.config.Hero;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class SearchHeroPresenter extends BasePresenter<TopicModel2, HeroListView>
{
	RxErrorHandler errorHandler;
	f_2 appManager;
	Application application;

	public SearchHeroPresenter(TopicModel2 model, HeroListView rootView)
	{
		super(model, rootView);
	}

	public void searchHeroes(String key)
	{
		// A fresh list is passed to the view, so the view never holds the cache's own list object.
		ArrayList<Hero> heroList = new ArrayList<>();
		List<Hero> list = ConfigCache.getInstance().searchHeroes(key);
		// When the cache returns null, the view still gets an empty, non-null list.
		if (list != null)
		{
			heroList.addAll(list);
		}
		mRootView.showHeroes(heroList);
	}

	public void logSearchKeyword()
	{
		// Logs the keyword shared through SearchAllPresenter, which may differ from the last text
		// this presenter searched.
		Timber.d("MBCOMICS: hero search = " + SearchAllPresenter.searchKeyword, new Object[0]);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Subscriber
	public void onSearchTextChange(TextEvent event)
	{
		Timber.d("MBCOMICS：onSearchTextChange hero", new Object[0]);
		// The text is searched with no empty check, unlike the post and user presenters.
		searchHeroes(event.text);
	}
}
