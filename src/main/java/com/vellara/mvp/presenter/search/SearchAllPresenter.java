/*
 * Keeps a search keyword in a static field that every instance, and SearchHeroPresenter, share.
 * The three package-private fields are filled by the matching members injector after construction.
 */
package com.vellara.mvp.presenter.search;

import android.app.Application;

import app.search.SearchModel2;
import app.search.SearchView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class SearchAllPresenter extends BasePresenter<SearchModel2, SearchView>
{
	RxErrorHandler errorHandler;
	f_2 appManager;
	Application application;

	/**
	 * Starts as an empty string, and clearSearchKeyword puts it back to that value.
	 */
	public static String searchKeyword = "";

	public SearchAllPresenter(SearchModel2 model, SearchView rootView)
	{
		super(model, rootView);
	}

	public static void clearSearchKeyword()
	{
		searchKeyword = "";
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
